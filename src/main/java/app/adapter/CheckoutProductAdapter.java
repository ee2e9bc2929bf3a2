/*
 * Binds ProductInfo items into checkout rows showing name, optional option text, price, quantity
 * and a thumbnail. getView reuses inflated rows through a holder stored as the row's tag, so each
 * bind must set every field it touches. The member price replaces the regular price when the
 * current user has role type 1 or enableMemberPricing has been called, provided the member price
 * is positive.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageUrls;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.view.price.PriceView;

import java.util.ArrayList;
import java.util.List;

public class CheckoutProductAdapter extends BaseAdapter {

  public Context context;
  /**
   * The constructor replaces this with the caller's list by plain assignment, so later changes to
   * that list appear on the next bind; getCount dereferences it, so it must not be null.
   */
  public List<ProductInfo> items = new ArrayList<>();
  public boolean memberPricing = false;


  public CheckoutProductAdapter(Context context, List<ProductInfo> datas) {
    this.context = context;
    this.items = datas;
  }

  /**
   * This is a one-way switch that nothing here resets; rows already drawn keep their old price
   * until they are bound again.
   */
  public void enableMemberPricing() {
    memberPricing = true;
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
    CheckoutProductViewHolder holder = null;
    if (v == null) {
      holder = new CheckoutProductViewHolder();
      v = LayoutInflater.from(context).inflate(R.layout.item_mall_checkout, null);
      holder.name = (TextView) v.findViewById(R.id.tv_name);
      holder.price = (PriceView) v.findViewById(R.id.tv_price);
      holder.count = (TextView) v.findViewById(R.id.tv_count);
      holder.image = (ImageView) v.findViewById(R.id.iv_product);
      holder.option = (TextView) v.findViewById(R.id.tv_option);
      v.setTag(holder);
    } else {
      holder = (CheckoutProductViewHolder) v.getTag();
    }
    holder.name.setText(items.get(position).getName());
    // Null and empty option text both hide the option view; the else branch must set VISIBLE again
    // because a recycled row may have been hidden.
    if (items.get(position).getOptionSelect() == null
        || items.get(position).getOptionSelect().equals("")) {
      holder.option.setVisibility(View.GONE);
    } else {
      holder.option.setVisibility(View.VISIBLE);
      holder.option.setText(items.get(position).getOptionSelect());
    }
    // For example, a role-type-1 user and an item with price 99 and member price 80 sees 80; with
    // member price 0 the regular 99 is shown even for members.
    if ((YMApplication.getInstance().getUserInfo().getCustomer_role_type() == 1 || memberPricing)
        && items.get(position).getPrice_member() > 0d) {
      holder.price.setSmallPrice(items.get(position).getPrice_member(), R.color.font);
    } else {
      holder.price.setSmallPrice(items.get(position).getPrice(), R.color.font);
    }
    holder.count.setText("x" + items.get(position).getCount());
    Glide.with(context)
        .load(ImageUrls.thumbUrl(items.get(position).getCover_image()))
        .into(holder.image);
    return v;

  }

  private class CheckoutProductViewHolder {

    public TextView name;
    public TextView count;
    public TextView option;
    public PriceView price;
    public ImageView image;
  }
}
