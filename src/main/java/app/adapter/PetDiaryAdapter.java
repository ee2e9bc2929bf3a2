/*
 * Binds PetDiary entries to rows with content text, a relative creation time, an optional image
 * grid and a more button. Rows are recycled through a holder in the view tag. The more button gets
 * a PetDiaryClickListener built from this adapter and the row position. The static getDiaries and
 * getListener accessors expose the list and the DiaryDeleteListener given at construction, so that
 * listener class can reach them.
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
import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;
import com.dravodor.mobile.bean.PetDiary;
import com.dravodor.mobile.view.image.ForumImageView;

import app.util.DateUtil;

import java.util.List;

public class PetDiaryAdapter extends BaseAdapter {
    public Context context = null;
    public List<PetDiary> diaries = null;
    /**
     * Given by the caller and only handed out through getListener; nothing in this class calls it
     * directly.
     */
    public PetDiaryActivity.DiaryDeleteListener listener;

    public PetDiaryAdapter(Context c, List<PetDiary> list, PetDiaryActivity.DiaryDeleteListener listener) {
        this.context = c;
        this.diaries = list;
        this.listener = listener;
    }

    /**
     * Returns the raw List, so callers must cast each element to PetDiary.
     */
    public static List getDiaries(PetDiaryAdapter adapter) {
        return adapter.diaries;
    }

    public static PetDiaryActivity.DiaryDeleteListener getListener(PetDiaryAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        // The list is used as passed in, so a null list makes this throw.
        return diaries.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for every position, and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiaryViewHolder holder = null;
        View view = null;
        if(convertView == null) {
            holder = new DiaryViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_pet_diary, null);

            holder.timeView = (TextView)view.findViewById(R.id.tv_time);
            holder.contentView = (TextView)view.findViewById(R.id.tv_content);
            holder.imageView = (ForumImageView)view.findViewById(R.id.view_image);
            holder.moreView = (ImageView)view.findViewById(R.id.iv_more);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (DiaryViewHolder)view.getTag();
        }

        holder.contentView.setText(diaries.get(position).getContent());
        // getFile_list must not return null here. An empty list hides the grid, and the explicit
        // GONE also clears images left on a recycled row.
        if (diaries.get(position).getFile_list().size() > 0){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setData(diaries.get(position).getFile_list());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so it carries the current position, not one from a
        // recycled row.
        holder.moreView.setOnClickListener(new PetDiaryClickListener(this, position));
        // created_time is passed to DateUtil, which turns it into a relative time string.
        holder.timeView.setText(DateUtil.formatRelativeTime(diaries.get(position).getCreated_time()));

        return view;
    }

    /**
     * Caches the four child views found once per inflated row.
     */
    private class DiaryViewHolder {
        public TextView timeView;
        public TextView contentView;
        public ImageView moreView;
        public ForumImageView imageView;
    }
}
