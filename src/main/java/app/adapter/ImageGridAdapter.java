/*
 * Backs an image grid whose cells are either an add-photo slot, marked by an empty path, or a
 * picture loaded with Glide from a local file or a remote thumbnail. getView fills each cell and
 * resizes it when columns is not 4. It also attaches per-position click listeners, which reach
 * back into the adapter through its static accessors.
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

import com.bumptech.glide.Glide;

import app.config.AppState;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.UriUtils;

import com.dravodor.mobile.R;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public Context context;
	public List<String> paths;
	public boolean showDelete = true;
	public OnImageActionListener listener;
	public int columns = 4; // 列数

	@SuppressLint("NewApi") public ImageGridAdapter(Context context, List<String> paths, OnImageActionListener listener) {
		this.context = context;
		this.paths = paths;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	public static List getPaths(ImageGridAdapter adapter) {
		return adapter.paths;
	}

	public static Context getContext(ImageGridAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int arg0) {
		return paths.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		ImageGridViewHolder holder = null;
		if (convertView == null) {
			holder=new ImageGridViewHolder();
			convertView = inflater.inflate(R.layout.item_node_img, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
			convertView.setTag(holder);
		}else{
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		// 2.为页面中对应的组件填充数据

		if(columns!=4){
			// Height becomes the screen width minus 10dp per column, split evenly. If 10dp were 30
			// pixels, 3 columns on a 1080-pixel screen give (1080-90)/3 = 330.
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
			int totalWidth=AppState.screenWidth;
			int margins=DensityUtil.dpToPx(context,10.0F);
			int width=(totalWidth-margins*columns)/columns;
			params.height=width;
			holder.imageView.setLayoutParams(params);
		}



		// 图片
		// 空路径为添加图片的位置
		if (paths.get(position).equals("")) {
			// The add-photo slot shows the add icon and always hides the delete icon, whatever
			// showDelete says.
			Glide.with(context).load(Integer.valueOf(R.drawable.icon_add_photo)).into(holder.imageView);
			holder.deleteView.setVisibility(View.GONE);
		} else {
			// Both branches set visibility so a recycled cell never keeps its previous state.
			if (showDelete) {
				holder.deleteView.setVisibility(View.VISIBLE);
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}

			File file=new File(paths.get(position));
			// A path with no file on disk is treated as remote and loaded by its thumbnail URL; an
			// existing file goes through the URI UriUtils builds for it.
			if(!file.exists()) {
				Glide.with(context).load(ImageUrls.thumbUrl(paths.get(position))).into(holder.imageView);
			}else{
				Glide.with(context).load(UriUtils.fileToUri(context,paths.get(position))).into(holder.imageView);
			}
		}

		// 删除事件触发
		holder.deleteView.setOnClickListener(new ImageDeleteClickListener(this, position));
		// Listeners are rebuilt on every bind so a recycled cell always acts on its current
		// position.
		holder.imageView.setOnClickListener(new ImageItemClickListener(this, position));
		return convertView;
	}

	/**
	 * Only read during getView, so set it before the grid draws or refresh the grid afterwards.
	 */
	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}


	public void setColumns(int columns) {
		this.columns = columns;

	}

	private class ImageGridViewHolder{
		public ImageView imageView;
		public ImageView deleteView;
	}


	public static interface OnImageActionListener {
		public void onAddClick();

		public void onDeleteClick(int position);
	}
}
