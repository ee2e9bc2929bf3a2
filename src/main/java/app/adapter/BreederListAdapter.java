/*
 * Binds a list of BreederInfo records to rows that show the breeder's name, sale count, city plus
 * address, an avatar loaded by uid through Glide, and a nested grid of that breeder's pets.
 * getView inflates a row only once and keeps its child views in a holder stored as the view tag.
 * It refills every field on each call, so a recycled row never keeps text from its earlier
 * breeder. Each bind also attaches a BreederPetItemClickListener that holds this adapter and the
 * row position, and that listener reads the breeder back through the static getters.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.ImageUrls;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class BreederListAdapter extends BaseAdapter{
    public List<BreederInfo> breeders = null;
    public Context context = null;

    public BreederListAdapter(Context context, List<BreederInfo> breeders){
        this.context = context;
        this.breeders = breeders;
    }

    /**
     * These static accessors let listeners outside the class reach the context and list of a given
     * adapter. getBreeders returns a raw List, so callers must cast each element to BreederInfo.
     */
    public static Context getContext(BreederListAdapter adapter){
        return adapter.context;
    }

    public static List getBreeders(BreederListAdapter adapter){
        return adapter.breeders;
    }

    @Override
    public int getCount(){
        // The row count follows the list given to the constructor, so items the caller adds to
        // that same list appear after notifyDataSetChanged.
        return breeders.size();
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
        BreederViewHolder viewHolder = null;
        // A null view means no recycled row is available, so the layout is inflated and each child
        // is looked up once. Otherwise the holder from the tag already points at the children.
        if (view == null){
            viewHolder = new BreederViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_breeder_list, null);
            viewHolder.name = (TextView)view.findViewById(R.id.tv_breeder_name);
            viewHolder.address = (TextView)view.findViewById(R.id.tv_breeder_address);
            viewHolder.avatar = (CircleImageView)view.findViewById(R.id.iv_breeder);
            viewHolder.petGrid = (ExpandGridView)view.findViewById(R.id.lv_gridview);
            viewHolder.sellCount = (TextView)view.findViewById(R.id.tv_sell_num);
            view.setTag(viewHolder);
        }else{
            viewHolder = (BreederViewHolder) view.getTag();
        }
        viewHolder.name.setText(breeders.get(position).getName());
        // Prefixing an empty string turns the pet count into text. If the count is an int, passing
        // it straight to setText would be read as a resource id.
        viewHolder.sellCount.setText("" + breeders.get(position).getPet_count());
        // The city name and address are joined with no separator. For example, city "X" and
        // address "Road 5" show as "XRoad 5".
        viewHolder.address.setText(breeders.get(position).getLoc_city_name() + breeders.get(position).getLoc_address());
        Glide.with(context).load(ImageUrls.avatarUrlForUid(breeders.get(position).getUid())).into(viewHolder.avatar);
        // The grid adapter is rebuilt on every bind because a recycled row may now belong to a
        // different breeder. This keeps the grid's contents matched to the position captured by
        // the click listener.
        BreederPetGridAdapter breederPetAdapter = new BreederPetGridAdapter(context, breeders.get(position).getPet_list());
        viewHolder.petGrid.setAdapter(breederPetAdapter);
        viewHolder.petGrid.setOnItemClickListener(new BreederPetItemClickListener(this, position));
        return view;
    }


    private class BreederViewHolder{
        TextView address;
        CircleImageView avatar;
        TextView name;
        TextView sellCount;
        ExpandGridView petGrid;
    }
}
