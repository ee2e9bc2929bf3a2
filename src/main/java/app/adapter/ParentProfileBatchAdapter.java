/*
 * Binds a parent's pet batches to rows that show a cover image and the batch birthday. getView
 * inflates a row only when none is recycled, caches the image and text views in a ViewHolder tag,
 * and sizes the image through UiUtil on each bind.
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
import com.dravodor.mobile.bean.PetBatch;

import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ParentProfileBatchAdapter extends BaseAdapter
{
	public Context context;
	/**
	 * The constructor sets this list. If null is passed, getCount throws as soon as the list view
	 * asks for the row count.
	 */
	public List<PetBatch> batches = null;

	private class ViewHolder
	{
		public TextView descView;
		public ImageView imageView;
	}

	public ParentProfileBatchAdapter(Context context, List<PetBatch> array)
	{
		this.context = context;
		this.batches = array;
	}

	@Override
	public int getCount()
	{
		return batches.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		ViewHolder holder;

		if (convertView == null)
		{
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_parent_profile_batch, null);

			holder.imageView = (ImageView) view.findViewById(R.id.iv_pet);
			holder.descView = (TextView) view.findViewById(R.id.tv_des);

			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// The image URL is built with ImageUrls.rawImageUrl, not normalImageUrl or a fixed host
		// prefix.
		Glide.with(context).load(ImageUrls.rawImageUrl(batches.get(position).getCover_image())).into(holder.imageView);
		// The birthday string is shown as the row's description.
		holder.descView.setText(batches.get(position).getBirthday());

		// The UiUtil sizing runs on every bind, recycled rows included, with the fixed arguments 4
		// and 0.75. ProductInfoAdapter calls the same helper with its style and 1.0.
		UiUtil.setViewHeightRatio(context, holder.imageView, 4, 0.75);

		return view;
	}

}
