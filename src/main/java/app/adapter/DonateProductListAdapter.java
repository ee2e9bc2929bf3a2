/*
 * Binds a list of DonateProduct beans to rows inflated from item_donate_product, and keeps each
 * row's child views in a ViewHolder stored as the view's tag. Each bind fills the text fields from
 * the item at that position and starts two Glide loads: the cover comes from a URL that ImageUrls
 * builds from the stored cover path, and the donor avatar comes from a URL built from the donor
 * uid.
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
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.CircleImageView;

import java.util.List;

import app.util.ImageUrls;
import com.bumptech.glide.Glide;

/**
 * Adapter for donated products. Each row shows the name, cover, donor avatar, author, score, price
 * and discount.
 */
public class DonateProductListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<DonateProduct> items;

    private Context context;
    public DonateProductListAdapter(Context context, List<DonateProduct> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        // Kept for the Glide requests made in getView.
        this.context=context;
    }

    /**
     * Holds the child views so findViewById runs once per inflated row rather than on every bind.
     */
    static class ViewHolder {
        public TextView title;
        public TextView author;
        public TextView score;
        public TextView price;
        public TextView discount;
        public ImageView cover;
        public CircleImageView avatar;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor is null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so code that needs the product must index the list it passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Unlike the sibling adapters, it returns the position as the id, while getItem still
        // returns null.
        return position;
    }

    /**
     * Reads items.get(position) once per field, so the position must stay below items.size() for
     * the whole bind.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            // Inflated with a null parent, so layout_ attributes on the layout root are not
            // resolved against the list.
            view = inflater.inflate(R.layout.item_donate_product, null);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.author = (TextView) view.findViewById(R.id.tv_author);
            holder.score = (TextView) view.findViewById(R.id.tv_score);
            holder.cover = (ImageView) view.findViewById(R.id.iv_cover);
            holder.avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
            holder.price = (TextView) view.findViewById(R.id.tv_price);
            holder.discount = (TextView) view.findViewById(R.id.tv_discount);
            view.setTag(holder);
        }
        // Runs on both fresh and recycled rows, so the tag must always be a ViewHolder. A recycled
        // view inflated elsewhere would fail this cast.
        holder = (ViewHolder) view.getTag();

        // 标题
        holder.title.setText(items.get(position).getName());

        // 封面
        Glide.with(context).load(ImageUrls.rawImageUrl(items.
                get(position).getCover_image())).into(holder.cover);

        // 头像
        Glide.with(context).load(ImageUrls.
                avatarUrlForUid(items.get(position).getDonate_uid())).into(holder.avatar);

        // 作者
        holder.author.setText(items.get(position).getAuthor_name());
        // 分数
        holder.score.setText("豆瓣评分 " + items.get(position).getScore());
        // 价格
        holder.price.setText("￥" + items.get(position).getPrice());
        // 折扣
        holder.discount.setText(items.get(position).getDiscount() + "折");
        // Price and discount are concatenated as raw values, so a price of 12.5 shows as "￥12.5"
        // and a discount of 8 as "8折".
        return view;
    }
}
