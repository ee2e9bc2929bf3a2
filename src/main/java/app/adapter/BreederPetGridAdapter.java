/*
 * Binds PetInfo entries to grid cells of item_breeder_pet that show the sell price, the species
 * name and a cover image sized by UiUtil. Views are kept in a holder on the tag, and every bind
 * sets all three, so a recycled cell carries nothing over.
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
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.price.PriceView;

import app.util.UiUtil;

import java.util.List;
import com.bumptech.glide.Glide;

/**
 * Grid of a breeder's pets showing price, species and cover image.
 */
public class BreederPetGridAdapter extends BaseAdapter {
	public List<PetInfo> pets = null ;
	public Context context;

	public BreederPetGridAdapter(Context context, List<PetInfo> pets) {
		super();
		this.context = context;
		this.pets = pets;
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		BreederPetHolder holder;
		if (view == null) {
			holder = new BreederPetHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_breeder_pet,
					null);
			holder.priceView=(PriceView) view.findViewById(R.id.pv_price);
			holder.coverImage=(ImageView)view.findViewById(R.id.iv_cover);
			holder.speciesText=(TextView)view.findViewById(R.id.tv_species);

			view.setTag(holder);
		}else {
			holder = (BreederPetHolder) view.getTag();
		}

		//價格
		holder.priceView.setPrice(pets.get(position).getSell_price(), 0);
		// Made visible on every bind, so no pet in this grid has its price hidden.
		holder.priceView.setVisibility(View.VISIBLE);
		//品種名
		holder.speciesText.setText(pets.get(position).getSpecies_name());

		//圖片
		UiUtil.setViewHeightRatio(context, holder.coverImage, 2, 0.75);
		// cover_image is joined to a fixed static host as a relative path.
		Glide.with(context).load("http://static.app.example/" + pets.get(position).getCover_image())
				.into(holder.coverImage);
		return view;
	}


	/**
	 * Holder for the three child views, stored as the cell's tag.
	 */
	private class BreederPetHolder {
		public PriceView priceView;
		public ImageView coverImage;
		public TextView speciesText;

	}

}
