/*
 * Lists DistrictItem names as recycled rows and, when showShopTag is on, marks districts flagged
 * as shops with a label. getView reuses the holder kept on the view tag and sets both the name and
 * the label visibility on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DistrictItem;

import java.util.List;

/**
 * A adapter class that is in charge of loading district names in list
 * for user choosing desired district.
 *
 */

public class CityChooseAdapter extends BaseAdapter {

    public Context context;

    /**
     * Off by default and changed only by setShowShopTag; rows bound after the change pick up the
     * new value.
     */
    public boolean showShopTag = false;

    public List<DistrictItem> districts = null;

    public CityChooseAdapter(Context context, List<DistrictItem> districts) {
        this.context = context;
        this.districts = districts;
    }

    public void setShowShopTag(boolean flag) {
        this.showShopTag = flag;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero rows.
        return districts.size();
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

        CityViewHolder holder;

        if (convertView == null) {

            holder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_choose, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.shopTag = (TextView) convertView.findViewById(R.id.tv_shop);

            convertView.setTag(holder);

        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        holder.name.setText(districts.get(position).getName());

        // Display 'shop' label if it's shop
        if (districts.get(position).getIs_shop() == 1 && showShopTag) {
            // The label needs both is_shop == 1 and showShopTag; a shop district with the flag off
            // takes the else branch and hides it.
            holder.shopTag.setVisibility(View.VISIBLE);
        } else {
            // Hiding matters here because a recycled row may still show the label of an earlier
            // shop.
            holder.shopTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class CityViewHolder {

        public TextView name;

        public TextView shopTag;
    }
}
