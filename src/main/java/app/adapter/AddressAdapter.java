/*
 * Binds a list of UserAddress objects to list rows, one text line per address, with the text built
 * by AppCatalogs.formatAddress. getView inflates item_address only when no recycled view is passed
 * in, and stores an AddressViewHolder in that view's tag. When a row is reused, the holder is read
 * back from the tag, so findViewById runs once per row view rather than on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserAddress;

import java.util.List;

import app.util.AppCatalogs;

public class AddressAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied, and getCount reads its size on every call, so the row
     * count follows the caller's list.
     */
    public List<UserAddress> addresses;
    public LayoutInflater inflater;
    public Context context;

    public AddressAdapter(Context context, List<UserAddress> addresses) {
        inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public AddressViewHolder cachedHolder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AddressViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_address, null);
            holder = new AddressViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.node_name);
            view.setTag(holder);
        }else {
            holder = (AddressViewHolder)view.getTag();
        }


        holder.nameText.setText(AppCatalogs.formatAddress(addresses.get(i)));

        return view;
    }

    static class AddressViewHolder {
        public TextView nameText;
    }
}
