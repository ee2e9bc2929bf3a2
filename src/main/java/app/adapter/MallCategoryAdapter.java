/*
 * Binds MallCategory entries to cells that show a name and an icon. getIcon is passed to
 * setImageResource, so it must hold a drawable resource id rather than an image address. Cells are
 * inflated once and reused through a holder kept in the view tag.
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
import com.dravodor.mobile.bean.MallCategory;

import java.util.List;

public class MallCategoryAdapter extends BaseAdapter{
    public Context context = null;
    public List<MallCategory> categories = null;

    public MallCategoryAdapter(Context context, List<MallCategory> categories){
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount(){
        // The count follows the list given to the constructor, so that list must not be null when
        // the view first lays out.
        return categories.size();
    }

    @Override
    public Object getItem(int position){
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent){
        MallCategoryViewHolder viewHolder = null;
        // Children are looked up once per inflated cell; recycled cells take the holder back from
        // the tag.
        if (view == null){
            viewHolder = new MallCategoryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_mallcate_index, null);
            viewHolder.name = (TextView)view.findViewById(R.id.tv_name);
            viewHolder.icon = (ImageView)view.findViewById(R.id.iv_icon);
            view.setTag(viewHolder);
        }else{
            viewHolder = (MallCategoryViewHolder) view.getTag();
        }
        // Both name and icon are reassigned on every bind, so recycled cells always match their
        // current position.
        viewHolder.name.setText(categories.get(position).getName());
        viewHolder.icon.setImageResource(categories.get(position).getIcon());
        return view;
    }


    private class MallCategoryViewHolder{
        TextView name;
        ImageView icon;
    }
}
