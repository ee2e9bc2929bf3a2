/*
 * Binds the mall home page's brand items to rows that show a title, a cover image, a member-aware
 * price, the sold count and a description. getView inflates a row only when none is recycled and
 * caches its five child views in a ViewHolder tag. The image URL comes from ImageUrls and is
 * loaded by Glide. Both the regular price and the member price go to MemberPriceView.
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
import com.dravodor.mobile.bean.MallIndexBrand;
import com.dravodor.mobile.view.price.MemberPriceView;

import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

public class MallIndexBrandAdapter extends BaseAdapter
{
  public Context context;

  /**
   * The constructor always replaces this default list with the caller's list.
   */
  public List<MallIndexBrand> brands = new ArrayList<MallIndexBrand>();

  public MallIndexBrandAdapter(Context context, List<MallIndexBrand> brands)
  {
    this.context = context;
    this.brands = brands;
  }

  @Override
  public int getCount()
  {
    return brands.size();
  }

  @Override
  public Object getItem(int position)
  {
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0;
  }

  private class ViewHolder
  {
    public TextView titleView;
    public MemberPriceView priceView;
    public TextView sellNumView;
    public ImageView imageView;
    public TextView descView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    ViewHolder holder;

    if (convertView == null)
    {
      holder = new ViewHolder();
      // The row layout is inflated without a parent. The views found below are kept in the holder
      // so recycled rows skip these lookups.
      view = LayoutInflater.from(context).inflate(R.layout.item_mall_index_brand, null);

      holder.titleView = (TextView) view.findViewById(R.id.tv_name);
      holder.priceView = (MemberPriceView) view.findViewById(R.id.mp_price);
      holder.sellNumView = (TextView) view.findViewById(R.id.tv_sell_num);
      holder.imageView = (ImageView) view.findViewById(R.id.iv_product);
      holder.descView = (TextView) view.findViewById(R.id.tv_description);

      view.setTag(holder);
    }
    else
    {
      view = convertView;
      holder = (ViewHolder) view.getTag();
    }

    holder.titleView.setText(brands.get(position).getTitle());
    // Unlike the adapters that add a fixed host prefix, this one builds the image URL with
    // ImageUrls.normalImageUrl.
    Glide.with(context).load(ImageUrls.normalImageUrl(brands.get(position).getCover_image())).into(holder.imageView);
    // The view gets both prices, so this adapter does not choose between them, unlike
    // ConsultProductAdapter.
    holder.priceView.setPrice(brands.get(position).getPrice(), brands.get(position).getPrice_member());
    // The literal "已售" ("sold") is put before the server-supplied sell_des text, so a sell_des of
    // "120" reads "已售120".
    holder.sellNumView.setText("已售" + brands.get(position).getSell_des());
    holder.descView.setText(brands.get(position).getDescription());

    return view;
  }

}
