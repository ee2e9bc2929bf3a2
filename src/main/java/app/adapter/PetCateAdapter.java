/*
 * Category strip for pets. getView binds each category name into a recycled row and marks the row
 * whose position equals selected in the font colour and bold italic, with every other row grey and
 * normal. The highlight follows the index, not the category, so reordering the list moves it to
 * whichever category lands at that position.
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
import com.dravodor.mobile.bean.PetCate;

import java.util.List;

/**
 * Lists pet categories (in the forum category row layout) and highlights the one at the selected
 * index.
 */
public class PetCateAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference and indexed in getView, so it must be non-null.
     */
    public List<PetCate> categories = null;
    /**
     * Starts at 0, so the first category is highlighted until setSelected is called.
     */
    public int selected = 0;

    public PetCateAdapter(Context context, List<PetCate> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Only stores the index; the list redraws only after notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return categories.size();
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
    public View getView(int position, View view, final ViewGroup parent) {
        ViewHolder holder;
        // A holder is created and tagged only for a new row. Recycled rows fetch theirs from the
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_forum_cate, null);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.name.setText(categories.get(position).getName());

        // Both branches set color and typeface so a recycled view never keeps the previous row's
        // highlight.
        if (selected == position) {
            // For example, with selected 2 only the third row is bold italic. An index past the
            // end of the list highlights nothing.
            holder.name.setTextColor(context.getResources().getColor(R.color.font));
            holder.name.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.grey));
            holder.name.setTypeface(null, Typeface.NORMAL);
        }

        return view;
    }

    private class ViewHolder {
        private TextView name;
    }
}
