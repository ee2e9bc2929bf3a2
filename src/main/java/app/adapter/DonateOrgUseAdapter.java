/*
 * ListView adapter that shows each DonateOrgUse in the supplied list as one row with just its
 * title. The list is held by reference. A row is inflated from item_donate_org_use only when
 * convertView is null, and its TextView is cached in a holder kept as the row's tag, so later
 * binds skip the lookup.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateOrgUse;

import java.util.List;

public class DonateOrgUseAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<DonateOrgUse> uses;
    public Context context;

    public DonateOrgUseAdapter(Context context, List<DonateOrgUse> uses) {
        this.inflater = LayoutInflater.from(context);
        this.uses = uses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return uses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the data lives in uses and a row's id is simply its
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DonateOrgUseHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_donate_org_use, null);
            holder = new DonateOrgUseHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }
        // Reading the tag after the null check covers new and recycled rows alike, and the title
        // is rewritten on each bind.
        holder = (DonateOrgUseHolder) convertView.getTag();
        holder.title.setText(uses.get(position).getTitle());
        return convertView;
    }

    static class DonateOrgUseHolder {
        public TextView title;
    }
}
