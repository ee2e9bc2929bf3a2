/*
 * Binds PetBatch beans to rows of item_fensavel_batch and reuses a PetBatchHolder stored as the
 * row tag. A bind sets the title to the species name plus the cat count and loads the cover
 * through Glide from a fixed host plus the stored path. It then resizes the image with UiUtil and
 * writes the cat count into the price view.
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
import app.util.UiUtil;

import java.util.List;

/**
 * Lists pet batches by species with a count and cover image.
 */
public class FensavelBatchAdapter extends BaseAdapter {
    public Context context;
    /**
     * Null until the constructor runs; getCount throws if the list given there is null.
     */
    public List<PetBatch> batches = null;

    public FensavelBatchAdapter(Context context, List<PetBatch> batches) {
        this.context = context;
        this.batches = batches;
    }

    private class PetBatchHolder {
        public ImageView image;
        public TextView title;
        public TextView price;
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PetBatchHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new PetBatchHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_fensavel_batch, null);
            viewHolder.title = (TextView) rowView
                    .findViewById(R.id.tv_pet_title);
            viewHolder.price = (TextView) rowView
                    .findViewById(R.id.tv_price);
            viewHolder.image = (ImageView) rowView
                    .findViewById(R.id.iv_pet);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (PetBatchHolder) rowView.getTag();
        }
        // Title is species followed by the cat count with the unit "只".
        viewHolder.title.setText(batches.get(position).getSpecies_name() + " " + batches.get(position).getCat_count() + "只");
        // The stored cover value is appended to the host as it is, so a null value ends the URL
        // with "null".
        Glide.with(context).load("http://static.images.example/" + batches.get(position).getCover_image())
                .into(viewHolder.image);
        // Height ratio is set after the image load request on every bind, using arguments 2 and
        // 0.75.
        UiUtil.setViewHeightRatio(context, viewHolder.image, 2, 0.75);
        // The price view shows the cat count, not a price.
        viewHolder.price.setText(batches.get(position).getCat_count() + "只");
        // For a batch with species name S and a cat count of 3, the title reads "S 3只" and the
        // price view reads "3只".
        return rowView;
    }

}
