/*
 * Feeds a list view with BreederDetail entries, which are drawn as text, image or video rows
 * according to their type. getView reuses a holder kept in the row's tag, hides the play icon and
 * duration, then shows either the text view or the image area. For image and video rows it starts
 * a Glide load into an ImageSizeTarget built from this adapter, the position and the holder. Video
 * rows also get a PlayVideoClickListener, which reads the context and list through the static
 * accessors.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetail;

import java.util.List;

import app.util.ImageUrls;

public class BreederDetailContentAdapter extends BaseAdapter {

	public Context context;

	public List<BreederDetail> breeders = null;

	/**
	 * Type codes matched against getType(): 1 text, 2 image, 3 video; any other value changes only
	 * the play icon and duration, and every other view keeps what the recycled row had.
	 */
	public static int TYPE_TEXT = 1;

	public static int TYPE_IMAGE = 2;

	public static int TYPE_VIDEO = 3;

	public BreederDetailContentAdapter(Context context, List<BreederDetail> breeders) {
		this.context = context;
		this.breeders = breeders;
	}

	/**
	 * PlayVideoClickListener reaches the adapter's context and list through these static
	 * accessors.
	 */
	public static Context getContext(BreederDetailContentAdapter adapter) {
		return adapter.context;
	}

	public static List<BreederDetail> getBreeders(BreederDetailContentAdapter adapter) {
		return adapter.breeders;
	}

	@Override
	public int getCount() {
		return this.breeders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BreederDetailViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new BreederDetailViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_breeder_detail, null);

			viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.durationView = (TextView) convertView.findViewById(R.id.tv_video_length);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			viewHolder.playView = (ImageView) convertView.findViewById(R.id.iv_player);
			viewHolder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BreederDetailViewHolder) convertView.getTag();
		}

		// Play icon and duration are hidden on every bind and only the video branch turns them
		// back on, so recycled rows never carry them over.
		viewHolder.playView.setVisibility(View.GONE);
		viewHolder.durationView.setVisibility(View.GONE);

		if (breeders.get(position).getType() == TYPE_TEXT) {
			viewHolder.imageView.setVisibility(View.GONE);
			viewHolder.videoLayout.setVisibility(View.GONE);
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setText(breeders.get(position).getContent());
		} else if (breeders.get(position).getType() == TYPE_IMAGE || breeders.get(position).getType() == TYPE_VIDEO) {
			viewHolder.contentView.setVisibility(View.GONE);
			viewHolder.imageView.setVisibility(View.VISIBLE);
			viewHolder.videoLayout.setVisibility(View.VISIBLE);
			
			// ImageSizeTarget gets the holder so the loaded image can be applied to this row's
			// views.
			// A recycled row's earlier request is cleared first, so its image cannot land on this
			// row later; the view lets go of that request's image.
			Glide.with(context).clear(viewHolder.imageTarget);
			viewHolder.imageView.setImageDrawable(null);
			// The URL passes through ImageUrls.normalImageUrl, and DiskCacheStrategy.ALL keeps
			// both the fetched data and the decoded image in Glide's disk cache. The returned
			// target is kept in the holder so the next bind of this row can clear it.
			viewHolder.imageTarget = Glide.with(context).load(ImageUrls.normalImageUrl(breeders.get(position).getImg_url())).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageSizeTarget(this, position, viewHolder));
			
			if (breeders.get(position).getType() == TYPE_VIDEO) {
				viewHolder.playView.setVisibility(View.VISIBLE);
				viewHolder.durationView.setVisibility(View.VISIBLE);
				// Only video rows get a click listener; image rows clear any listener left by a
				// recycled row.
				viewHolder.videoLayout.setOnClickListener(new PlayVideoClickListener(this, position));
			} else {
				// Clearing the listener and clickability stops an image row from opening the video
				// of whatever row used this view before.
				viewHolder.videoLayout.setOnClickListener(null);
				viewHolder.videoLayout.setClickable(false);
			}

		}

		return convertView;
	}

	class BreederDetailViewHolder {
		public TextView contentView;
		public TextView durationView;
		public ImageView imageView;
		public ImageView playView;
		public RelativeLayout videoLayout;
		/**
		 * Last Glide target started for this row; it stays null until the row first shows an image
		 * or video entry.
		 */
		public ImageSizeTarget imageTarget;
	}
}
