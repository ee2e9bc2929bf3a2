/*
 * Shows the avatars of ForumLike entries as recycled rows. getView loads each avatar with Glide
 * from a URL built from the entry's uid and attaches a ForumLikeAvatarClickListener for that
 * position. That listener reads the list and context back through the static getters to open the
 * user's profile.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumLike;
import com.dravodor.mobile.view.CircleImageView;

import app.util.ImageUrls;

import java.util.List;

/**
 * A adapter class that is in charge of loading those who has liked
 * specific blobs.
 *
 */

public class ForumLikeAdapter extends BaseAdapter {

    public Context context;

    public List<ForumLike> likes = null;

    public ForumLikeAdapter(Context context, List<ForumLike> likes) {
        this.context = context;
        this.likes = likes;
    }

    /**
     * Used by ForumLikeAvatarClickListener, which holds only the adapter and a position.
     */
    public static Context getContext(ForumLikeAdapter adapter) {
        return adapter.context;
    }

    public static List<ForumLike> getLikes(ForumLikeAdapter adapter) {
        return adapter.likes;
    }

    @Override
    public int getCount() {
        // The row count follows the list, so likes must be non-null.
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ForumLikeViewHolder holder;

        // Only a fresh row is inflated and searched; recycled rows get the cached holder from the
        // tag.
        if (convertView == null) {

            holder = new ForumLikeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_like, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);

            convertView.setTag(holder);

        } else {

            holder = (ForumLikeViewHolder) convertView.getTag();
        }

        // User's avatar is displayed here.
        Glide.with(context).load(ImageUrls.avatarUrlForUid(likes.get(position).getUid())).into(holder.avatar);

        // Depending on the uid, jump to profile accordingly.
        holder.avatar.setOnClickListener(new ForumLikeAvatarClickListener(this, position));

        // The returned row has its avatar request and click listener set for this position,
        // replacing any left from a recycled use.
        return convertView;
    }

    private class ForumLikeViewHolder {

        public CircleImageView avatar;
    }

}
