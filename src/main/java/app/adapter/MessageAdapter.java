/*
 * Chat list adapter that renders each MessageContent as a sent or received bubble, choosing the
 * layout by comparing the message uid with the user read from YMApplication at construction.
 * Status views follow the message's cid, is_read and send_status. A timestamp appears only when
 * DateUtil.isNear reports the message is not near the previous one. The body is text, an image or
 * a linked node card depending on type, and clicks on avatar, send-status icon, image and node
 * card go to separate listener classes that get this adapter and the message.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MessageContent;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.DateUtil;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    public Context context;
    public List<MessageContent> messages = new ArrayList<>();

    public int layoutMode;
    /**
     * Captured once in the constructor; unless this public field is reassigned, later uid
     * comparisons use the user that was signed in when the adapter was built.
     */
    public UserInfo currentUser;

    public OnResendListener listener;

    public interface OnResendListener {
        void onResend(long cid);
    }

    public MessageAdapter(Context context, List<MessageContent> messages, int layoutMode, OnResendListener listener) {
        this.context = context;
        this.messages = messages;
        this.layoutMode = layoutMode;
        this.currentUser = YMApplication.getInstance().getUserInfo();
        this.listener = listener;
    }

    private class MessageHolder {
        public TextView timestamp;
        public TextView content;
        public ImageView image;
        public ImageView nodeImage;
        public TextView nodeTitle;
        public TextView nodePrice;
        public RelativeLayout nodeLayout;
        public CircleImageView avatar;
        public TextView ackStatus;
        public ProgressBar sendingBar;
        public ImageView sendStatus;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageContent content = messages.get(position);
        // convertView is ignored and a new holder and row are made on each call, so a row inflated
        // for a sent message is never reused for a received one; the two use different layouts.
        MessageHolder viewHolder = new MessageHolder();
        View rowView = null;
        // The uid match with the current user decides the side; ackStatus, sendingBar and
        // sendStatus are only touched below under this same check.
        if (content.getUid() == currentUser.getUid()) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_message_sent, null);
        } else {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_message_receive, null);
        }

        viewHolder.timestamp = (TextView) rowView.findViewById(R.id.tv_timestamp);
        viewHolder.content = (TextView) rowView.findViewById(R.id.tv_content);
        viewHolder.avatar = (CircleImageView) rowView.findViewById(R.id.iv_avatar);
        viewHolder.image = (ImageView) rowView.findViewById(R.id.iv_image);
        viewHolder.nodeLayout = (RelativeLayout) rowView.findViewById(R.id.ll_node);
        viewHolder.nodeImage = (ImageView) rowView.findViewById(R.id.iv_node_img);
        viewHolder.nodeTitle = (TextView) rowView.findViewById(R.id.tv_node_title);
        viewHolder.nodePrice = (TextView) rowView.findViewById(R.id.tv_node_price);
        // If any lookup here throws, the remaining fields stay null; they are read only in the
        // branches for the user's own messages.
        try {
            viewHolder.sendingBar = (ProgressBar) rowView.findViewById(R.id.pb_sending);
            viewHolder.ackStatus = (TextView) rowView.findViewById(R.id.tv_ack_status);
            viewHolder.sendStatus = (ImageView) rowView.findViewById(R.id.iv_send_status);
        } catch (Exception e) {

        }

        // uid 0 gets the bundled launcher icon instead of a fetched avatar; any other uid loads
        // ImageUrls.avatarUrlForUid.
        if (content.getUid() == 0) {
            Glide.with(context).load(R.drawable.ic_launcher).into(viewHolder.avatar);
        } else {
            Glide.with(context).load(ImageUrls.avatarUrlForUid(content.getUid())).into(viewHolder.avatar);
        }
        if (content.getUid() == currentUser.getUid()) {
            // cid 0 shows the sending progress bar and hides the ack label; a nonzero cid hides
            // the bar. A negative cid also fails the next check, so the ack label keeps whatever
            // visibility the layout gives it.
            if (content.getCid() == 0) {
                viewHolder.ackStatus.setVisibility(View.GONE);
                viewHolder.sendingBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.sendingBar.setVisibility(View.GONE);
            }
        }
        if (content.getUid() == currentUser.getUid() && content.getCid() > 0) {
            viewHolder.ackStatus.setVisibility(View.VISIBLE);
            // is_read 0 shows 已送达 (delivered) on the delivery background; any other value shows 已读
            // (read) on the read background.
            if (content.getIs_read() == 0) {
                viewHolder.ackStatus.setText("已送达");
                viewHolder.ackStatus.setBackgroundResource(R.drawable.chat_bg_ack_deliver);
            } else {
                viewHolder.ackStatus.setText("已读");
                viewHolder.ackStatus.setBackgroundResource(R.drawable.chat_bg_ack_read);
            }
        }

        viewHolder.avatar.setOnClickListener(new MessageAvatarClickListener(this, content));

        // A nonzero send_status overrides the earlier choices: the ack label and spinner are
        // hidden and the status icon is shown with a MessageTimeClickListener. This must run after
        // the cid blocks so it wins over them.
        if (content.getUid() == currentUser.getUid()) {
            if (content.getSend_status() == 0) {
                viewHolder.sendStatus.setVisibility(View.GONE);
            } else {
                viewHolder.ackStatus.setVisibility(View.GONE);
                viewHolder.sendingBar.setVisibility(View.GONE);
                viewHolder.sendStatus.setVisibility(View.VISIBLE);
                viewHolder.sendStatus.setOnClickListener(new MessageTimeClickListener(this, content));
            }
        }

        // The first row always shows its timestamp. Later rows show one only when both times are
        // positive and isNear is false; e.g. if the previous message has created_time 0, the stamp
        // stays hidden however far apart the two are.
        if (position == 0) {
            viewHolder.timestamp.setText(DateUtil.formatMonthDayTime(content.getCreated_time()));
            viewHolder.timestamp.setVisibility(View.VISIBLE);
        } else {
            if (!DateUtil.isNear(content.getCreated_time(), messages.get(position - 1).getCreated_time())
                    && messages.get(position - 1).getCreated_time() > 0 && content.getCreated_time() > 0) {
                viewHolder.timestamp.setText(DateUtil.formatMonthDayTime(content.getCreated_time()));
                viewHolder.timestamp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timestamp.setVisibility(View.GONE);
            }
        }
        // type 0 is text and type 1 an image thumbnail. Any other value, including 2 or a
        // negative, falls to the node card, whose click handler only acts on type 3.
        if (content.getType() == 0) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.nodeLayout.setVisibility(View.GONE);
            viewHolder.content.setText(content.getTxt_content());
        } else if (content.getType() == 1) {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.nodeLayout.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrls.thumbUrl(content.getFile_url())).into(viewHolder.image);
            viewHolder.image.setOnClickListener(new MessageFileClickListener(this, content));
        } else {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.nodeLayout.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrls.thumbUrl(content.getFile_url())).into(viewHolder.nodeImage);
            viewHolder.nodeTitle.setText(content.getNode_title());
            // The raw node_price is appended after a yuan sign, with no number formatting.
            viewHolder.nodePrice.setText("¥" + content.getNode_price());
            viewHolder.nodeLayout.setOnClickListener(new MessageNodeClickListener(this, content));
        }

        return rowView;
    }

}
