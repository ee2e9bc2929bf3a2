/*
 * Binds PetInfo entries to tiles of item_adoption_index. Each call inflates a new row or reuses
 * one, keeps its six child views in a holder, then sets the price, live tag, location text and
 * cover from the pet at that position. Each view whose visibility depends on data is set on both
 * branches because rows are recycled. showLiveTag is the only outside setting, and it changes
 * later binds, not rows already shown.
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

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.price.PriceView;

import app.util.StringUtil;
import app.util.UiUtil;

import java.util.List;

/**
 * Grid of pet listings showing price, live tag, location text and a cover image.
 */
public class AdoptionPetAdapter extends BaseAdapter {
    public Context context = null;
    /**
     * Held by reference; getCount throws if it is null, and callers notify the adapter after they
     * change it.
     */
    public List<PetInfo> pets = null;
    /**
     * Defaults to true, so the live tag can show unless the screen turns it off.
     */
    public boolean showLiveTag = true;

    public AdoptionPetAdapter(Context context, List<PetInfo> pets) {
        super();
        this.context = context;
        this.pets = pets;
    }

    /**
     * Takes effect on later getView calls; rows already on screen keep their tag until the list is
     * refreshed.
     */
    public void setShowLiveTag(boolean showLiveTag) {
        this.showLiveTag = showLiveTag;
    }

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
        // 重用convertView
        PetInfoViewHolder holder = null;
        if (convertView == null) {
            holder = new PetInfoViewHolder();
            // 初始化view
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_adoption_index, null);
            holder.priceView = (PriceView) convertView.findViewById(R.id.pv_price);
            holder.coverView = (ImageView) convertView
                    .findViewById(R.id.iv_cover);
            holder.infoTag = (CatInfoTag) convertView.findViewById(R.id.cv_info_tag);
            holder.liveLayout = (RelativeLayout) convertView.findViewById(R.id.rl_live);
            holder.locationDesView = (TextView) convertView.findViewById(R.id.tv_loc_des);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, and its old content is overwritten below.
            holder = (PetInfoViewHolder) convertView.getTag();
        }

        // The price is hidden when type is 1 or is_sell is 1; otherwise it is set and made
        // visible.
        if (pets.get(position).getType() == 1 || pets.get(position).getIs_sell() == 1) {
            // GONE rather than INVISIBLE, so a hidden price takes no space in the tile.
            holder.priceView.setVisibility(View.GONE);
        } else {
            // The visibility is set on both branches because a recycled row may carry over the
            // state of the previous pet.
            holder.priceView.setLargePrice(pets.get(position).getSell_price(), 0);
            holder.priceView.setVisibility(View.VISIBLE);
        }

        // The live tag needs three things at once: the flag on, a shop_id above 0, and is_sell
        // equal to 0.
        if (showLiveTag && pets.get(position).getShop_id() > 0 && pets.get(position).getIs_sell() == 0) {
            // Example: shop_id 5 with is_sell 0 shows the tag; is_sell 1 hides it even with a
            // shop, and the price above is hidden as well.
            holder.liveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.liveLayout.setVisibility(View.GONE);
        }

        // For type 0 the loc_des text goes in the distance view; for any other type it goes in the
        // location view. Exactly one of the two is visible.
        if (!StringUtil.isEmpty(pets.get(position).getLoc_des())) {
            if (pets.get(position).getType() == 0) {
                // Example: type 0 with loc_des set puts the text here; type 2 with the same text
                // puts it in locationDesView instead.
                holder.distanceView.setVisibility(View.VISIBLE);
                holder.distanceView.setText(pets.get(position).getLoc_des());
                holder.locationDesView.setVisibility(View.GONE);
            } else {
                holder.locationDesView.setVisibility(View.VISIBLE);
                holder.distanceView.setVisibility(View.GONE);
                holder.locationDesView.setText(pets.get(position).getLoc_des());
            }
        } else {
            // With empty loc_des both views are hidden, so a recycled row shows no text left over
            // from before.
            holder.locationDesView.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.GONE);
        }

        // The cover spans one column at a 0.75 height ratio.
        UiUtil.setViewHeightRatio(context, holder.coverView, 1, 0.75);
        // cover_image is taken as a path relative to the static host.
        Glide.with(context).load("http://static.petapp.example/" + pets.get(position).getCover_image()).into(holder.coverView);
        // infoTag fills itself from the whole PetInfo and is rebound on every call, like the other
        // views.
        holder.infoTag.setData(pets.get(position));

        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up once for each inflated row rather than on
     * every bind.
     */
    private class PetInfoViewHolder {
        public PriceView priceView;
        public CatInfoTag infoTag;
        public ImageView coverView;
        public RelativeLayout liveLayout;
        public TextView locationDesView;
        public TextView distanceView;
    }
}
