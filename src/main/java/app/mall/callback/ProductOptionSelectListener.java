/*
 * Receives the quantity, option and color chosen in the product page's cart popup and routes them
 * according to the product's type.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.bean.ProductColor;
import com.dravodor.mobile.bean.ProductOption;

import app.consult.share.ProductCartPopup;

/**
 * isPay is passed through only on the color path.
 */
public class ProductOptionSelectListener implements ProductCartPopup.OnConfirmListener {

    public final ProductDetailActivity activity;
    public final boolean isPay;

    public ProductOptionSelectListener(ProductDetailActivity activity, boolean isPay) { this.activity = activity; this.isPay = isPay; }

    @Override
    public void onConfirm(int n, ProductOption option, int colorIdx, ProductColor color) {
        // Type 2 products go to callSubmitPeriodOrder with the color index. Every other type goes
        // to callApplyOptionSelection with the color object.
        if (activity.productInfo.getType() == 2) {
            ProductDetailActivity.callSubmitPeriodOrder(activity, option, colorIdx, n);
        } else {
            ProductDetailActivity.callApplyOptionSelection(activity, option, n, color, isPay);
        }
    }
}
