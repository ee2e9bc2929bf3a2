/*
 * Binds mall packs to rows that show a name, a summary line, a price and a cover image. The
 * inflater is made once in the constructor. getView inflates a row only when convertView is null,
 * caches the four child views in a ViewHolder tag, and refills them for each position. The summary
 * joins the pack's product count with its formatted original price, and the current price goes to
 * the PriceView.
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
import com.dravodor.mobile.bean.MallPack;
import com.dravodor.mobile.view.price.PriceView;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;
import app.format.PriceFormatter;

import java.util.List;

public class MallPackAdapter extends BaseAdapter {
	
    public Context context;
    public LayoutInflater inflater;
    public List<MallPack> packs;
    
    static class ViewHolder
    {
        public TextView nameView;
        public TextView descView;
        public ImageView imageView;
        public PriceView priceView;
    }

    public MallPackAdapter(Context context, List<MallPack> data)
    {
    	// The inflater is created once from the context and shared by all rows.
    	inflater = LayoutInflater.from(context);
    	this.packs = data;
    	this.context = context;
    }

    @Override
    public int getCount()
    {
        return packs.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	ViewHolder holder;
    	
        // The row is inflated into convertView and tagged with its holder only on the first pass.
        // Later calls for the same recycled row take the holder from the tag.
        if (convertView == null) 
        {
            convertView = inflater.inflate(R.layout.item_mall_pack, null);
            holder = new ViewHolder();
            
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.priceView = (PriceView) convertView.findViewById(R.id.mp_price);
            
            convertView.setTag(holder);
        }
        else
        {
        	holder = (ViewHolder) convertView.getTag();
        }
        
        holder.nameView.setText(packs.get(position).getName());
        // The summary reads "包含N件商品，原价P元" ("contains N items, original price P yuan"). For
        // example, 3 products and an original price that PriceFormatter renders as 99 give
        // "包含3件商品，原价99元".
        holder.descView.setText("包含" + packs.get(position).getProduct_num() + "件商品，原价" + PriceFormatter.format(packs.get(position).getPrice_origin()) + "元");
        // Only the pack's current price goes to the view here, with 0 as the second argument.
        holder.priceView.setPriceWithColor(packs.get(position).getPrice(), 0);
        // The cover URL comes from ImageUrls.normalImageUrl rather than from a fixed host prefix.
        Glide.with(context).load(ImageUrls.normalImageUrl(packs.get(position).getCover_image())).into(holder.imageView);
        
        return convertView;
    }
}
