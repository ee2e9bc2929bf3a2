/*
 * Sets the window alpha back to 1.0 when a popup on the product detail page closes, so the page is
 * drawn at full opacity again.
 */
package app.mall.callback;

import android.widget.PopupWindow;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.util.UiUtil;

public class ProductDetailDismissListener implements PopupWindow.OnDismissListener {

    public final ProductDetailActivity activity;

    public ProductDetailDismissListener(ProductDetailActivity act) {
        activity = act;
    }

    @Override
    public void onDismiss() {
        UiUtil.setWindowAlpha(1.0f, activity.context);
    }
}
