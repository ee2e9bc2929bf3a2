/*
 * Builds list rows that each show the title of one BreederDetailConfig, and reuses inflated rows
 * through a ViewHolder stored in the view's tag. The adapter keeps the caller's list reference
 * rather than a copy, so the count and titles follow later changes to that list once the view is
 * refreshed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;

import java.util.List;

/**
 * 猫舍--查看猫舍详情-列表项框架。
 */
public class BreederConfigAdapter extends BaseAdapter {

    private Context context;
    private List<BreederDetailConfig> items = null;

    public BreederConfigAdapter(Context context, List<BreederDetailConfig> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw, so callers must supply at least
        // an empty list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the title view found at first inflation, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView title;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView is inflated; a non-null one is expected to carry the ViewHolder
        // set below, because getTag is cast without a check.
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_fensavel_profile_config, null);
            holder.title = (TextView) itemView.findViewById(R.id.tv_title);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // 标题
        holder.title.setText(items.get(position).getTitle());
        return itemView;
    }
}
