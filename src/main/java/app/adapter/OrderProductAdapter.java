/*
 * Renders an order's products as recycled rows showing name, formatted price, quantity, optional
 * option text, a cover image and an attachment-edit button. Row views are cached in a holder
 * stored as the view tag. The static getProducts and getContext accessors give code outside the
 * adapter access to its list and context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.PriceFormatter;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderProduct;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

  public Context context;
  public List<OrderProduct> items = null;


  public OrderProductAdapter(Context context, List<OrderProduct> datas) {
    this.context = context;
    this.items = datas;
  }

  /**
   * This returns the adapter's own list by reference, so changes made through it affect what
   * getView shows.
   */
  public static List<OrderProduct> getProducts(OrderProductAdapter adapter) {
    return adapter.items;
  }

  public static Context getContext(OrderProductAdapter adapter) {
    return adapter.context;
  }

  @Override
  public int getCount() {
    return items.size();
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
  public View getView(int position, View v, ViewGroup arg2) {
    OrderProductViewHolder holder = null;
    if (v == null) {
      holder = new OrderProductViewHolder();
      v = LayoutInflater.from(context).inflate(R.layout.item_order_product, null);
      holder.name = (TextView) v.findViewById(R.id.tv_name);
      holder.price = (TextView) v.findViewById(R.id.tv_price);
      holder.count = (TextView) v.findViewById(R.id.tv_count);
      holder.option = (TextView) v.findViewById(R.id.tv_option);
      holder.image = (ImageView) v.findViewById(R.id.iv_product);
      holder.attachEdit = (TextView) v.findViewById(R.id.tv_attach_edit);
      v.setTag(holder);
    } else {
      holder = (OrderProductViewHolder) v.getTag();
    }
    // Null or empty options hide the option line; both branches set visibility because recycled
    // rows keep their last state.
    if (items.get(position).getOptions() == null || items.get(position).getOptions().equals("")) {
      holder.option.setVisibility(View.GONE);
    } else {
      holder.option.setVisibility(View.VISIBLE);
      holder.option.setText(items.get(position).getOptions());
    }
    // The edit button appears only for a positive attach_id; zero or a negative id hides it.
    if (items.get(position).getAttach_id() > 0) {
      holder.attachEdit.setVisibility(View.VISIBLE);
    } else {
      holder.attachEdit.setVisibility(View.GONE);
    }
    holder.name.setText(items.get(position).getProduct_name());
    holder.price.setText(PriceFormatter.format(items.get(position).getPrice()));
    holder.count.setText("x" + items.get(position).getCount());
    // The cover image path is appended to a fixed host prefix, so it must be a relative path.
    Glide.with(context)
        .load("http://static.images.example/" + items.get(position).getCover_image())
        .into(holder.image);
    // A new listener is attached on every bind, so a recycled button always refers to this row's
    // position and not to the row it was first bound to.
    holder.attachEdit.setOnClickListener(new OrderProductClickListener(this, position));
    return v;

  }

  private class OrderProductViewHolder {

    public TextView name;
    public TextView price;
    public TextView count;
    public TextView option;
    public TextView attachEdit;
    public ImageView image;
  }
}
