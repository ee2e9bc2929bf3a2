/*
 * Fills a list view with one row per FollowUser. Each row shows the nickname from the user's
 * nested info and loads that uid's avatar with Glide into a circular image view. Rows are reused
 * through a private holder stored as the view's tag, so inflating and view lookups happen only
 * when no recycled row is offered. Every bind attaches a fresh FollowUserClickListener, which gets
 * the context back through getContextOf to open the user's profile.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FollowUser;
import com.dravodor.mobile.view.CircleImageView;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

import java.util.List;

public class FollowUserAdapter extends BaseAdapter {
    public Context context = null;
    public List<FollowUser> followUsers = null;

    public FollowUserAdapter(Context context, List<FollowUser> pets) {
        super();
        this.context = context;
        this.followUsers = pets;
    }

    /**
     * Static accessor that lets FollowUserClickListener reach the context it needs for
     * Navigator.openProfile.
     */
    public static Context getContextOf(FollowUserAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        // The constructor stores the list as given without a check, so a null list makes this
        // throw.
        return followUsers.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed placeholders; getView reads rows directly from
        // followUsers by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用convertView
        FollowUserViewHolder holder = null;
        // A null convertView means no row is available for reuse, so inflate one and cache its two
        // child views in a new holder; otherwise take the cached holder from the tag.
        if (convertView == null) {
            holder = new FollowUserViewHolder();
            // 初始化view
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_follow_user, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.username);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (FollowUserViewHolder) convertView.getTag();
        }
        FollowUser followUser = followUsers.get(position);
        holder.nameView.setText(followUser.getF_user_info().getNickname());

        Glide.with(context).load(ImageUrls.avatarUrlForUid(followUser.getF_user_info().getUid())).into(holder.avatarView);

        // The listener is replaced on every bind, so a recycled row opens the user it now shows,
        // not the one it showed before.
        holder.avatarView.setOnClickListener(new FollowUserClickListener(this, followUser));

        return convertView;
    }

    private class FollowUserViewHolder {
        public CircleImageView avatarView;
        public TextView nameView;

    }
}
