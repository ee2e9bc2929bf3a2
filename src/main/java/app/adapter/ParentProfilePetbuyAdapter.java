/*
 * getView recycles rows through a holder in the view tag and loads each pet's cover image through
 * Glide from ImageUrls.rawImageUrl. It builds a caption from the gender and, when status is 0, the
 * sell price. The image height is set on every bind from a fixed ratio through UiUtil, so recycled
 * rows keep the same proportions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.List;

/**
 * Lists pets for sale (PetbuyInfo) in the parent-profile batch row: the cover image, and the
 * price with the gender while status is 0.
 *
 */

public class ParentProfilePetbuyAdapter extends BaseAdapter {

    public Context context;

    /**
     * Kept by reference, so edits made by the caller show after notifyDataSetChanged.
     */
    public List<PetbuyInfo> pets = null;

    public ParentProfilePetbuyAdapter(Context context, List<PetbuyInfo> pets) {
        this.context = context;
        this.pets = pets;
    }

    /**
     * pets must be non-null.
     */
    @Override
    public int getCount() {
        return pets.size();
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

        PetBatchViewHolder holder;

        // Views are inflated and looked up only for a new row. Recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {

            holder = new PetBatchViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_profile_batch, null);

            holder.image = (ImageView) convertView.findViewById(R.id.iv_pet);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_des);

            convertView.setTag(holder);

        } else {

            holder = (PetBatchViewHolder) convertView.getTag();
        }

        Glide.with(context).load(ImageUrls.rawImageUrl(pets.get(position).getCover_image())).into(holder.image);

        String gender = "";

        // Gender 1 maps to male and any other value maps to female, including unknown values.
        if (pets.get(position).getGender() == 1) {

            gender = "公";

        } else {

            gender = "母";
        }

        // The price is shown only when status is 0. Otherwise only the gender appears.
        if (pets.get(position).getStatus() == 0) {
            // For example, status 0, sell price 1200 and gender 1 give the full-width yuan sign,
            // the price and the male mark in full-width parentheses. Status 1 shows only the
            // parenthesised mark.
            holder.desc.setText("￥" + pets.get(position).getSell_price() + "（" + gender + "）");
        } else {
            holder.desc.setText("（" + gender + "）");
        }

        // Height follows a 0.75 ratio through the same helper the adoption list uses, with 4
        // instead of 1 as the second argument.
        UiUtil.setViewHeightRatio(context, holder.image, 4, 0.75);

        return convertView;
    }

    /**
     * Stored in each row's tag, one per inflated view.
     */
    private class PetBatchViewHolder {

        public ImageView image;

        public TextView desc;
    }
}
