/*
 * Adapter that lists PetInfo entries as rows with an image, a price and a one-line title, from
 * item_live_pet. Views are cached in a holder on the row tag, and every call rebinds all three.
 * The cover is loaded with Glide from a fixed image host prefix plus cover_image.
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

import com.bumptech.glide.Glide;

import java.util.List;

public class PetInfoAdapter extends BaseAdapter {
    public Context context;
    public List<PetInfo> pets = null;

    public PetInfoAdapter(Context context, List<PetInfo> pets) {
        this.context = context;
        this.pets = pets;
    }

    private class PetInfoHolder {
        public ImageView image;
        public TextView title;
        public PriceView price;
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
        // Row ids are all 0 and getItem returns null; pets is the data source, indexed by
        // position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PetInfoHolder viewHolder = null;
        View rowView = convertView;
        if (rowView == null) {
            viewHolder = new PetInfoHolder();
            rowView = LayoutInflater.from(context)
                    .inflate(R.layout.item_live_pet, null);
            viewHolder.price = (PriceView) rowView
                    .findViewById(R.id.tv_pet_price);
            viewHolder.image = (ImageView) rowView
                    .findViewById(R.id.iv_pet);
            viewHolder.title = (TextView) rowView
                    .findViewById(R.id.tv_pet_title);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (PetInfoHolder) rowView.getTag();
        }
        viewHolder.price.setPriceWithColor(pets.get(position).getSell_price(), 0);
        Glide.with(context).load("http://static.images.example/" + pets.get(position).getCover_image())
                .into(viewHolder.image);
        // The title joins pid, species name and sex with two spaces between parts: for pid 12,
        // species X and gender 1 it reads 编号 12  X  公 (number, male); any gender other than 1
        // gives 母 (female).
        viewHolder.title.setText("编号 " + pets.get(position).getPid() + "  " + pets.get(position).getSpecies_name() + "  " + (pets.get(position).getGender() == 1 ? "公" : "母"));
        return rowView;
    }

}
