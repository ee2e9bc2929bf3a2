/*
 * Opens the product detail screen for a tapped banner, passing as the pid extra the pid of the
 * matching entry in the activity's banners list.
 */
package app.mall.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.mall.MallIndexActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * Handles taps on banner items.
 */
public class MallBannerClickListener implements com.youth.banner.listener.OnBannerClickListener {

    public final MallIndexActivity activity;

    public MallBannerClickListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    /**
     * Subtracting one turns the banner position into a list index, so position 1 opens
     * banners.get(0). A position of 0 would make get throw.
     */
    @Override
    public void OnBannerClick(int position) {
        // banner positions start at 1
        activity.startActivity(new Intent(activity.context, ProductDetailActivity.class)
                .putExtra("pid", activity.banners.get(position - 1).getPid()));
    }
}
