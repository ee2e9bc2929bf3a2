/*
 * Binds a list of notifications to rows showing the content, the sender's avatar and nickname, the
 * time, an arrow and an optional quote. getView recycles rows through a tagged view holder and
 * sets every changing view on each bind, so a recycled row carries nothing from an earlier item.
 * Type 0 rows show the app icon and a fixed nickname in place of sender data. Each avatar gets an
 * AvatarClickListener for its position, which reads the list back through the static getters when
 * it is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Notification;
import com.dravodor.mobile.view.CircleImageView;

import app.util.DateUtil;
import app.util.ImageUrls;

import java.util.List;

/**
 * 通知Adapter
 */
public class NotificationAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference; the avatar listener reads this same list at click time, so the
     * notification at that position must still be there.
     */
    public List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    public static List<Notification> getNotifications(NotificationAdapter adapter) {
        return adapter.notifications;
    }

    public static Context getContext(NotificationAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return notifications.size();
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
        NotificationViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new NotificationViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notification, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.quoteLayout = (LinearLayout) convertView.findViewById(R.id.ll_quote);
            viewHolder.quoteView = (TextView)convertView.findViewById(R.id.tv_quote);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NotificationViewHolder) convertView.getTag();
        }
        // Read once and used for every field below.
        Notification notification = notifications.get(position);
        viewHolder.contentView.setText(notification.getContent());
        // Type 0 uses only local resources, so it needs neither from_uid nor from_user_info. Every
        // other type reads the nickname from from_user_info, which must not be null.
        if (notification.getType() == 0) {
            Glide.with(context).load(R.drawable.ic_launcher).into(viewHolder.avatarView);
            viewHolder.nicknameView.setText("系统消息");
        } else {
            // The avatar URL is built from the sender's uid by ImageUrls.avatarUrlForUid, not read
            // from the user info.
            Glide.with(context).load(ImageUrls.avatarUrlForUid(notification.getFrom_uid())).into(viewHolder.avatarView);
            viewHolder.nicknameView.setText(notification.getFrom_user_info().getNickname());
        }
        viewHolder.timeView.setText(DateUtil.formatMonthDayTime(notification.getCreated_time()));
        // node_type 0 hides the arrow with GONE, which also frees its space, and every other value
        // shows it. Both cases are set because rows are recycled.
        if (notification.getNode_type() == 0) {
            viewHolder.arrowView.setVisibility(View.GONE);
        } else {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
        }
        // A null or empty quote hides the whole quote block. The null check comes first so equals
        // is never called on null, and any other text, even whitespace, is shown.
        if (notification.getQuote() == null || notification.getQuote().equals("")){
            viewHolder.quoteLayout.setVisibility(View.GONE);
        } else {
            viewHolder.quoteLayout.setVisibility(View.VISIBLE);
            viewHolder.quoteView.setText(notification.getQuote());
        }
        // A new listener is made on every bind, so a recycled avatar always opens the profile for
        // its current position.
        viewHolder.avatarView.setOnClickListener(new AvatarClickListener(this, position));
        return convertView;
    }

    /**
     * Caches the seven child views looked up once for each inflated row.
     */
    private class NotificationViewHolder {
        public TextView contentView;
        public CircleImageView avatarView;
        public TextView nicknameView;
        public TextView timeView;
        public ImageView arrowView;
        public LinearLayout quoteLayout;
        public TextView quoteView;
    }
}
