/*
 * Binds ForumCate beans to rows of item_forum_cate. It highlights the row at selectedIndex and
 * shows an unread badge on type 2 categories while showUnread is set. Both the selection and the
 * badge state live in adapter fields that getView reads on every bind, so setSelectedIndex and
 * setShowUnread only change what the next bind draws.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumCate;

import java.util.List;

/**
 * Forum category list with a highlighted selected row and an optional unread badge.
 */
public class ForumCateUnreadAdapter extends BaseAdapter {
    public Context context = null;
    public List<ForumCate> forumCates = null;
    /**
     * Defaults to 0, so the first category is highlighted until the caller picks another.
     */
    public int selectedIndex = 0;
    /**
     * Off by default, so no badge shows until setShowUnread(true) is called.
     */
    public boolean showUnread = false;
    public boolean enabled = false;

    public ForumCateUnreadAdapter(Context context, List<ForumCate> cates) {
        super();
        this.context = context;
        this.forumCates = cates;
    }

    /**
     * Takes effect only on the next bind, the same as the selection.
     */
    public void setShowUnread(boolean showUnread) {
        this.showUnread = showUnread;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return forumCates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用convertView
        ForumCateViewHolder holder = null;
        if (convertView == null) {
            holder = new ForumCateViewHolder();
            // 初始化view
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_forum_cate, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_name);
            // Looked up once at inflation; its visibility is set on every bind below.
            holder.unreadView = (TextView) convertView.findViewById(R.id.tv_unread);

            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder that was set at inflation.
            holder = (ForumCateViewHolder) convertView.getTag();
        }

        holder.nameView.setText(forumCates.get(position).getName());

        // Both branches set the color and the typeface, so recycled rows drop the highlight of the
        // previous row.
        if (selectedIndex == position) {
            // For example, with selectedIndex 2, row 2 is drawn in the font color in bold italic,
            // and all other rows in grey with a normal typeface.
            holder.nameView.setTextColor(context.getResources().getColor(R.color.font));
            holder.nameView.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.grey));
            holder.nameView.setTypeface(null, Typeface.NORMAL);
        }
        // The unread badge appears only on type 2 categories, and only while showUnread is on.
        if (forumCates.get(position).getType() == 2 && showUnread) {
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The new selection appears only after the caller calls notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter.
     */
    private class ForumCateViewHolder {
        public TextView nameView;
        public TextView unreadView;
    }
}
