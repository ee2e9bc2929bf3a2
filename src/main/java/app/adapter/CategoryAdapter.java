/*
 * Lists category names and highlights the one equal to selectedItem. The caller changes the
 * selection with setSelectedItem, but this class never calls notifyDataSetChanged, so the new
 * highlight appears only when rows are bound again.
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
 * 类目Adapter
 */
public class CategoryAdapter extends BaseAdapter {

    public Context context;
    public String[] items = null;
    /**
     * Compared with equals against each name during getView; if setSelectedItem is passed null,
     * that comparison throws.
     */
    public String selectedItem = "";

    public CategoryAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return items.length;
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
        CategoryViewHolder viewHolder = null;
        // Only a new row inflates the layout and stores its holder as the tag; recycled rows read
        // the holder back.
        if(convertView == null) {
            viewHolder = new CategoryViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mallcate_prolist, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(items[position]);
        // Both branches set the text color and the background, so a recycled row that was
        // highlighted loses the highlight when it shows another name. If names repeat, every equal
        // name is highlighted.
        if (selectedItem.equals(items[position])){
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.nameView.setBackgroundResource(R.drawable.btn_full_main);
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.grey));
            viewHolder.nameView.setBackgroundResource(R.drawable.btn_full_grey_light);
        }
        return convertView;
    }

    private class CategoryViewHolder {
        public TextView nameView;
    }
}
