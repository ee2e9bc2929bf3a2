/*
 * Binds PetbuyInfo beans to rows of item_fensavel_petbuy and reuses a PetbuyViewHolder stored as
 * the row tag. A bind shows the species name as the title and loads the cover with Glide from a
 * fixed host plus the stored path. It then resizes the cover through UiUtil and shows the sell
 * price after a yuan sign.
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
import com.dravodor.mobile.bean.PetbuyInfo;

import java.util.List;

import com.bumptech.glide.Glide;
import app.util.UiUtil;

/**
 * 小猫出售的列表（详细）
 */

public class FensavelPetbuyAdapter extends BaseAdapter {

    /**
     * Read by position; it must be set before the list is shown or getCount throws.
     */
    public List<PetbuyInfo> petbuys = null;
    /**
     * Used for inflation and for every Glide request in getView.
     */
    public Context context;

    public FensavelPetbuyAdapter(Context cx, List<PetbuyInfo> petbuys2) {
        context = cx;
        this.petbuys = petbuys2;
    }

    @Override
    public int getCount() {
        return petbuys.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers must read petbuys themselves to get an item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PetbuyViewHolder holder = null;

        if (convertView == null) {
            holder = new PetbuyViewHolder();

            // Inflated with no parent, so root layout_ attributes are not resolved against the
            // list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fensavel_petbuy, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_pet_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_pet);

            convertView.setTag(holder);
        }else{
            // Recycled rows reuse the holder that was set when they were inflated.
            holder = (PetbuyViewHolder)convertView.getTag();
        }
        // Only the species name is used as the title; no count is added, unlike in the batch list.
        holder.titleText.setText(petbuys.get(position).getSpecies_name());
        // The stored cover value is a path appended to a fixed host prefix, not a full URL.
        Glide.with(context).load("http://static.media.example/" + petbuys.get(position).getCover_image()).into(holder.coverImage);
        // Resized on every bind with arguments 2 and 0.75, so recycled rows get the same sizing.
        UiUtil.setViewHeightRatio(context, holder.coverImage, 2, 0.75);
        // The price is shown as given, after a yuan sign, with no formatting or rounding.
        holder.priceText.setText("￥" + petbuys.get(position).getSell_price());
        return convertView;
    }
    private class PetbuyViewHolder {
        public TextView titleText;
        public TextView priceText;
        public ImageView coverImage;
    }
}
