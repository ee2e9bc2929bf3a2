/*
 * Lists organizations, each row showing a name, a short brief and a cover thumbnail. getView
 * inflates item_ngo_info for new rows and keeps the three views in a ViewHolder tag. On each bind
 * it sets both texts and starts a Glide load into the cover view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NgoInfo;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class NgoInfoAdapter extends BaseAdapter {

	public Context context;

	/**
	 * Holds one entry per row; getCount reads its size, so it has to be non-null when the list
	 * binds.
	 */
	public List<NgoInfo> ngos = null;

	public NgoInfoAdapter(Context context, List<NgoInfo> ngos) {
		this.context = context;
		this.ngos = ngos;
	}

	@Override
	public int getCount() {
		return ngos.size();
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
			itemView = LayoutInflater.from(context).inflate(R.layout.item_ngo_info, null);
			holder.tvName = (TextView) itemView.findViewById(R.id.tv_name);
			holder.tvBrief = (TextView) itemView.findViewById(R.id.tv_brief);
			holder.ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);

			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			itemView = convertView;
		}

		holder.tvName.setText(ngos.get(position).getName());
		holder.tvBrief.setText(ngos.get(position).getBrief());
		// The cover URL goes through ImageUrls.thumbUrl, so each row requests the thumbnail form
		// of cover_image.
		Glide.with(context).load(ImageUrls.thumbUrl(ngos.get(position).getCover_image())).into(holder.ivCover);

		return itemView;
	}

	private class ViewHolder {
		public TextView tvName;
		public TextView tvBrief;
		public ImageView ivCover;

	}

}
