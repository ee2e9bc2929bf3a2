/*
 * Shows each DistrictItem's name as one row of the item_select layout, and reuses recycled rows
 * through a ViewHolder kept in the row's tag. The list is held by reference, so the caller's
 * changes to it appear once the list is redrawn.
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

public class DistrictAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<DistrictItem> districts;
    public Context context;
    public ViewHolder holder;

    public DistrictAdapter(Context context, List<DistrictItem> districts) {
        this.inflater = LayoutInflater.from(context);
        this.districts = districts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        // Inflation and view lookup happen only for fresh rows; the holder is read back from the
        // tag in both cases before the name is set.
        if (view == null) {
            view = inflater.inflate(R.layout.item_select, null);
            ViewHolder holder = new ViewHolder();
            holder.nodeName = (TextView) view.findViewById(R.id.node_name);
            view.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();

        // The name is set on every bind, so a recycled row never keeps the text of its earlier
        // position.
        holder.nodeName.setText(districts.get(position).getName());
        return view;
    }

    static class ViewHolder {
        TextView nodeName;
    }
}
