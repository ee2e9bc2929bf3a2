/*
 * Renders the sub-replies of a forum post into the item_forum_reply_sec layout, one row per
 * ForumReply. Two user ids given at construction drive the labels. authorUid marks names with the
 * (作者) suffix, and parentAuthorUid hides the reply-to line when a sub-reply answers that user.
 * Each bind also loads an optional thumbnail and attaches listeners for the avatar, image and VIP
 * badge. The static getContext lets those listeners reach the private context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumReply;
import com.dravodor.mobile.view.UserAvatarView;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

/*
 * 帖子回复列表
 */
public class ForumReplyAdapter extends BaseAdapter {

    private Context context;

    private List<ForumReply> replies = null;
    /**
     * Uid whose names get the (作者) suffix, both as the poster and as the reply-to target.
     */
    private int authorUid;
    /**
     * The author of the reply these sub-replies answer; a sub-reply addressed to this user hides
     * the reply-to name.
     */
    private int parentAuthorUid;

    public ForumReplyAdapter(Context context, int author, int parentAuthorUid, List<ForumReply> replies) {
        this.context = context;
        this.replies = replies;
        this.parentAuthorUid = parentAuthorUid;
        this.authorUid = author;
    }

    public static Context getContext(ForumReplyAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return replies.size();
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
        ForumReplyViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ForumReplyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_reply_sec, null);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.toNicknameView = (TextView) convertView.findViewById(R.id.tv_to_nickname);
            viewHolder.replyIconView = (ImageView) convertView.findViewById(R.id.txt_reply);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.avatarView = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.vipView = (ImageView) convertView.findViewById(R.id.iv_member_vip);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ForumReplyViewHolder) convertView.getTag();
        }
        ForumReply reply = replies.get(position);
        // Example: with authorUid 7, a reply whose uid is 7 shows its nickname with the suffix,
        // and a reply with uid 8 shows it plain.
        if (reply.getUid() == authorUid) {
            viewHolder.nicknameView.setText(reply.getAuthor_info().getNickname() + "(作者)");
        } else {
            viewHolder.nicknameView.setText(reply.getAuthor_info().getNickname());
        }
        // The reply-to name and icon appear only for a positive to_uid that differs from
        // parentAuthorUid. Example with parentAuthorUid 12: to_uid 0 or 12 hides both views, and
        // to_uid 9 shows them. Both branches set visibility because rows are recycled.
        if (reply.getTo_uid() > 0 && reply.getTo_uid() != parentAuthorUid) {
            viewHolder.toNicknameView.setVisibility(View.VISIBLE);
            viewHolder.replyIconView.setVisibility(View.VISIBLE);
            // The target gets the same suffix when its uid equals authorUid.
            if (reply.getTo_uid() == authorUid) {
                viewHolder.toNicknameView.setText(reply.getTo_nickname() + "(作者)");
            } else {
                viewHolder.toNicknameView.setText(reply.getTo_nickname());
            }
        } else {
            viewHolder.toNicknameView.setVisibility(View.GONE);
            viewHolder.replyIconView.setVisibility(View.GONE);
        }

        if (reply.getAuthor_info() != null && reply.getAuthor_info().getCustomer_role_type() == 1) {
            viewHolder.vipView.setVisibility(View.GONE);
        } else {
            viewHolder.vipView.setVisibility(View.GONE);
        }
        viewHolder.vipView.setOnClickListener(new ForumReplyVipClickListener(this));
        viewHolder.contentView.setText(reply.getContent());
        viewHolder.avatarView.setAvatarAndRole(reply.getUid(), reply.getAuthor_info().getUser_type(), 20);
        // The listener holds the ForumReply itself rather than a position, so it opens the profile
        // of the reply bound at this moment.
        viewHolder.avatarView.setOnClickListener(new ReplyAuthorClickListener(this, reply));
        // The image appears only when image_name is non-null and non-empty. Otherwise the view is
        // hidden, so a recycled row does not keep an earlier reply's picture visible.
        if (reply.getImage_name() != null && !reply.getImage_name().equals("")) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrls.thumbUrl(reply.getImage_name())).into(viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new ForumReplyImageClickListener(this, reply));
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ForumReplyViewHolder {
        public TextView nicknameView;
        public TextView toNicknameView;
        public ImageView replyIconView;
        public TextView contentView;
        public ImageView imageView;
        public UserAvatarView avatarView;
        public ImageView vipView;
    }

}
