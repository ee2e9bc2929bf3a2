/*
 * Adapts a list of product bargain items for a ListView. Each row shows the product's name,
 * thumbnail, prices and sold count above a nested list of that item's bargains. getView reuses
 * rows through a tagged view holder, then on every bind rebinds each field and builds a new nested
 * adapter and new click listeners, so a recycled row keeps nothing from the item it showed before.
 * The static getters return the context and the list, and both listeners are given this adapter
 * and the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductBargainItem;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品还价列表Adapter
 */
public class BargainListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which is
     * used by reference and not copied; a null argument makes getCount throw.
     */
    public List<ProductBargainItem> bargainItems = new ArrayList<>();

    public BargainListAdapter(Context context, List<ProductBargainItem> bargainItems) {
        this.context = context;
        this.bargainItems = bargainItems;
    }

    public static Context getContext(BargainListAdapter adapter) {
        return adapter.context;
    }

    public static List<ProductBargainItem> getBargainItems(BargainListAdapter adapter) {
        return adapter.bargainItems;
    }

    @Override
    public int getCount() {
        return bargainItems.size();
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
        BargainViewHolder viewHolder = null;
        // A null convertView means there is no recycled row. The layout is inflated and its six
        // child views are looked up once and stored as the tag, and recycled rows get them back
        // through getTag.
        if (convertView == null){
            viewHolder = new BargainViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_barlist, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.priceView = (MemberPriceView) convertView.findViewById(R.id.mp_price);
            viewHolder.sellNumView = (TextView) convertView.findViewById(R.id.tv_sell_num);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            viewHolder.bargainListView = (ExpandableHeightListView) convertView.findViewById(R.id.bargain_listview);
            viewHolder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BargainViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(bargainItems.get(position).getProduct_info().getName());
        // ImageUrls.thumbUrl turns the cover image path into a thumbnail URL before Glide loads
        // it; a recycled row's ImageView is reused as the Glide target.
        Glide.with(context).load(ImageUrls.thumbUrl(bargainItems.get(position).getProduct_info().getCover_image())).into(viewHolder.productImage);
        // The regular price and the member price are both passed to MemberPriceView in one call.
        viewHolder.priceView.setPrice(bargainItems.get(position).getProduct_info().getPrice(),
                bargainItems.get(position).getProduct_info().getPrice_member());
        viewHolder.sellNumView.setText("已售" + bargainItems.get(position).getProduct_info().getSell_num());
        // A new nested adapter is built on every bind from this item's bargain list, so a recycled
        // row shows only the current item's bargains.
        ProductBargainAdapter bargainAdapter = new ProductBargainAdapter(context, bargainItems.get(position).getBargain_list());
        viewHolder.bargainListView.setExpanded(true);
        viewHolder.bargainListView.setAdapter(bargainAdapter);
        // Both listeners are recreated with the current position on each bind; old listeners on a
        // recycled row would still point at the position it showed before.
        viewHolder.bargainListView.setOnItemClickListener(new ProductBargainItemClickListener(this, position));
        viewHolder.productLayout.setOnClickListener(new ProductBargainOpenListener(this, position));
        return convertView;
    }

    /**
     * Caches the child views found once for each inflated row, so a recycled row needs no new
     * lookups.
     */
    private class BargainViewHolder {
        public TextView nameView;
        public MemberPriceView priceView;
        public TextView sellNumView;
        public ImageView productImage;
        public ExpandableHeightListView bargainListView;
        public RelativeLayout productLayout;
    }
}
