/*
 * Shows PetCommuniApply records as recycled adoption rows in a list view. getView inflates a row
 * only when no recycled view is given, caches its subviews in a holder kept as the view's tag,
 * then fills the cover image, info tag and status banner from the record at that position. It also
 * binds the more button to a PetCommuniApplyClickListener built from this adapter and the
 * position. The static getters expose the list and listener to code that holds only the adapter.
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
import com.dravodor.mobile.bean.PetCommuniApply;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.price.PriceView;

import app.util.UiUtil;

import java.util.List;

/**
 * A adapter class that is in charge of loading adoption pets from council
 * to list view for browsing.
 *
 */

public class AdoptionCommuniAdapter extends BaseAdapter {

    public Context context;

    /**
     * getCount calls size() on this list, so it must be non-null by the time the list view asks
     * for rows.
     */
    public List<PetCommuniApply> pets = null;

    /**
     * getView does not call it; other code reaches it through getListener.
     */
    public AdoptionActionListener listener;


    public AdoptionCommuniAdapter(Context context, List<PetCommuniApply> pets, AdoptionActionListener
            listener) {
        this.context = context;
        this.pets = pets;
        this.listener = listener;
    }

    public static List<PetCommuniApply> getPets(AdoptionCommuniAdapter adapter) {
        return adapter.pets;
    }

    public static AdoptionActionListener getListener(AdoptionCommuniAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return pets.size();
    }

    /**
     * Returns null for every position, so getItemAtPosition on the list view gives null and rows
     * must be read from pets instead.
     */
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

        AdoptionViewHolder holder;

        if (convertView == null) {

            holder = new AdoptionViewHolder();
            // Because the parent is null, layout_ attributes on the row's root element are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adoption_communi, null);

            holder.priceView = (PriceView) convertView.findViewById(R.id.pv_price);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.infoTag = (CatInfoTag) convertView.findViewById(R.id.cv_info_tag);
            holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_status);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.iv_more);

            convertView.setTag(holder);

        } else {
            holder = (AdoptionViewHolder) convertView.getTag();
        }

        // In adoption list, there's no price view displayed.
        holder.priceView.setVisibility(View.GONE);

        // Status is set to be invisible.
        holder.statusLayout.setVisibility(View.GONE);

        // Set the image cover height ratio to 0.75.
        UiUtil.setViewHeightRatio(context, holder.coverImage, 1, 0.75);

        // The cover path is appended to a fixed host, so a cover of a.jpg becomes that host
        // followed by a.jpg.
        String imageUrl = "http://static.appserver.example/" + pets.get(position).getPet_info().getCover_image();

        Glide.with(context).load(imageUrl).into(holder.coverImage);

        // Set brief information of pet to info tag.
        holder.infoTag.setData(pets.get(position).getPet_info());

        // is_sell 1 wins over the apply status, so a sold pet shows the grey banner even when
        // status is also 1. Every branch sets visibility itself because the row may be recycled
        // from another pet.
        if (pets.get(position).getPet_info().getIs_sell() == 1) {

            holder.statusLayout.setVisibility(View.VISIBLE);

            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.grey));

            holder.statusText.setText("已被领养");

        } else {

            // Status 1 shows the banner in the main colour; any other status hides it.
            if (pets.get(position).getStatus() == 1) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.main));
                holder.statusText.setText("已获准领养");

            } else {

                holder.statusLayout.setVisibility(View.GONE);
            }
        }

        // A new listener on each bind keeps a recycled button tied to the current position.
        holder.moreButton.setOnClickListener(new PetCommuniApplyClickListener(this, position));

        return convertView;
    }

    private class AdoptionViewHolder {

        public PriceView priceView;

        public ImageView coverImage;

        public TextView statusText;

        public CatInfoTag infoTag;

        public RelativeLayout statusLayout;

        public ImageView moreButton;

    }

    /**
     * The aid argument is the tapped apply's aid, and the adapter does not interpret it.
     */
    public interface AdoptionActionListener {

        void onPetAction(int position, int aid);
    }
}
