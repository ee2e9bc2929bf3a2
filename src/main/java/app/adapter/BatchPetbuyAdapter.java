/*
 * Binds PetbuyInfo entries to rows of item_petbuy_profile_batch, each with a cover image and one
 * description line. Rows are inflated once and reused through a holder on the tag. Each bind
 * reloads the image and rebuilds the description from gender, status and sell price.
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

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.List;

/**
 * Shows pets for sale, each with its cover image and a price and gender line.
 */
public class BatchPetbuyAdapter extends BaseAdapter {
    /**
     * Held by reference and read by position on every call; a null list throws in getCount.
     */
    private List<PetbuyInfo> petbuys = null;
    private Context context;

    public BatchPetbuyAdapter(Context context, List<PetbuyInfo> petbuys){
        super();
        this.context = context;
        this.petbuys = petbuys;
    }

    @Override
    public int getCount() {
        return petbuys.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PetbuyViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new PetbuyViewHolder();
            // Inflated with a null parent; the two child views are then kept in the holder on the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_petbuy_profile_batch, null);
            viewHolder.petImage =(ImageView)convertView.findViewById(R.id.iv_pet);
            viewHolder.description = (TextView)convertView.findViewById(R.id.tv_des);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (PetbuyViewHolder)convertView.getTag();

        }

        // The raw image address is used rather than the thumbnail.
        Glide.with(context).load(ImageUrls.rawImageUrl(petbuys.get(position).getCover_image())).into(viewHolder.petImage);

        // Any gender value other than 1 is shown as the default label.
        String gender = "母";
        if(petbuys.get(position).getGender() == 1) gender = "公";

        // Only status 0 shows the sell price, e.g. "￥1200（公）". Other statuses show just the
        // gender.
        if (petbuys.get(position).getStatus() == 0) {
            viewHolder.description.setText("￥" + petbuys.get(position).getSell_price() + "（" + gender +"）");
        } else {
            // For any status other than 0, gender 1 gives only （公）, with no price.
            viewHolder.description.setText("（" + gender +"）");
        }


        return  convertView;
    }

    /**
     * Keeps the image and description views so that getView skips findViewById for recycled rows.
     */
    private class PetbuyViewHolder{
        public ImageView petImage;
        public TextView description;
    }

}
