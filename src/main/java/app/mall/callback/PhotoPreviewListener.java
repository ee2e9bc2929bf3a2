/*
 * Opens the full-screen photo viewer when a banner image on the product detail page is tapped. The
 * product's photo list is handed over through ActivityUtils, not through the intent.
 */
package app.mall.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.manager.ActivityUtils;
import app.util.AppCatalogs;

public class PhotoPreviewListener implements com.youth.banner.listener.OnBannerClickListener {

    public final ProductDetailActivity activity;

    public PhotoPreviewListener(ProductDetailActivity act) {
        activity = act;
    }

    @Override
    public void OnBannerClick(int pos) {
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // Banner positions are treated as starting at 1, so tapping the first image (pos 1) opens
        // the viewer at index 0.
        intent.putExtra("position", pos - 1);
        // ActivityUtils is initialised with the context before getInstance is used to store the
        // photo list.
        ActivityUtils.init(activity.context);
        ActivityUtils.getInstance().setPhotoList(AppCatalogs.toNodeFiles(activity.photoUrls));
        activity.context.startActivity(intent);
    }
}
