/*
 * Feeds a list view with CommunityHospital entries, showing name, two description lines, address
 * and distance. getView reuses a holder kept in the row's tag. On every bind it attaches new
 * MapClickListener and PhoneClickListener instances built with the current position, so a recycled
 * row acts on the hospital it now shows. MapClickListener reads the public context and hospitals
 * fields directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityHospital;

import java.util.List;

public class CommunityHospitalAdapter extends BaseAdapter {
	public Context context;
	public List<CommunityHospital> hospitals;
	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	public LayoutInflater inflater;

	public CommunityHospitalAdapter(Context context, List<CommunityHospital> hospitals) {
		this.inflater = LayoutInflater.from(context);
		this.hospitals = hospitals;
		this.context=context;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// getItem always returns null, but the row id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_community_hospital, null);
			holder = new HospitalViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.sterilizeView = (TextView) convertView.findViewById(R.id.tv_sterilize);
			holder.healView = (TextView) convertView.findViewById(R.id.tv_heal);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.addressLayout = (RelativeLayout) convertView.findViewById(R.id.rl_address);
			holder.phoneView = (ImageView) convertView.findViewById(R.id.iv_telphone);
			convertView.setTag(holder);
		} else {
			holder = (HospitalViewHolder) convertView.getTag();
		}
		holder.nameView.setText(hospitals.get(position).getName());
		// Each description line gets a fixed label and a full-width colon before the hospital's
		// own text, for example the label, "：" and then getSterilize_des().
		holder.sterilizeView.setText("绝育：" + hospitals.get(position).getSterilize_des());
		holder.healView.setText("诊疗：" + hospitals.get(position).getHeal_des());
		holder.addressView.setText(hospitals.get(position).getAddress());
		holder.distanceView.setText(hospitals.get(position).getDistance());
        holder.addressLayout.setOnClickListener(new MapClickListener(this, position));
        holder.phoneView.setOnClickListener(new PhoneClickListener(this, position));
		return convertView;
	}

	static class HospitalViewHolder {
		public TextView nameView;
		public TextView sterilizeView;
		public TextView healView;
		public TextView addressView;
		public TextView distanceView;
        public RelativeLayout addressLayout;
        public ImageView phoneView;
	}


}
