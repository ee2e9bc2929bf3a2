/*
 * Fills one coupon card per CouponInfo with the name, discount, minimum spend, expiry date and
 * points cost. Row views are reused through a holder stored in the view tag. Each bind attaches a
 * new RewardCouponClickListener, built with this adapter and the row's position, to the exchange
 * button. getItem returns null, so callers index coupons themselves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CouponInfo;

import app.util.DateUtil;

import java.util.List;

/**
 * 优惠券
 */
public class RewardCouponAdapter extends BaseAdapter {

    /**
     * Callback for row actions; actionId says which control fired and position gives the row.
     */
    public interface ItemActionListener {
        void onItemAction(int actionId, int position);
    }

    public Context context;
    public LayoutInflater inflater;
    /**
     * Backs getCount and getView by reference. The list is not copied, so it must be non-null, and
     * changes show after a refresh.
     */
    public List<CouponInfo> coupons;
    /**
     * Stored as given and never called inside this class; it is public so other classes can reach
     * it.
     */
    public ItemActionListener listener;

    public RewardCouponAdapter(Context context, List<CouponInfo> coupons, ItemActionListener listener) {
        // The inflater is built once from the constructor context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.coupons = coupons;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder with all six text views is made only for a new view, so findViewById runs once
        // per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reward_coupon, null);
            CouponViewHolder holder = new CouponViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.expireView = (TextView) convertView.findViewById(R.id.tv_expire_time);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.discountView = (TextView) convertView.findViewById(R.id.tv_discount);
            holder.limitPriceView = (TextView) convertView.findViewById(R.id.tv_limit_price);
            holder.exchangeView = (TextView) convertView.findViewById(R.id.btn_exchange);
            convertView.setTag(holder);
        }

        CouponViewHolder holder = (CouponViewHolder) convertView.getTag();

        CouponInfo couponInfo = coupons.get(position);
        holder.nameView.setText(couponInfo.getName());
        // The + "" turns the number into text; a bare int passed to setText would be taken as a
        // resource id.
        holder.discountView.setText(couponInfo.getDiscount() + "");
        // The number is placed between fixed prefix and suffix text by string concatenation, so it
        // appears exactly as Java prints its type.
        holder.limitPriceView.setText("满" + couponInfo.getLimit_price() +"使用");
        holder.expireView.setText("截至日期：" + DateUtil.formatDateWithSeparator(couponInfo.getExpire_time(), "."));
        holder.descriptionView.setText(couponInfo.getDescription());

        // The points value is concatenated before the label, so the button text always starts with
        // the number.
        holder.exchangeView.setText(couponInfo.getReward_points() + "积分兑换");

        // The listener is rebound each time so that the position matches the current row.
        holder.exchangeView.setOnClickListener(new RewardCouponClickListener(this, position));
        return convertView;
    }

    static class CouponViewHolder {
        public TextView nameView;
        public TextView expireView;
        public TextView descriptionView;
        public TextView discountView;
        public TextView limitPriceView;
        public TextView exchangeView;
    }
}
