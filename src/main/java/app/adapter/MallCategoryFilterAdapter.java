/*
 * Category filter list. getView binds each category name into a recycled row and draws it
 * highlighted when its cid equals selectedCid, grey otherwise. The selection is kept by category
 * id, not by position, so it stays on the same category if the list is reordered. Calling
 * setSelectedCid and then notifyDataSetChanged moves the highlight.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallCategory;

import java.util.List;

/**
 * Category list adapter that highlights the category whose id matches selectedCid.
 */
public class MallCategoryFilterAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor keeps this by reference, and getCount and getView read it directly. It must
     * be non-null, and changes made by the caller show on the next redraw.
     */
    public List<MallCategory> categories = null;
    /**
     * With the default 0, only a category with cid 0 is highlighted.
     */
    public int selectedCid = 0;

    public MallCategoryFilterAdapter( Context context, List<MallCategory> categories ) {
        this.context = context;
        this.categories = categories;
    }

    private class ViewHolder {
        public TextView name;
    }
    
    /**
     * Only stores the id; call notifyDataSetChanged to redraw the highlight.
     */
    public void setSelectedCid( int cid){
    	this.selectedCid = cid;
    }
    
    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem( int position ) {
        return null;
    }

    @Override
    public long getItemId( int position ) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup arg2 ) {
        View v = convertView;
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. After that, the holder in its
        // tag saves the lookup.
        if ( v == null ) {
            holder = new ViewHolder();
            v = LayoutInflater.from( context ).inflate( R.layout.item_mallcate_prolist, null );
            holder.name = ( TextView ) v.findViewById( R.id.tv_name );
            v.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
        }

        holder.name.setText( categories.get( position ).getName() );
        
        // Both branches set color and background so recycled rows never keep an old highlight.
        if(selectedCid == categories.get( position ).getCid()){
        	// For example, with selectedCid 5 the row whose category cid is 5 gets white text on
        	// the main button background. Every other row gets grey text on light grey.
        	holder.name.setTextColor( context.getResources().getColor(R.color.white) );
        	holder.name.setBackgroundResource(R.drawable.btn_full_main);
        }else{
        	holder.name.setTextColor( context.getResources().getColor(R.color.grey) );
            holder.name.setBackgroundResource(R.drawable.btn_full_grey_light);
        }

        return v;
    }

}
