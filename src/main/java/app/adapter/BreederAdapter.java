/*
 * Binds a list of BreederInfo items to list rows. Each row shows the name, city, species
 * description, four counts and a cover thumbnail, which Glide loads from the URL that
 * ImageUrls.thumbUrl builds. getView inflates the row layout only when no view is offered for
 * reuse, and caches the child views in a holder stored as the view's tag. Every call, new or
 * recycled, rebinds all fields from the item at that position. getItem and getItemId return null
 * and 0, so callers must read row data from the list they passed in.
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
import com.dravodor.mobile.bean.BreederInfo;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.List;

public class BreederAdapter extends BaseAdapter {
    /**
     * The list is held as passed, not copied; changes made to it by the caller appear once the
     * list view asks for rows again.
     */
    private List<BreederInfo> breeders = null;
    private Context context;

    public BreederAdapter(Context context, List<BreederInfo> breeders){
        super();
        this.context = context;
        this.breeders = breeders;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the list must be non-null by the first layout pass or
        // this throws.
        return breeders.size();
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
        BreederViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new BreederViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_breeder_index_list, null);
            viewHolder.name = (TextView)convertView.findViewById(R.id.tv_breeder_name);
            viewHolder.location = (TextView)convertView.findViewById(R.id.tv_breeder_address);
            viewHolder.breederImage =(ImageView)convertView.findViewById(R.id.iv_breeder);
            viewHolder.species = (TextView)convertView.findViewById(R.id.tv_breeder_species);
            viewHolder.parentCount = (TextView)convertView.findViewById(R.id.tv_parent_count);
            viewHolder.petbuyCount = (TextView)convertView.findViewById(R.id.tv_petbuy_count);
            viewHolder.batchCount = (TextView)convertView.findViewById(R.id.tv_batch_count);
            viewHolder.scheduleCount = (TextView)convertView.findViewById(R.id.tv_schedule_count);

            // Storing the holder as the tag lets the else branch recover the child views of a
            // recycled row without another findViewById pass.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (BreederViewHolder)convertView.getTag();

        }

        viewHolder.name.setText(breeders.get(position).getName());
        viewHolder.location.setText(breeders.get(position).getLoc_city_name());
        viewHolder.species.setText(breeders.get(position).getSpecies_des());
        // Appending "" turns each count into a String, so the CharSequence overload of setText is
        // used rather than one that takes a resource id.
        viewHolder.parentCount.setText(breeders.get(position).getParent_count() +  "");
        viewHolder.petbuyCount.setText(breeders.get(position).getPetbuy_count() + "");
        viewHolder.batchCount.setText(breeders.get(position).getBatch_count() + "");
        viewHolder.scheduleCount.setText(breeders.get(position).getSchedule_count() + "");
        // Glide is handed the same ImageView on every bind, so a recycled row's pending load is
        // replaced by the one for its new position.
        Glide.with(context).load(ImageUrls.thumbUrl(breeders.get(position).getCover_image())).into(viewHolder.breederImage);
        return  convertView;
    }

    /**
     * These fields are filled once per inflated row and reused for every later bind of that view.
     */
    private class BreederViewHolder{
        public TextView name;
        public TextView location;
        public ImageView breederImage;
        public TextView species;
        public TextView petbuyCount;
        public TextView batchCount;
        public TextView scheduleCount;
        public TextView parentCount;
    }

}
