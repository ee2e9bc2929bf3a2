/*
 * Supplies the list rows for feedback entries. Each row shows an entry's text and, only when the
 * entry has a non-empty file list, a ForumImageView filled with that list. getView reuses recycled
 * rows through a ViewHolder stored as the view's tag, so inflating the layout and calling
 * findViewById happen only when a new row is created. The adapter keeps the caller's list
 * reference, so the row count follows that list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyFeedback;
import com.dravodor.mobile.view.image.ForumImageView;

import java.util.List;

/**
 * 宠物反馈适配器
 */
public class FeedbackAdapter extends BaseAdapter {
    public Context context;
    public List<PetbuyFeedback> items = null;

    /**
     * The list is stored as given, and getCount calls size on it, so it must be non-null before
     * the list view asks for rows.
     */
    public FeedbackAdapter(Context context, List<PetbuyFeedback> infos) {
        this.context = context;
        this.items = infos;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // child views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lanradex_feedback, null);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.imageView = (ForumImageView) convertView.findViewById(R.id.view_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.contentView.setText(items.get(position).getContent());
        // Rows are recycled, so entries without files must hide the image view here. Otherwise a
        // reused row would still show the previous entry's images.
        if (items.get(position).getFile_list() != null && items.get(position).getFile_list().size() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setData(items.get(position).getFile_list());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView contentView;
        public ForumImageView imageView;
    }
}
