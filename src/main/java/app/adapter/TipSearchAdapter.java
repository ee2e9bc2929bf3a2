/*
 * Lists AMap input tips, each row showing the tip name as title and district followed by address
 * as subtitle. setTips replaces the list, and getItem returns the Tip at a position. Rows reuse an
 * inner TipViewHolder kept in the view's tag, so bind always reads the adapter's current tips.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class TipSearchAdapter extends BaseAdapter {

    public List<Tip> tips;
    public Context context;

    public TipSearchAdapter(Context applicationContext) {
        this.context = applicationContext;
        tips = new ArrayList<>();
    }

    /**
     * The list is stored as given and nothing is refreshed here, so the caller must notify the
     * view. A null list makes getCount throw.
     */
    public void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class TipViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        /**
         * checkView is looked up, but bind never changes it, so it keeps the visibility the layout
         * gives it.
         */
        public ImageView checkView;

        public TipViewHolder(View view) {
            titleView = (TextView) view
                    .findViewById(R.id.text_title);
            subtitleView = (TextView) view
                    .findViewById(R.id.text_title_sub);
            checkView = (ImageView) view.findViewById(R.id.image_check);
        }

        public void bind(int position) {
            // Positions past the end are skipped, leaving a reused row's old text in place.
            if (position >= tips.size()) {
                return;
            }
            Tip item = tips.get(position);
            titleView.setText(item.getName());
            // The two parts are joined with no separator, so district "A" and address "B" show as
            // "AB". Null parts print as "null".
            subtitleView.setText(item.getDistrict() + item.getAddress());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View base;
        TipViewHolder holder;
        if (convertView == null) {
            // Inflating with parent and false applies the parent's layout params without attaching
            // the row.
            base = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_loc_search, parent, false);
            holder = new TipViewHolder(base);
            base.setTag(holder);
        } else {
            base = convertView;
            holder = (TipViewHolder) base.getTag();
        }
        holder.bind(position);
        return base;
    }
}
