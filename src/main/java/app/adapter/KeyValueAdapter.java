/*
 * Binds a list of KeyValue pairs to rows, with the key in one TextView and the value in another.
 * getView inflates the row layout only when no recycled view is passed in, caches both TextViews
 * in a holder stored as the view's tag, and on every call resets both texts from the item at that
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KeyValue;

import java.util.List;

public class KeyValueAdapter extends BaseAdapter {
    public Context context = null;
    public List<KeyValue> items = null;

    public KeyValueAdapter(Context c, List<KeyValue> list) {
        this.context = c;
        this.items = list;
    }

    @Override
    public int getCount() {
        // The list is used as passed to the constructor, so a null list makes this throw.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and every id is 0, so the items field is the only way
        // to reach the data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueViewHolder holder = null;
        View view = null;
        if(convertView == null) {
            holder = new KeyValueViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_pet_experience, null);

            holder.keyView = (TextView)view.findViewById(R.id.tv_name);
            holder.valueView = (TextView)view.findViewById(R.id.tv_desc);
            view.setTag(holder);

        } else {
            view = convertView;
            // The tag is only ever set to a KeyValueViewHolder when a row is inflated, so the cast
            // holds for views this adapter created.
            holder = (KeyValueViewHolder)view.getTag();
        }

        // Both texts are set on every bind so a recycled row never keeps the previous item's key
        // or value.
        holder.keyView.setText(items.get(position).getKey());
        holder.valueView.setText(items.get(position).getValue());

        return view;
    }

    private class KeyValueViewHolder {
        public TextView keyView;
        public TextView valueView;
    }
}
