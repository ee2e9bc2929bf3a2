/*
 * Lists PetbuyInfo entries as recycled rows showing pid, note count, last note date, cover image,
 * sell price and a status badge. Status controls two things. Status 2 selects a different label
 * for the count, and the badge text and background follow status 0, status 1 or any other value.
 * Only status 1 leaves the badge visible.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.PriceFormatter;
import app.util.DateUtil;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;

import java.util.List;

public class PetbuyAdapter extends BaseAdapter {

	public Context context;
	public List<PetbuyInfo> items = null;

	public PetbuyAdapter(Context context, List<PetbuyInfo> datas) {
		this.context = context;
		this.items = datas;
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View v, ViewGroup arg2) {
		PetbuyViewHolder holder = null;
		if (v == null) {
			holder = new PetbuyViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.item_breeder_note_petbuy, null);
			holder.title = (TextView) v.findViewById(R.id.tv_pet_title);
			holder.status = (TextView) v.findViewById(R.id.tv_adopt_status);
			holder.price = (TextView) v.findViewById(R.id.tv_price);
			holder.image = (ImageView) v.findViewById(R.id.iv_pet);
			holder.count = (TextView) v.findViewById(R.id.tv_count);
			holder.date = (TextView) v.findViewById(R.id.tv_date);
			v.setTag(holder);
		} else {
			holder = (PetbuyViewHolder) v.getTag();
		}

		holder.title.setText("编号：" + items.get(position).getPid());
		// Only status 2 uses the first count label; every other status, including unknown values,
		// uses the second one.
		if (items.get(position).getStatus() == 2) {
			holder.count.setText("反馈次数：" + items.get(position).getNote_count());
		} else {
			holder.count.setText("记录次数：" + items.get(position).getNote_count());
		}
		// A last note date of 0 shows the label with nothing after it rather than passing 0 to
		// DateUtil.formatDate.
		if (items.get(position).getLast_note_date() == 0) {
			holder.date.setText("最后日期：");
		} else {
			holder.date.setText("最后日期：" + DateUtil.formatDate(items.get(position).getLast_note_date()));
		}
		Glide.with(context)
				.load("http://static.images.example/" + items.get(position).getCover_image())
				.into(holder.image);
		holder.price.setText(PriceFormatter.format(items.get(position).getSell_price()));
		// Text and background are set even when the badge is hidden, so visibility alone decides
		// what the user sees. For example, status 1 shows the badge, while status 0, 2 or any
		// other value hides it.
		if (items.get(position).getStatus() == 0) {
			holder.status.setVisibility(View.GONE);
			holder.status.setText("在售中");
			holder.status.setBackgroundResource(R.drawable.bg_usertype_member);
		} else if (items.get(position).getStatus() == 1) {
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText("已预定");
			holder.status.setBackgroundResource(R.drawable.bg_usertype_normal);
		} else {
			holder.status.setVisibility(View.GONE);
			holder.status.setText("已售出");
			holder.status.setBackgroundResource(R.drawable.bg_petstatus_sell);
		}

		return v;

	}

	private class PetbuyViewHolder {

		public TextView title;
		public TextView status;
		public TextView price;
		public TextView count;
		public TextView date;
		public ImageView image;
	}
}
