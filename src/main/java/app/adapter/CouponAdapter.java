/*
 * Binds a list of CouponInfo records to coupon rows in a list widget, and reuses recycled rows
 * through a ViewHolder stored in each row's tag. The constructor keeps the caller's list by
 * reference, so getCount and getView see any later changes to it. For a coupon of type 0 with a
 * nonzero mall type, or of type 2, the row's enter button is shown only while showEnterButton is
 * true. That button is wired to a CouponClickListener, which reads context and coupons back from
 * this adapter.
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

public class CouponAdapter extends BaseAdapter {

    /**
     * Read in getView on every bind; when false, the enter button is hidden on every row, whatever
     * the coupon type.
     */
    public boolean showEnterButton = true;
    public Context context;
    public List<CouponInfo> coupons;
    public LayoutInflater inflater;

    public CouponAdapter(Context context, List<CouponInfo> coupons) {
        this.inflater = LayoutInflater.from(context);
        this.coupons = coupons;
        this.context = context;
    }

    public void setShowEnterButton(boolean showEnter) {
        this.showEnterButton = !showEnter;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        // Only a fresh row is inflated and has its views looked up; a recycled row already carries
        // its holder in the tag, so the read below works in both cases.
        if (view == null) {
            view = inflater.inflate(R.layout.item_coupon_list, null);
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.expireTime = (TextView) view.findViewById(R.id.tv_expire_time);
            holder.description = (TextView) view.findViewById(R.id.tv_description);
            holder.discount = (TextView) view.findViewById(R.id.tv_discount);
            holder.limitPrice = (TextView) view.findViewById(R.id.tv_limit_price);
            holder.enterButton = (TextView) view.findViewById(R.id.btn_enter);
            view.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        CouponInfo coupon = coupons.get(position);

        holder.name.setText(coupon.getName());
        // Concatenating with an empty string turns the discount into text before setText.
        holder.discount.setText("" + coupon.getDiscount());
        // Builds the minimum-spend line, reading as "use when spending over" the coupon's
        // limit_price.
        holder.limitPrice.setText("满" + coupon.getLimit_price() + "使用");
        holder.expireTime.setText("截至日期：" + DateUtil.formatDateWithSeparator(coupon.getExpire_time(), "."));
        holder.description.setText(coupon.getDescription());

        // Type 1 always hides the button, and type 0 hides it when mall_type is 0. For example,
        // type 0 with mall_type 3 and showEnterButton true shows the button labelled for available
        // products, and type 2 shows it labelled for available services.
        if ((coupon.getType() == 0 && coupon.getMall_type() == 0) ||
                coupon.getType() == 1 || !showEnterButton) {
            holder.enterButton.setVisibility(View.GONE);
        } else {
            holder.enterButton.setVisibility(View.VISIBLE);
            if (coupon.getType() == 0) {
                holder.enterButton.setText("查看可用商品");
            } else if (coupon.getType() == 2) {
                holder.enterButton.setText("查看可用服务");
            }
            // A new listener is set on each bind, replacing the one left on a recycled row from
            // its earlier position.
            holder.enterButton.setOnClickListener(new CouponClickListener(this, coupon, position));
        }

        return view;
    }

    static class ViewHolder {
        TextView name, expireTime, discount, limitPrice, description, enterButton;
    }
}
