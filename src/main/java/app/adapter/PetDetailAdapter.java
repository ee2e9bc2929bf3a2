/*
 * Renders a sequence of content nodes, where each node is plain text, bold text, an image, or a
 * video shown as its preview image with a play overlay. One layout, item_pet_detail, holds the
 * views for every kind of node. getView hides or shows them by node type, so each branch must set
 * the visibility of the views it does not use. Images load through Glide into a NodeImageTarget
 * kept on the holder, and video rows get a NodeVideoClick; both receive this adapter and the
 * position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class PetDetailAdapter extends BaseAdapter {

	/**
	 * Node type codes compared against getType(): 1 is text, 2 image, 3 video and 4 bold text.
	 */
	public static int TYPE_TEXT = 1;
	public static int TYPE_IMAGE = 2;
	public static int TYPE_VIDEO = 3;
	public static int TYPE_BOLD_TEXT = 4;

	public Context context;
	public Activity activity;
	public List<NodeDetail> details = null;
	/**
	 * Stored by setEditMode; getView does not read it.
	 */
	public boolean editMode = false;

	public PetDetailAdapter(Context context, List<NodeDetail> details, Activity activity) {
		this.context = context;
		this.details = details;
		this.activity = activity;
	}

	public static Context contextOf(PetDetailAdapter adapter) {
		return adapter.context;
	}

	public static List<NodeDetail> detailsOf(PetDetailAdapter adapter) {
		return adapter.details;
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		View itemView;
		if (convertView == null) {
			holder = new ViewHolder();
			itemView = LayoutInflater.from(context).inflate(R.layout.item_pet_detail, null);

			holder.tvContent = (TextView) itemView.findViewById(R.id.tv_content);
			holder.tvVideoLength = (TextView) itemView.findViewById(R.id.tv_video_length);
			holder.tvBold = (TextView) itemView.findViewById(R.id.tv_bold);
			holder.ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
			holder.ivPlayer = (ImageView) itemView.findViewById(R.id.iv_player);
			holder.rlVideo = (RelativeLayout) itemView.findViewById(R.id.rl_video);

			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		// The play icon and duration are hidden up front for every node and shown again only in
		// the video branch, so a recycled video row never leaves them on a text or image node.
		holder.ivPlayer.setVisibility(View.GONE);
		holder.tvVideoLength.setVisibility(View.GONE);

		// Text and bold text share one branch: bold nodes use tvBold and plain nodes use
		// tvContent, and each hides the other.
		if (details.get(position).getType() == TYPE_TEXT || details.get(position).getType() == TYPE_BOLD_TEXT) {
			holder.ivImg.setVisibility(View.GONE);
			holder.rlVideo.setVisibility(View.GONE);
			if (details.get(position).getType() == TYPE_BOLD_TEXT) {
				holder.tvContent.setVisibility(View.GONE);
				holder.tvBold.setVisibility(View.VISIBLE);
				holder.tvBold.setText(details.get(position).getContent());
			} else {
				holder.tvBold.setVisibility(View.GONE);
				holder.tvContent.setVisibility(View.VISIBLE);
				holder.tvContent.setText(details.get(position).getContent());
			}
		} else if (details.get(position).getType() == TYPE_IMAGE || details.get(position).getType() == TYPE_VIDEO) {
			holder.tvContent.setVisibility(View.GONE);
			holder.tvBold.setVisibility(View.GONE);
			holder.ivImg.setVisibility(View.VISIBLE);
			holder.rlVideo.setVisibility(View.VISIBLE);


			// The image is loaded into a NodeImageTarget that holds the position and the holder,
			// not straight into ivImg.
			// A recycled row's earlier request is cleared first, so its image cannot land on this
			// row later; the view lets go of that request's image.
			Glide.with(context).clear(holder.imageTarget);
			holder.ivImg.setImageDrawable(null);
			// The returned target is kept on the holder so the next bind of this row can clear it.
			// DiskCacheStrategy.ALL caches both the original and the decoded resources on disk.
			holder.imageTarget = Glide.with(context).load(ImageUrls.originImageUrl(details.get(position).getImg_url())).diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(new NodeImageTarget(this, position, holder));

			/**
			 * 视频显示播放时长和播放按钮
			 */
			if(details.get(position).getType() == TYPE_VIDEO) {
				holder.ivPlayer.setVisibility(View.VISIBLE);
				holder.tvVideoLength.setVisibility(View.VISIBLE);
				/**
				 * 视频按钮点击事件
				 */
				holder.rlVideo.setOnClickListener(new NodeVideoClick(this, position));
			} else {
				// setClickable(false) follows because setOnClickListener marks the view clickable
				// even when given null, which would leave image rows consuming taps.
				holder.rlVideo.setOnClickListener(null);
				holder.rlVideo.setClickable(false);
			}


		}

		return itemView;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	class ViewHolder {
		public TextView tvContent;
		public TextView tvBold;
		public ImageView ivImg;
		public RelativeLayout rlVideo;
		public TextView tvVideoLength;
		public ImageView ivPlayer;
		/**
		 * The last Glide target started for this row, cleared before the row is bound again.
		 */
		public NodeImageTarget imageTarget;
	}

}
