/*
 * Feeds a ListView of pets, one row each with name, cover image, gender icon and a status label.
 * Rows are recycled through a holder kept in the view's tag. Every field is reset on each getView,
 * so a reused row shows no stale data.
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
import com.dravodor.mobile.bean.PetParent;

import java.util.List;

public class PetParentListAdapter extends BaseAdapter{
	public Context context;
	public List<PetParent> pets=null;

	public PetParentListAdapter(Context context, List<PetParent> pets) {
		this.context = context;
		this.pets = pets;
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
	public int getCount() {
		return this.pets.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化页面
		// 1.初始化convertView对象，一般如下步骤：
		PetParentViewHolder holder = null;
		// New rows inflate and cache their four child views; recycled rows reuse the cached
		// holder.
		if (convertView == null) {
			holder=new PetParentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fensavel_parent_list, null);
			holder.titleView=(TextView) convertView.findViewById(R.id.tv_pet_title);
			holder.coverView=(ImageView) convertView.findViewById(R.id.iv_pet);
			holder.genderIconView=(ImageView) convertView.findViewById(R.id.iv_gender);
			holder.statusView=(TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		}else{
			holder = (PetParentViewHolder) convertView.getTag();
		}
		// 2.为页面中对应的组件填充数据
		holder.titleView.setText(this.pets.get(position).getName());
		// The cover is fetched by appending the pet's cover image path to a fixed host prefix.
		com.bumptech.glide.Glide.with(context).load("http://static.media.example/"+this.pets.get(position).getCover_image()).into(holder.coverView);
		// 2.1性别
		if(this.pets.get(position).getGender()==1){
			// Gender 1 gets the male icon; every other value, including 0, falls through to the
			// female icon.
			holder.genderIconView.setImageResource(R.drawable.ic_cat_male);
		}else{
			holder.genderIconView.setImageResource(R.drawable.ic_cat_female);
		}
		// 2.2是否退休
		if(this.pets.get(position).getIs_retire()==1){
			// The status label shows only when is_retire is exactly 1; otherwise it is GONE and
			// takes no space.
			holder.statusView.setVisibility(View.VISIBLE);
		}else{
			holder.statusView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class PetParentViewHolder{
		public TextView titleView;
		public ImageView coverView;
		public ImageView genderIconView;
		public TextView statusView;
	}
}
