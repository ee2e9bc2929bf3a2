/*
 * Shows PetBatch records as rows with a title, note count, last note date and a cover image loaded
 * by Glide. Each row's views are cached in a ViewHolder on the view tag.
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
import com.dravodor.mobile.bean.PetBatch;

import app.util.DateUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class PetBatchAdapter extends BaseAdapter {
    public Context context;
    public List<PetBatch> batches = null;

    /**
     * Keeps the caller's list by reference; getCount reads it directly.
     */
    public PetBatchAdapter( Context context, List<PetBatch> batches ) {
        this.context = context;
        this.batches = batches;
    }

    private class ViewHolder {
        public TextView title;
        public TextView count;
        public TextView date;
        public ImageView image;
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every row.
     */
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
        if ( v == null ) {
            holder = new ViewHolder();
            v = LayoutInflater.from( context ).inflate( R.layout.item_breeder_note_batch, null );
            holder.title = ( TextView ) v.findViewById( R.id.tv_pet_title );
            holder.image = ( ImageView ) v.findViewById( R.id.iv_pet );
            holder.count = ( TextView ) v.findViewById( R.id.tv_count );
            holder.date = ( TextView ) v.findViewById( R.id.tv_date );
            v.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
        }

        // Example: bid 12 with birthday "2020-01-01" gives "编号：12  2020-01-01", with two spaces
        // between the parts.
        holder.title.setText( "编号：" + batches.get( position ).getBid() + "  " + batches.get( position ).getBirthday() );
        holder.count.setText( "记录次数：" + batches.get( position ).getNote_count() );
        // A last_note_date of 0 leaves the label without a date instead of formatting 0.
        if ( batches.get( position ).getLast_note_date() == 0 ) {
            holder.date.setText( "最后日期：" );
        } else {
            holder.date.setText( "最后日期：" + DateUtil.formatDate( batches.get( position ).getLast_note_date() ) );
        }
        // The image URL is the static host prefix followed by cover_image as stored.
        Glide.with( context ).load( "http://static.forum-app.example/" + batches.get( position ).getCover_image() ).into( holder.image );

        return v;

    }

}
