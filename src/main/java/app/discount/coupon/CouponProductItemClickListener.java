/*
 * Opens ProductDetailActivity for the tapped row of the coupon product list, passing that
 * product's pid as the "pid" extra.
 */
package app.discount.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.discount.CouponProductActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * 优惠券适用商品列表点击监听器。
 */
public class CouponProductItemClickListener implements AdapterView.OnItemClickListener {

    public final CouponProductActivity activity;

    public CouponProductItemClickListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // 进入商品详细页面
        final Intent intent = new Intent(activity.context, ProductDetailActivity.class);
        // The position i indexes activity.products directly, so rows and list entries must match
        // one for one; a tap on the third row reads products.get(2).
        intent.putExtra("pid", activity.products.get(i).getPid());
        activity.startActivity(intent);
    }
}
