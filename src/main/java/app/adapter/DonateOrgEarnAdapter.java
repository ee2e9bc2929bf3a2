/*
 * ListView adapter that shows each DonateOrgEarn in the given list as a row holding only its
 * title. The list is kept by reference, not copied. Each row is inflated from item_donate_org_earn
 * only when no recycled view is offered, and its title view is cached in a holder stored as the
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateOrgEarn;

import java.util.List;

public class DonateOrgEarnAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<DonateOrgEarn> earns;
    public Context context;

    public DonateOrgEarnAdapter(Context context, List<DonateOrgEarn> earns) {
        this.inflater = LayoutInflater.from(context);
        this.earns = earns;
        this.context = context;
    }

    @Override
    public int getCount() {
        return earns.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so rows cannot be fetched through getItem; callers index earns
        // directly, and a row's id is its position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DonateOrgEarnHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_donate_org_earn, null);
            holder = new DonateOrgEarnHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag on both paths, so a newly inflated row and a
        // recycled one are bound the same way.
        holder = (DonateOrgEarnHolder) convertView.getTag();
        holder.title.setText(earns.get(position).getTitle());
        return convertView;
    }

    static class DonateOrgEarnHolder {
        public TextView title;
    }
}
