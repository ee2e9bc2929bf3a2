/*
 * Lists note tags, showing each string from the tags array with a leading hash sign in a reused
 * row. The array is held by reference, so getCount follows its length, and edits to its elements
 * show on the next rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;

/**
 * 笔记标签Adapter
 */
public class NoteTagAdapter extends BaseAdapter {

    public Context context;
    public String[] tags;

    public NoteTagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.length;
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
        TagViewHolder viewHolder = null;
        // A new row inflates the layout and caches its label in a holder stored as the tag; a
        // recycled row reads that holder back.
        if (convertView == null) {
            viewHolder = new TagViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_note_tag, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TagViewHolder) convertView.getTag();
        }
        // For example, the tag "cat" is shown as "#cat"; a null element is shown as "#null" by
        // string concatenation.
        viewHolder.nameView.setText("#" + tags[position]);
        return convertView;
    }

    private class TagViewHolder {
        public TextView nameView;
    }
}
