/*
 * Binds PetParent beans to grid cells of item_fensavel_parent and reuses a PetParentHolder kept as
 * the cell tag. Each bind sets the name, starts a Glide load of the cover from a fixed host plus
 * the stored path, and resizes the cover through UiUtil.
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
import app.util.UiUtil;

import java.util.List;

/**
 * Grid of parent pets, each with a name and cover image.
 */
public class FensavelParentAdapter extends BaseAdapter {

    /**
     * Null until the constructor assigns it; getCount and getView index it directly.
     */
    public List<PetParent> parents = null;
    public Context context;

    private class PetParentHolder {
        public TextView titleView;
        public ImageView coverView;
    }

    public FensavelParentAdapter(Context context, List<PetParent> parents) {
        this.context = context;
        this.parents = parents;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return parents.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PetParentHolder holder;
        if (convertView == null) {
            holder = new PetParentHolder();
            // Inflated with no parent, so root layout_ attributes are not resolved against the
            // grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fensavel_parent, null);
            // Assigned without a cast, relying on the generic return type of findViewById.
            holder.titleView = convertView.findViewById(R.id.tv_pet_title);
            holder.coverView = convertView.findViewById(R.id.iv_pet);
            convertView.setTag(holder);
        } else {
            // Recycled cells reuse the holder created when they were inflated.
            holder = (PetParentHolder) convertView.getTag();
        }
        holder.titleView.setText(parents.get(position).getName());

        // Cover images are loaded from a fixed host by prefixing the stored path; a null path
        // yields a URL ending in "null".
        com.bumptech.glide.Glide.with(context).load("http://static.example/" + parents.get(position).getCover_image())
                .into(holder.coverView);
        // Resizes the cover on every bind using the ratio arguments 2 and 0.7, so recycled rows
        // are resized again.
        UiUtil.setViewHeightRatio(context, holder.coverView, 2, 0.7);
        return convertView;
    }
}
