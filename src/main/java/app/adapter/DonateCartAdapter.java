/*
 * Binds a list of DonateProduct rows to the item_donate_cart layout for a list widget, showing
 * each product's name, price, cover thumbnail and a checked or unchecked select icon. Each getView
 * call attaches fresh click listeners built from the adapter and the row position. The static
 * accessors let those package-level listeners read the adapter's private context, product list and
 * ItemActionListener when a tap happens. setProducts swaps the backing list without redrawing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.price.MemberPriceView;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

public class DonateCartAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, but the constructor and setProducts replace it with the caller's
     * list, which the adapter then reads directly. A null list must not be passed, since getCount
     * calls size on it.
     */
    private List<DonateProduct> products = new ArrayList<>();
    private ItemActionListener listener;

    public DonateCartAdapter(Context context, List<DonateProduct> products, ItemActionListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    /**
     * Static accessors give package-level click listeners such as ProductClickListener access to
     * private state. They return the live references, so a listener sees any list set later
     * through setProducts.
     */
    public static ItemActionListener getListener(DonateCartAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(DonateCartAdapter adapter) {
        return adapter.context;
    }

    public static List<DonateProduct> getProducts(DonateCartAdapter adapter) {
        return adapter.products;
    }

    @Override
    public int getCount() {
        return products.size();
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

        // A new row inflates the layout once and caches its child views in a holder stored as the
        // view tag. A recycled row reuses that holder, so findViewById runs only on first
        // inflation.
        DonateCartViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new DonateCartViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_donate_cart, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.priceView = (MemberPriceView) convertView.findViewById(R.id.mp_price);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.reduceButton = (Button) convertView.findViewById(R.id.btn_reduce);
            viewHolder.addButton = (Button) convertView.findViewById(R.id.btn_add);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.btn_delete);
            viewHolder.productImageView = (ImageView) convertView.findViewById(R.id.iv_product);
            viewHolder.selectView = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DonateCartViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(products.get(position).getName());
        viewHolder.priceView.setPrice(products.get(position).getPrice(), products.get(position).getPrice());
        // Both branches set the icon because a recycled row still shows the previous item's
        // selection state.
        if (products.get(position).isCart_select()) {
            viewHolder.selectView.setImageResource(R.drawable.icon_check_select);
        } else {
            viewHolder.selectView.setImageResource(R.drawable.icon_check_normal);
        }
        Glide.with(context).load(ImageUrls.thumbUrl(products.get(position).getCover_image())).into(viewHolder.productImageView);
        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        viewHolder.deleteView.setOnClickListener(new DonateCartDeleteClickListener(this, position));
        viewHolder.selectView.setOnClickListener(new DonateCartSelectClickListener(this, position));
        viewHolder.productImageView.setOnClickListener(new DonateProductClickListener(this, position));
        viewHolder.nameView.setOnClickListener(new ProductClickListener(this, position));
        return convertView;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setProducts(List<DonateProduct> products) {
        this.products = products;
    }

    private class DonateCartViewHolder {

        public TextView nameView;
        public MemberPriceView priceView;
        public TextView countView;
        public Button reduceButton;
        public Button addButton;
        public ImageView productImageView;
        public ImageView deleteView;
        public ImageView selectView;
    }

    /**
     * Receives the position of the row to remove or to select or unselect.
     */
    public interface ItemActionListener {

        void onToggleSelect(int position);

        void onDelete(int position);
    }
}
