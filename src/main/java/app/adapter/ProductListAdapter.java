/*
 * Binds ProductInfo records to mall list rows showing name, thumbnail, regular and member price,
 * sold count and a brand badge. getView inflates a row only when no recycled view is given and
 * keeps its five child views in a holder stored as the tag. Every field is then rebound on each
 * call, so recycled rows never keep stale values.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    public Context context = null;
    /**
     * The empty ArrayList is overwritten by the constructor argument, so passing null makes
     * getCount throw.
     */
    public List<ProductInfo> products = new ArrayList<>();

    public ProductListAdapter(Context c, List<ProductInfo> list) {
        this.context = c;
        this.products = list;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for every position, and getItemId gives 0 for all rows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;
        View prodView = null;
        if(convertView == null) {
            holder = new ProductViewHolder();

            prodView = LayoutInflater.from(context).inflate(R.layout.item_mall_prolist, null);

            holder.nameView = (TextView)prodView.findViewById(R.id.tv_name);
            holder.priceView = (MemberPriceView)prodView.findViewById(R.id.mp_price);
            holder.sellNumView = (TextView)prodView.findViewById(R.id.tv_sell_num);
            holder.coverView = (ImageView)prodView.findViewById(R.id.iv_product);
            holder.brandView = (TextView)prodView.findViewById(R.id.tv_brand);
            prodView.setTag(holder);

        } else {
            prodView = convertView;
            holder = (ProductViewHolder)prodView.getTag();
        }

        holder.nameView.setText(products.get(position).getName());
        // The cover is loaded as a thumbnail URL derived from cover_image through ImageUrls.
        Glide.with(context).load(ImageUrls.thumbUrl(products.get(position).getCover_image())).into(holder.coverView);
        // The regular and member prices are handed to MemberPriceView together in one call.
        holder.priceView.setPrice(products.get(position).getPrice(), products.get(position).getPrice_member());
        // The sold count is appended to the sold label, e.g. sell_num 25 shows 已售25.
        holder.sellNumView.setText("已售" + products.get(position).getSell_num());

        // Only brand_id 1 shows the brand badge. Any other id hides it, which also clears the
        // badge on a recycled row.
        if (products.get(position).getBrand_id() == 1){
            holder.brandView.setVisibility(View.VISIBLE);
        } else {
            holder.brandView.setVisibility(View.GONE);
        }

        return prodView;
    }

    private class ProductViewHolder {
        public MemberPriceView priceView;
        public TextView nameView;
        public TextView sellNumView;
        public TextView brandView;
        public ImageView coverView;
    }
}
