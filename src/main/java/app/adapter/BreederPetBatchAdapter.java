/*
 * Binds PetBatch entries to rows of item_pet_batch_breeder that show a title, a cover, a birthday,
 * a status badge and an edit button. Views are kept in a holder stored on the row tag. The
 * editable flag is read at bind time, and the edit tap goes to a PetBatchEditClickListener built
 * with this adapter and the row position.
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

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Breeder pet batch list; editing is on by default and disableEditing turns off the edit button.
 */
public class BreederPetBatchAdapter extends BaseAdapter
{
	public Context context;
	/**
	 * Held by reference and indexed by position; getCount throws if it is null.
	 */
	public List<PetBatch> batches = null;
	/**
	 * Read on each bind to decide whether the edit view is hidden.
	 */
	public boolean editable = true;

	/**
	 * Holder for the five child views of a row, kept in the view tag.
	 */
	private class ViewHolder
	{
		public TextView titleView;
		public TextView statusView;
		public TextView birthView;
		public TextView editView;
		public ImageView imageView;
	}

	public BreederPetBatchAdapter(Context context, List<PetBatch> array)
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

	/**
	 * Affects only rows bound after the call, so the list has to be refreshed for rows already on
	 * screen to change.
	 */
	public void disableEditing()
	{
		editable = false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		ViewHolder holder;

		if (convertView == null)
		{
			holder = new ViewHolder();
			// Inflated with a null parent; the five child views are then found once and kept in
			// the holder.
			view = LayoutInflater.from(context).inflate(R.layout.item_pet_batch_breeder, null);

			holder.titleView = (TextView) view.findViewById(R.id.tv_pet_title);
			holder.statusView = (TextView) view.findViewById(R.id.tv_adopt_status);
			holder.imageView = (ImageView) view.findViewById(R.id.iv_pet);
			holder.birthView = (TextView) view.findViewById(R.id.tv_birth);
			holder.editView = (TextView) view.findViewById(R.id.tv_edit);

			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// Title is species name, a space, the count and "只", e.g. "Ragdoll 3只".
		holder.titleView.setText(batches.get(position).getSpecies_name() + " " + batches.get(position).getCat_count() + "只");

		// cover_image is appended to a fixed static host, so it is treated as a relative path.
		Glide.with(context).load("http://static.cdn.example/" + batches.get(position).getCover_image()).into(holder.imageView);
		// The birthday string is shown as received, with no formatting.
		holder.birthView.setText(batches.get(position).getBirthday());

		// Status 0 gets the normal badge; any other value gets the member-style badge.
		if (batches.get(position).getStatus() == 0)
		{
			// Text and background are both set on each branch, so a recycled row never keeps the
			// other status's badge.
			holder.statusView.setText("待售状态");
			holder.statusView.setBackgroundResource(R.drawable.bg_usertype_normal);
		}
		else
		{
			holder.statusView.setText("可售状态");
			holder.statusView.setBackgroundResource(R.drawable.bg_usertype_member);
		}

		// The edit view is only ever hidden here, never shown again, so a recycled row keeps the
		// visibility it had before.
		if (!editable) holder.editView.setVisibility(View.GONE);
		// The status badge is hidden on every row even though its text and background are set
		// above.
		holder.statusView.setVisibility(View.GONE);
		// A fresh listener is set on each bind so that it carries the current position, not the
		// one from an earlier use of the row.
		holder.editView.setOnClickListener(new PetBatchEditClickListener(this, position));

		return view;
	}

}
