/*
 * Renders MallPackProduct entries as rows showing a title made from weight and title, the original
 * price, the description, the specification and a Glide-loaded cover image. Rows reuse a
 * ViewHolder kept in the view tag. The product list is held by reference and read by position on
 * every bind.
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
import com.dravodor.mobile.bean.MallPackProduct;
import com.dravodor.mobile.view.price.PriceView;

import java.util.List;

import com.bumptech.glide.Glide;

public class MallPackProductAdapter extends BaseAdapter {

    public Context context;
    public List<MallPackProduct> products = null;

    public MallPackProductAdapter(Context context, List<MallPackProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_mall_pack_product, null);
            holder.title = (TextView) view.findViewById(R.id.tv_name);
            holder.price = (PriceView) view.findViewById(R.id.pv_price);
            holder.productImage = (ImageView) view.findViewById(R.id.iv_product);
            holder.recommend = (TextView) view.findViewById(R.id.tv_recommend);
            holder.spec = (TextView) view.findViewById(R.id.tv_spec);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The weight is wrapped in brackets ahead of the title; for example, weight 500g and title
        // Cat food give "【500g】Cat food".
        holder.title.setText("【" + products.get(position).getWeight() + "】" + products.get(position).getTitle());
        // The price shown is the value of getPrice_origin.
        holder.price.setSmallPrice(products.get(position).getPrice_origin(), 0);
        holder.recommend.setText(products.get(position).getDescription());
        // Prefixes the specification with a label meaning "Specification:".
        holder.spec.setText("规格：" + products.get(position).getSpecification());

        // cover_image is appended to a fixed host prefix, so the value is used as a path on that
        // host.
        Glide.with(context).load("http://static.imagehost.example/" + products.get(position).getCover_image()).into(holder.productImage);

        return view;
    }

    private class ViewHolder {
        private TextView title, recommend, spec;
        private PriceView price;
        private ImageView productImage;
    }
}
