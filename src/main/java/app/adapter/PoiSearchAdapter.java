/*
 * Lists AMap PoiItem results, each row showing a title, a subtitle built from city, area and
 * snippet, and a check mark on the row whose index equals selectedIndex. Callers replace the list
 * with setItems and move the mark with setSelectedIndex. Neither setter calls
 * notifyDataSetChanged, so the caller must refresh the list view. Views are recycled through a
 * PoiViewHolder kept in the tag. Because the holder is an inner class, bind reads the adapter's
 * current items and selectedIndex.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {

    /**
     * Starting at 0 means the first row is checked until a caller picks another.
     */
    public int selectedIndex = 0;

    public PoiSearchAdapter(Context applicationContext) {
        this.context = applicationContext;
        items = new ArrayList<>();
    }

    /**
     * The list is stored as given, so a null list makes getCount throw.
     */
    public void setItems(List<PoiItem> items) {
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<PoiItem> items;
    public Context context;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PoiViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView checkView;

        public PoiViewHolder(View view) {
            titleView = (TextView) view
                    .findViewById(R.id.text_title);
            subtitleView = (TextView) view
                    .findViewById(R.id.text_title_sub);
            checkView = (ImageView) view.findViewById(R.id.image_check);
        }

        public void bind(int position) {
            // Positions past the end of the list are skipped, so a reused row keeps whatever text
            // it already had.
            if (position >= items.size()) {
                return;
            }
            PoiItem item = items.get(position);
            titleView.setText(item.getTitle());
            subtitleView.setText(item.getCityName() + item.getAdName()
                    + item.getSnippet());
            // For example, with selectedIndex 2 only row 2 shows the check. The other rows use
            // INVISIBLE, which keeps their space, so the layout does not shift.
            checkView.setVisibility(position == selectedIndex ? View.VISIBLE
                    : View.INVISIBLE);
            // The subtitle is hidden only for the first row, and only when its poi id is "regeo".
            // GONE removes the subtitle's space entirely.
            subtitleView
                    .setVisibility(position == 0
                            && item.getPoiId().equals("regeo") ? View.GONE
                            : View.VISIBLE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View base;
        PoiViewHolder holder;
        if (convertView == null) {
            // Inflating with parent and false applies the parent's layout params without attaching
            // the row, which the list view does itself.
            base = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_location_search, parent, false);
            holder = new PoiViewHolder(base);
            base.setTag(holder);
        } else {
            base = convertView;
            holder = (PoiViewHolder) base.getTag();
        }
        holder.bind(position);
        return base;
    }
}
