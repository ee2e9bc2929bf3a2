/*
 * Shows team members as rows with an avatar, nickname, description and an underlined edit link.
 * The edit link appears only on the row whose uid equals the signed-in user's uid from the
 * application singleton. Clicking it sends the row position to the TeamMemberListener given at
 * construction, by way of TeamMemberClick and getListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.TeamMember;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class TeamMemberAdapter extends BaseAdapter {

    private Context context;
    private List<TeamMember> items = null;
    /**
     * Receives onSelect for edit clicks; it is stored as given, so a null listener fails only when
     * an edit link is clicked.
     */
    private TeamMemberListener listener;

    public TeamMemberAdapter(Context context, List<TeamMember> items, TeamMemberListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public TeamMemberListener getListener() {
        return listener;
    }

    @Override
    public int getCount() {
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
        private TextView description;
        private TextView edit;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_team_member_list, null);
            holder.avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            holder.description = (TextView) itemView.findViewById(R.id.tv_description);
            holder.edit = (TextView) itemView.findViewById(R.id.tv_edit);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // 头像
        Glide.with(context)
                .load(ImageUrls.avatarUrlForUid(items.get(position).getUid()))
                .into(holder.avatar);
        // 昵称
        holder.nickname.setText(items.get(position).getUser_info().getNickname());
        // 描述
        holder.description.setText(items.get(position).getDescription());

        // setFlags replaces the paint's whole flag set with only UNDERLINE_TEXT_FLAG, which clears
        // anti-aliasing, so setAntiAlias must run after it to turn it back on.
        holder.edit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.edit.getPaint().setAntiAlias(true);
        // The application singleton's user info is read on every bind, so it must be loaded before
        // this list is shown.
        if (items.get(position).getUid() == YMApplication.getInstance().getUserInfo().getUid()) {
            holder.edit.setVisibility(View.VISIBLE);
            holder.edit.setOnClickListener(new TeamMemberClick(this, position));
        } else {
            // GONE rather than INVISIBLE, so the hidden link takes no space in other members'
            // rows.
            holder.edit.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Callback for the edit link, where position is the adapter index of the member whose row was
     * clicked.
     */
    public interface TeamMemberListener {
        void onSelect(int position);
    }
}
