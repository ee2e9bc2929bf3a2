/*
 * Binds MatingInfo records to list rows showing name, price, species, age, a cover image, the
 * owner's avatar and a status hint. getView reuses recycled rows through a holder kept in the view
 * tag and loads both images with Glide. It also attaches a MatingClickListener to the avatar,
 * which reads the context and list back through the static accessors. The hint text is chosen from
 * the record's status and is_open fields.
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
import com.dravodor.mobile.bean.MatingInfo;
import com.dravodor.mobile.view.CircleImageView;

import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.List;

public class MatingInfoAdapter extends BaseAdapter {
    public Context context = null;
    public List<MatingInfo> matings = null;

    public MatingInfoAdapter(Context c, List<MatingInfo> list) {
        this.context = c;
        this.matings = list;
    }

    /**
     * Static accessors let the click listener, which holds only the adapter, reach its context and
     * list.
     */
    public static Context getContext(MatingInfoAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the raw List, so callers must cast each element to MatingInfo.
     */
    public static List getMatings(MatingInfoAdapter adapter) {
        return adapter.matings;
    }

    @Override
    public int getCount() {
        return matings.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for every position, and getItemId gives 0 for all rows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatingViewHolder holder = null;
        View view = null;
        if(convertView == null) {
            holder = new MatingViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_mating_info, null);

            holder.nameView = (TextView)view.findViewById(R.id.tv_name);
            holder.priceView = (TextView)view.findViewById(R.id.mp_price);
            holder.coverView = (ImageView)view.findViewById(R.id.iv_cover);
            holder.avatarView = (CircleImageView)view.findViewById(R.id.iv_avatar);
            holder.ageView = (TextView)view.findViewById(R.id.tv_age);
            holder.speciesView = (TextView)view.findViewById(R.id.tv_species);
            holder.statusHintView = (TextView)view.findViewById(R.id.tv_status_hint);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (MatingViewHolder)view.getTag();
        }

        holder.nameView.setText(matings.get(position).getName());
        // The yuan sign is prepended to whatever getPrice returns, e.g. a price of 300 shows as
        // ¥300.
        holder.priceView.setText("¥" + matings.get(position).getPrice());
        holder.speciesView.setText(matings.get(position).getSpecies());
        holder.ageView.setText(matings.get(position).getPet_age());

        // The cover is resized on every bind, recycled or not, by UiUtil with the arguments 1 and
        // 0.6.
        UiUtil.setViewHeightRatio(context, holder.coverView, 1, 0.6);
        // The avatar URL is built from the owner's uid, and the cover URL from the record's
        // cover_image through ImageUrls.
        com.bumptech.glide.Glide.with(context).load(ImageUrls.avatarUrlForUid(matings.get(position).getUid())).into(holder.avatarView);
        com.bumptech.glide.Glide.with(context).load(ImageUrls.url5v3(matings.get(position).getCover_image())).into(holder.coverView);

        // A new listener is built on every bind, so a recycled avatar always points at the current
        // position.
        holder.avatarView.setOnClickListener(new MatingClickListener(this, position));

        // status is tested before is_open. Status 1 shows the under-review hint and 2 shows the
        // review-failed hint. The paused-orders hint appears only when status is neither and
        // is_open is 0, so status 1 with is_open 0 still shows under review.
        if (matings.get(position).getStatus() == 1){
            holder.statusHintView.setVisibility(View.VISIBLE);
            holder.statusHintView.setText("配种信息审核中");

        } else if (matings.get(position).getStatus() == 2){
            holder.statusHintView.setVisibility(View.VISIBLE);
            holder.statusHintView.setText("配种信息审核失败");

        } else if (matings.get(position).getIs_open() == 0){
            holder.statusHintView.setVisibility(View.VISIBLE);
            holder.statusHintView.setText("已暂停接单");
        } else {
            // The hint is hidden explicitly because a recycled row may still show one from its
            // previous item.
            holder.statusHintView.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Holds the seven child views found once per inflated row, so later binds skip findViewById.
     */
    private class MatingViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView ageView;
        public TextView speciesView;
        public TextView statusHintView;
        public ImageView coverView;
        public CircleImageView avatarView;
    }
}
