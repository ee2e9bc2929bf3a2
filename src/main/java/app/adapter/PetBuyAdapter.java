/*
 * Adapter for a breeder's pets for sale, from item_petbuy_breeder. Each PetbuyInfo row shows its
 * pid, species, cover image, formatted sell price, a sale-status badge and a gender icon. Rows are
 * recycled through a holder in the view tag. After enableEdit, rows reveal an edit button, and
 * every row gets a PetbuyEditClickListener built from this adapter and its position. The static
 * getPets and getContext expose the adapter's list and context.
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

import app.format.PriceFormatter;

import java.util.List;

public class PetBuyAdapter extends BaseAdapter {
    public Context context;
    public List<PetbuyInfo> pets = null;
    public boolean editable = false;

    public PetBuyAdapter(Context context, List<PetbuyInfo> pets) {
        this.context = context;
        this.pets = pets;
    }

    /**
     * Returns the list by reference as a raw List, so callers cast elements to PetbuyInfo, and any
     * change they make shows in this adapter.
     */
    public static List getPets(PetBuyAdapter adapter) {
        return adapter.pets;
    }

    public static Context getContext(PetBuyAdapter adapter) {
        return adapter.context;
    }

    /**
     * Once set, editable stays true; nothing here clears it.
     */
    public void enableEdit() {
        editable = true;
    }

    private class PetBuyHolder {
        public TextView title;
        public TextView status;
        public TextView price;
        public TextView species;
        public TextView editButton;
        public ImageView petImage;
        public ImageView genderIcon;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PetBuyHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new PetBuyHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_petbuy_breeder, null);
            viewHolder.title = (TextView) rowView
                    .findViewById(R.id.tv_pet_title);
            viewHolder.status = (TextView) rowView
                    .findViewById(R.id.tv_adopt_status);
            viewHolder.price = (TextView) rowView.findViewById(R.id.tv_price);
            viewHolder.petImage = (ImageView) rowView.findViewById(R.id.iv_pet);
            viewHolder.species = (TextView) rowView
                    .findViewById(R.id.tv_species);
            viewHolder.editButton = (TextView) rowView.findViewById(R.id.tv_edit);
            viewHolder.genderIcon = (ImageView) rowView.findViewById(R.id.iv_gender);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (PetBuyHolder) rowView.getTag();
        }
        // The title is the pet's pid after the 编号： (number) prefix, not a name.
        viewHolder.title.setText("编号：" + pets.get(position).getPid());
        viewHolder.species.setText(pets.get(position).getSpecies_name());
        // The cover URL is a fixed image host prefix plus cover_image, rather than going through
        // ImageUrls as the other adapters do.
        Glide.with(context).load("http://static.images.example/" + pets.get(position).getCover_image()).into(viewHolder.petImage);
        viewHolder.price
                .setText(PriceFormatter.format(pets.get(position).getSell_price()));
        // status 0 shows 待售中 (for sale), 1 shows 已被预定 (reserved), and any other value shows 已售出
        // (sold), each with its own badge background.
        if (pets.get(position).getStatus() == 0) {
            viewHolder.status.setText("待售中");
            viewHolder.status.setBackgroundResource(R.drawable.bg_usertype_member);
        } else if (pets.get(position).getStatus() == 1) {
            viewHolder.status.setText("已被预定");
            viewHolder.status.setBackgroundResource(R.drawable.bg_usertype_normal);
        } else {
            viewHolder.status.setText("已售出");
            viewHolder.status.setBackgroundResource(R.drawable.bg_petstatus_sell);
        }
        // This only reveals the button and never hides it, so when editing is off its visibility
        // is whatever the layout sets.
        if (editable) {
            viewHolder.editButton.setVisibility(View.VISIBLE);
        }
        // Set on every bind with the current position, replacing the listener a recycled row
        // carried, whether or not the button is visible.
        viewHolder.editButton.setOnClickListener(new PetbuyEditClickListener(this, position));
        // gender 1 picks the male icon; any other value, 0 included, gets the female icon.
        if (pets.get(position).getGender() == 1) {
            viewHolder.genderIcon.setImageResource(R.drawable.ic_cat_male);
        } else {
            viewHolder.genderIcon.setImageResource(R.drawable.ic_cat_female);
        }
        return rowView;
    }

}
