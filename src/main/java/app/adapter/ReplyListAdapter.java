/*
 * Binds forum replies to rows with author, time, content, an optional image, like state and count,
 * and a nested list of sub-replies. getView picks the background, author tags and visible parts
 * using three ints set through setUserIds and setHighlightRid. It also attaches per-row listener
 * objects that receive this adapter plus either the reply or its position. Like and unlike are
 * private requests that post the reply's rid, with callbacks that get the adapter and position.
 * The static performLike, performUnlike and getContext let those outside classes reach this
 * adapter.
 */
package app.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumReply;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.UserAvatarView;

import app.api.ApiClient;
import app.api.ApiService;
import app.callback.IndexCallback;
import app.util.DateUtil;
import app.util.ImageUrls;

import java.util.HashMap;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
    public Context context = null;
    public List<ForumReply> replies = null;
    public IndexCallback listener;
    /**
     * postAuthorId adds the author suffix to names, authorUserId suppresses the target name when a
     * reply is addressed to that uid, and highlightRid selects the one row with the highlighted
     * background.
     */
    public int postAuthorId;
    public int authorUserId;
    public int highlightRid;
    /**
     * postAuthorId, authorUserId and highlightRid stay 0 until their setters are called.
     */
    public ReplyListAdapter(Context c, List<ForumReply> list, IndexCallback callback) {
        this.context = c;
        this.replies = list;
        this.listener = callback;
    }

    public static Context getContext(ReplyListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static bridges so listener classes holding only the adapter can trigger the private unlike
     * and like requests.
     */
    public static void performUnlike(ReplyListAdapter adapter, int position) {
        adapter.unlikeReply(position);
    }

    public static void performLike(ReplyListAdapter adapter, int position) {
        adapter.likeReply(position);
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

    /**
     * Builds a new ApiClient for each call and sends the rid as a string. This method does not
     * change the reply itself; ReplyUnlikeCallback, given this adapter and the position, handles
     * the response.
     */
    private void unlikeReply(int position) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(context);
        params.put("rid", replies.get(position).getRid() + "");
        apiService.postUrl(params, "http://www.service.example/API/index.php?r=forumReply/unLike", new ReplyUnlikeCallback(this, position));
    }

    /**
     * Same request shape as unlikeReply, sent to the like route and answered by ReplyLikeCallback.
     */
    private void likeReply(int position) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(context);
        params.put("rid", replies.get(position).getRid() + "");
        apiService.postUrl(params, "http://www.service.example/API/index.php?r=forumReply/like", new ReplyLikeCallback(this, position));
    }

    /**
     * getView reads both ids on every bind, so rows already drawn keep their old author labels
     * until they are bound again.
     */
    public void setUserIds(int postAuthorId, int authorUserId) {
        this.postAuthorId = postAuthorId;
        this.authorUserId = authorUserId;
    }

    public void setHighlightRid(int highlightRid) {
        this.highlightRid = highlightRid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder = null;
        View view = null;
        if(convertView == null) {
            holder = new ReplyViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_forum_reply, null);

            holder.nicknameView = (TextView)view.findViewById(R.id.tv_nickname);
            holder.timeView = (TextView)view.findViewById(R.id.tv_time);
            holder.contentView = (TextView)view.findViewById(R.id.tv_content);
            holder.imageView = (ImageView)view.findViewById(R.id.iv_image);
            holder.likeIcon = (ImageView)view.findViewById(R.id.iv_like);
            holder.commentIcon = (ImageView)view.findViewById(R.id.iv_reply);
            holder.likeCountView = (TextView)view.findViewById(R.id.tv_like_num);
            holder.containerView = (RelativeLayout)view.findViewById(R.id.rl_container);
            holder.avatarView = (UserAvatarView)view.findViewById(R.id.iv_avatar);
            holder.replyContainer = (LinearLayout) view.findViewById(R.id.ll_reply);
            holder.vipIcon = (ImageView)view.findViewById(R.id.iv_member_vip);
            holder.moreIcon = (ImageView)view.findViewById(R.id.iv_more);
            holder.moreBar = view.findViewById(R.id.view_more);
            holder.replyMoreView = (TextView)view.findViewById(R.id.tv_reply_more);
            holder.replyListView = (ExpandableHeightListView) view.findViewById(R.id.reply_listview);
            holder.deleteView = (TextView)view.findViewById(R.id.tv_delete);
            holder.actionContainer = (LinearLayout)view.findViewById(R.id.ll_action);
            holder.toNicknameView = (TextView)view.findViewById(R.id.tv_to_nickname);
            holder.replyTextIcon = (ImageView) view.findViewById(R.id.txt_reply);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ReplyViewHolder)view.getTag();
        }

        // The reply is read once here, and most later checks use this same object.
        final ForumReply reply = replies.get(position);
        // Only the reply whose rid equals highlightRid gets the bg_text background. Every other
        // row is reset to white, which matters for recycled rows.
        if(highlightRid == reply.getRid()) {
            holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.bg_text));
        } else {
            holder.containerView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The "(作者)" suffix goes on when the reply's uid equals postAuthorId, not authorUserId.
        if(reply.getUid() != postAuthorId) {
            holder.nicknameView.setText(reply.getAuthor_info().getNickname());
        } else {
            holder.nicknameView.setText(reply.getAuthor_info().getNickname() + "(作者)");
        }

        // The target name shows only for a positive to_uid that differs from authorUserId. With
        // postAuthorId 7 and authorUserId 9, a to_uid of 7 shows the name with the author suffix,
        // while a to_uid of 9 or 0 hides both the name and the reply icon.
        if (reply.getTo_uid() > 0 && reply.getTo_uid() != authorUserId){
            holder.toNicknameView.setVisibility(View.VISIBLE);
            holder.replyTextIcon.setVisibility(View.VISIBLE);

            if (reply.getTo_uid() != postAuthorId){
                holder.toNicknameView.setText(reply.getTo_nickname());
            } else {
                holder.toNicknameView.setText(reply.getTo_nickname()+"(作者)");
            }
        } else {
            holder.toNicknameView.setVisibility(View.GONE);
            holder.replyTextIcon.setVisibility(View.GONE);
        }

        holder.timeView.setText(DateUtil.formatRelativeTime(reply.getCreated_time()));
        // The avatar view receives the uid, the author's user type and the value 40 in one call.
        holder.avatarView.setAvatarAndRole(reply.getUid(), reply.getAuthor_info().getUser_type(), 40);
        // These three listeners get the reply object, not the position, so each click acts on the
        // reply bound here.
        holder.avatarView.setOnClickListener(new ForumReplyClickListener(this, reply));
        holder.nicknameView.setOnClickListener(new ReplyUserClickListener(this, reply));
        holder.toNicknameView.setOnClickListener(new ReplyToUserClickListener(this, reply));

        if (replies.get(position).getAuthor_info().getCustomer_role_type() == 1){
        	holder.vipIcon.setVisibility(View.GONE);
        } else {
            //两种角色都不显示加V标识
        	holder.vipIcon.setVisibility(View.GONE);
        }

        // The VIP click listener is attached even though both branches above leave the icon
        // hidden.
        holder.vipIcon.setOnClickListener(new ReplyVipClickListener(this));

        // Logs at error level on every bind, counting a null sub-reply list as 0.
        Log.e("ReplyList", "reply.getReply_list().size() = " + (reply.getReply_list() == null ? 0 : reply.getReply_list().size()) + " reply.getRid()= " + reply.getRid());
        // A new ForumReplyAdapter is built on every bind from postAuthorId, this reply's uid and
        // its sub-replies, and the nested list is expanded to full height inside the row.
        if (reply.getReply_list() != null && reply.getReply_list().size() > 0){
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.replyListView.setExpanded(true);
            ForumReplyAdapter adapter = new ForumReplyAdapter(context, postAuthorId, reply.getUid(), reply.getReply_list());
            holder.replyListView.setAdapter(adapter);
            holder.replyListView.setOnItemClickListener(new ReplyItemClickListener(this, reply));

            // reply_num is checked rather than the sub-list size. Above 2 it shows a view-all
            // link, e.g. reply_num 5 shows 查看所有5条回复.
            if (reply.getReply_num() > 2){
                holder.replyMoreView.setVisibility(View.VISIBLE);
                holder.moreBar.setVisibility(View.VISIBLE);
                holder.replyMoreView.setText("查看所有" + reply.getReply_num() + "条回复");
                holder.replyMoreView.setOnClickListener(new ForumReplyInfoClickListener(this, reply));
            } else {
                holder.replyMoreView.setVisibility(View.GONE);
                holder.moreBar.setVisibility(View.GONE);
            }

        } else {
            // Only the container is hidden here; the more link and bar keep whatever visibility
            // they last had.
            holder.replyContainer.setVisibility(View.GONE);
        }

        // is_delete 1 swaps the content, menu, image and action row for the deleted marker. The
        // else branch restores each of them, and the image visibility is then decided by
        // image_name.
        if (reply.getIs_delete() == 1){
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.actionContainer.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.actionContainer.setVisibility(View.VISIBLE);
            holder.contentView.setText(reply.getContent());
            // The menu and comment listeners get the position, and the like listener gets both the
            // reply and the position.
            holder.moreIcon.setOnClickListener(new ReplyMoreClickListener(this, position));
            holder.commentIcon.setOnClickListener(new ReplyCommentClickListener(this, position));
            holder.likeIcon.setOnClickListener(new ForumReplyLikeClickListener(this, reply, position));
            // An is_like of 1 picks the filled icon, and below it the main color for the count.
            // Any other value uses the unliked icon and grey.
            if (reply.getIs_like() == 1)
                holder.likeIcon.setImageResource(R.drawable.icon_reply_like);
            else
                holder.likeIcon.setImageResource(R.drawable.icon_reply_like_un);

            // A like_num of 0 or less hides the count instead of showing 0.
            if (reply.getLike_num() > 0){
                holder.likeCountView.setVisibility(View.VISIBLE);
                holder.likeCountView.setText(reply.getLike_num()+"");
                if (reply.getIs_like() == 1){
                    holder.likeCountView.setTextColor(context.getResources().getColor(R.color.main));
                } else {
                    holder.likeCountView.setTextColor(context.getResources().getColor(R.color.grey));
                }
            } else {
                holder.likeCountView.setVisibility(View.GONE);
            }

            // An image is shown only for a non-null, non-empty image_name. It is loaded as a
            // thumbnail and given a click listener holding the reply.
            if (reply.getImage_name()!= null && !reply.getImage_name().equals("")){
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(ImageUrls.thumbUrl(reply.getImage_name())).into(holder.imageView);
                holder.imageView.setOnClickListener(new ReplyImageClickListener(this, reply));
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        }



        return view;
    }

    /**
     * Child views found once per inflated row and reused on every rebind.
     */
    private class ReplyViewHolder {
        public TextView nicknameView;
        public TextView timeView;
        public TextView contentView;
        public ImageView likeIcon;
        public ImageView commentIcon;
        public ImageView imageView;
        public UserAvatarView avatarView;
        public TextView likeCountView;
        public RelativeLayout containerView;
        public LinearLayout replyContainer;
        public ExpandableHeightListView replyListView;
        public TextView replyMoreView;
        public ImageView vipIcon;
        public ImageView moreIcon;
        public View moreBar;
        public TextView deleteView;
        public LinearLayout actionContainer;
        public TextView toNicknameView;
        public ImageView replyTextIcon;
    }
}
