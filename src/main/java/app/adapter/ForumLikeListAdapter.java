/*
 * Binds ForumLike beans to rows of item_forum_like_list, showing the liker's avatar, nickname and
 * relative time, plus the liked post's content when there is any. Holders are kept as row tags.
 * Each bind loads the avatar with Glide from a URL built from the uid and attaches a new
 * ForumLikeProfileClickListener that holds this adapter and the row position. The static
 * getContext and getForumLikes accessors expose the adapter's state to code that holds only the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumLike;
import com.dravodor.mobile.view.CircleImageView;

import app.util.DateUtil;
import app.util.ImageUrls;
import app.util.StringUtil;

import java.util.List;

/**
 * 社区点赞Adapter
 */
public class ForumLikeListAdapter extends BaseAdapter {

    /**
     * Used for inflation, for the Glide loads and by code that reads it through getContext.
     */
    public Context context;
    /**
     * Starts as null, so getCount throws until the constructor is given a list.
     */
    public List<ForumLike> forumLikes = null;


    public ForumLikeListAdapter(Context context, List<ForumLike> forumLikes) {
        this.context = context;
        this.forumLikes = forumLikes;
    }

    public static Context getContext(ForumLikeListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the list with its element type, unlike the raw lists returned by the duty post and
     * schedule adapters.
     */
    public static List<ForumLike> getForumLikes(ForumLikeListAdapter adapter) {
        return adapter.forumLikes;
    }

    @Override
    public int getCount() {
        return forumLikes.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; a like is reached through getForumLikes instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumLikeViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ForumLikeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_like_list, null);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows reuse the holder that was set at inflation.
            viewHolder = (ForumLikeViewHolder) convertView.getTag();
        }
        // The avatar URL is built from the uid, not from user_info, so it loads even when the
        // nickname object is absent.
        Glide.with(context)
                .load(ImageUrls.avatarUrlForUid(forumLikes.get(position).getUid()))
                .into(viewHolder.avatarView);
        // user_info must be present, or this line throws.
        viewHolder.nicknameView.setText(forumLikes.get(position).getUser_info().getNickname());
        // The created time goes through DateUtil.formatRelativeTime, the same formatter the duty
        // post list uses.
        viewHolder.dateView.setText(DateUtil.formatRelativeTime(forumLikes.get(position).getCreated_time()));
        // Visibility is reset on both branches because recycled rows may still carry the state of
        // an earlier item.
        if (StringUtil.isEmpty(forumLikes.get(position).getPost_content())) {
            viewHolder.contentView.setVisibility(View.GONE);
        } else {
            // Text is set only when there is content; a hidden row keeps its old text, which stays
            // out of sight.
            viewHolder.contentView.setText(forumLikes.get(position).getPost_content());
            viewHolder.contentView.setVisibility(View.VISIBLE);
        }
        // A fresh listener binds the profile click to this row position.
        viewHolder.avatarView.setOnClickListener(new ForumLikeProfileClickListener(this, position));
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter.
     */
    private class ForumLikeViewHolder {
        public CircleImageView avatarView;
        public TextView nicknameView;
        public TextView dateView;
        public TextView contentView;
    }
}
