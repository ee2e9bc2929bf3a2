/*
 * Lists RewardPoint entries, each row showing the name, the points with a 分 suffix and the limit
 * with a 次 suffix. The inflater is created once in the constructor from the given context. Rows
 * reuse a static RewardViewHolder kept in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.RewardPoint;

import java.util.List;

public class RewardPointAdapter extends BaseAdapter {
    public List<RewardPoint> rewards;
    public LayoutInflater inflater;
    public Context context;

    public RewardViewHolder holder;

    public RewardPointAdapter(Context context, List<RewardPoint> rewards) {
        this.inflater = LayoutInflater.from(context);
        this.rewards = rewards;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Throws if rewards is null, since the constructor does not check the list.
        return rewards.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns the position, so callers must read rewards
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        RewardViewHolder viewHolder;
        // Only a missing recycled view causes an inflate and lookup of the three TextViews;
        // otherwise the tagged holder is reused.
        if (v == null) {
            v = inflater.inflate(R.layout.item_level_reward, null);
            viewHolder = new RewardViewHolder();
            viewHolder.nameView = (TextView) v.findViewById(R.id.tv_name);
            viewHolder.rewardView = (TextView) v.findViewById(R.id.tv_reward);
            viewHolder.limitView = (TextView) v.findViewById(R.id.tv_limit);
            v.setTag(viewHolder);
        } else {
            viewHolder = (RewardViewHolder) v.getTag();
        }

        viewHolder.nameView.setText(rewards.get(position).getName());
        // String concatenation appends the suffix. For example, a point value of 20 shows as "20分"
        // and a limit of 3 as "3次".
        viewHolder.rewardView.setText(rewards.get(position).getPoint() + "分");
        viewHolder.limitView.setText(rewards.get(position).getLimit() + "次");
        return v;
    }

    /**
     * Being static, this holder keeps no reference to the adapter.
     */
    static class RewardViewHolder {
        public TextView nameView;
        public TextView rewardView;
        public TextView limitView;
    }
}
