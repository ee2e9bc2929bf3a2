/*
 * Shows shopping-cart ProductInfo rows with the name, regular and member price, quantity, optional
 * option text, a selection icon, an edit link shown when attach_id is positive, and a thumbnail.
 * Every bind installs a fresh click listener on each control, built from this adapter and the row
 * position. Those package-level listener classes reach back through the static getters to call
 * CartActionListener, read the product list or navigate. setProducts only swaps the list
 * reference, so the caller must trigger a redraw for rows to change.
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
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.price.MemberPriceView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {
    /**
     * The empty list is only a placeholder; the constructor replaces it with the caller's list.
     */
    private List<ProductInfo> products = new ArrayList<>();
    private Context context;
    private CartActionListener listener;

    public CartAdapter(Context context, List<ProductInfo> products, CartActionListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    // 供同包的监听器访问私有字段
    public static CartActionListener getListener(CartAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the live list rather than a copy, so a listener reading by position sees whatever
     * list setProducts last installed.
     */
    public static List<ProductInfo> getProducts(CartAdapter adapter) {
        return adapter.products;
    }

    public static Context getContext(CartAdapter adapter) {
        return adapter.context;
    }


    /**
     * Each callback receives the row position, an index into the products list at the time the row
     * was bound; the implementer decides how to change the data and refresh the list.
     */
    public interface CartActionListener {
        void onDelete(int position);
        void onIncrease(int position);
        void onDecrease(int position);
        void onToggleSelect(int position);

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
        CartViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new CartViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_cart, null);
            viewHolder.name = (TextView)convertView.findViewById(R.id.tv_name);
            viewHolder.price = (MemberPriceView)convertView.findViewById(R.id.mp_price);
            viewHolder.count = (TextView)convertView.findViewById(R.id.tv_count);
            viewHolder.reduceButton = (Button)convertView.findViewById(R.id.btn_reduce);
            viewHolder.addButton = (Button)convertView.findViewById(R.id.btn_add);
            viewHolder.option = (TextView)convertView.findViewById(R.id.tv_option);
            viewHolder.deleteButton = (ImageView)convertView.findViewById(R.id.btn_delete);
            viewHolder.productImage =(ImageView)convertView.findViewById(R.id.iv_product);
            viewHolder.selectIcon = (ImageView)convertView.findViewById(R.id.iv_select);
            viewHolder.attachEdit = (TextView)convertView.findViewById(R.id.tv_attach_edit);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (CartViewHolder)convertView.getTag();

        }

        viewHolder.name.setText(products.get(position).getName());
        // The price view gets both prices at once, the regular one first and the member one
        // second.
        viewHolder.price.setPrice(products.get(position).getPrice(), products.get(position).getPrice_member());
        viewHolder.count.setText(products.get(position).getCount() + "");

        // Option text counts as absent when it is null or empty; the null test comes first so
        // equals is never called on null, and a recycled row is hidden again in that case.
        if (products.get(position).getOptionSelect() == null || products.get(position).getOptionSelect().equals("")) {
            viewHolder.option.setVisibility(View.GONE);
        } else {
            viewHolder.option.setVisibility(View.VISIBLE);
            viewHolder.option.setText(products.get(position).getOptionSelect());
        }

        // Both branches set an icon, so a recycled row never shows the previous product's
        // selection state.
        if (products.get(position).isCart_select()) {
            viewHolder.selectIcon.setImageResource(R.drawable.icon_check_select);
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.icon_check_normal);
        }

        // The edit link appears only when attach_id is above 0; an id of 0 or less hides it.
        if (products.get(position).getAttach_id() > 0){
            viewHolder.attachEdit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.attachEdit.setVisibility(View.GONE);
        }

        Glide.with(context).load(ImageUrls.thumbUrl(products.get(position).getCover_image())).into(viewHolder.productImage);

        // Listeners are rebuilt on every bind with the current position, so a recycled view never
        // acts on the position it was last bound to.
        viewHolder.deleteButton.setOnClickListener(new CartDeleteClickListener(this, position));
        viewHolder.addButton.setOnClickListener(new CartIncreaseClickListener(this, position));
        viewHolder.reduceButton.setOnClickListener(new CartDecreaseClickListener(this, position));
        viewHolder.selectIcon.setOnClickListener(new CartSelectClickListener(this, position));
        viewHolder.productImage.setOnClickListener(new ProductDetailClickListener(this, position));
        viewHolder.attachEdit.setOnClickListener(new ProductEditClickListener(this, position));
        viewHolder.name.setOnClickListener(new ProductInfoClickListener(this, position));
        // A tap on the price opens the same product detail screen, looked up by pid.
        viewHolder.price.setOnClickListener(new ProductPriceClickListener(this, position));

        return  convertView;
    }

    private class CartViewHolder{
        public TextView name;
        public MemberPriceView price;
        public TextView count;
        public TextView option;
        public Button reduceButton;
        public Button addButton;
        public ImageView deleteButton;
        public ImageView productImage;
        public ImageView selectIcon;
        public TextView attachEdit;
    }

    /**
     * Replaces the list reference only; nothing here tells the list view that the data changed.
     */
    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

}
