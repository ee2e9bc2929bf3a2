/*
 * Shows a list of PetIntroCate entries, each as a name and an icon in the item_petintro_cate
 * layout. Child views are cached in a holder on the row's tag, so recycled rows skip findViewById.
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
import com.dravodor.mobile.bean.PetIntroCate;

import java.util.List;

public class PetIntroCateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used exactly as given; getCount calls size on it, so it must not be null.
     */
    private List<PetIntroCate> intros = null;

    public PetIntroCateAdapter(Context context, List<PetIntroCate> intros) {
        this.context = context;
        this.intros = intros;
    }

    @Override
    public int getCount() {
        return intros.size();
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

        PetIntroCateViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PetIntroCateViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_petintro_cate, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PetIntroCateViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(intros.get(position).getName());
        // getIcon is passed to setImageResource, so it must hold a drawable resource id rather
        // than a URL or bitmap.
        viewHolder.iconView.setImageResource(intros.get(position).getIcon());
        return convertView;
    }

    /**
     * Inner class that holds the two looked-up child views for one row.
     */
    private class PetIntroCateViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }

}
