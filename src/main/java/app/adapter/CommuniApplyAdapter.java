/*
 * Renders each PetCommuniApply as a row with the applicant's avatar, nickname, creation time and a
 * status label, and reuses rows through a tagged ViewHolder. The avatar gets an
 * AdoptProfileClickListener built from this adapter and the row position. getContext and getItems
 * expose the stored context and the stored list itself, so code holding the adapter sees the same
 * entries it renders.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCommuniApply;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import app.util.DateUtil;
import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class CommuniApplyAdapter extends BaseAdapter {

    private Context context;
    private List<PetCommuniApply> items = null;

    public CommuniApplyAdapter(Context context, List<PetCommuniApply> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public List<PetCommuniApply> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Throws if the constructor was given a null list; an empty list gives no rows.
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

    private class ViewHolder {
        private CircleImageView avatar;
        private TextView nickname;
        private TextView status;
        private TextView time;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder kept in its tag.
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_petpub_communi_list, null);
            holder.avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            holder.time = (TextView) itemView.findViewById(R.id.tv_time);
            holder.status = (TextView) itemView.findViewById(R.id.tv_status);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // 头像
        Glide.with(context)
                .load(ImageUrls.avatarUrlForUid(items.get(position).getAdopt_uid()))
                .into(holder.avatar);
        // 昵称
        holder.nickname.setText(items.get(position).getAdopt_user_info().getNickname());
        // 申请日期
        holder.time.setText(DateUtil.formatMonthDayTime(
                items.get(position).getCreated_time()));

        // Status 1 shows the status label, and any other value hides it with GONE so it takes no
        // space. Both branches are needed because a recycled row may still carry the visibility of
        // the row it showed before.
        if (items.get(position).getStatus() == 1) {
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.GONE);
        }

        // 头像点击事件监听器。
        holder.avatar.setOnClickListener(new AdoptProfileClickListener(this, position));
        return itemView;
    }
}
