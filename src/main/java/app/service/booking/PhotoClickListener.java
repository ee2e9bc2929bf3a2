/*
 * Opens the full-screen photo viewer when a cover banner image is tapped. Only the index travels
 * in the intent. The photo list is handed over through the ActivityUtils instance before the
 * viewer starts.
 */
package app.service.booking;

import android.content.Intent;

import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;

import app.util.AppCatalogs;

import app.manager.ActivityUtils;

import com.youth.banner.listener.OnBannerClickListener;

/**
 * 图片点击
 */
public class PhotoClickListener implements OnBannerClickListener {

    public final ServiceDetailActivity activity;

    public PhotoClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int position) {
        // 封面图点击
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // The banner position is shifted down by one before it is sent. For example, a tap
        // reported as 1 sends 0.
        intent.putExtra("position", position - 1);
        ActivityUtils.init(activity.context);
        // The list comes from splitting activity.coverImages with AppCatalogs.splitNodeFiles. It
        // is set after init on every click, before the viewer is launched.
        ActivityUtils.getInstance().setPhotoList(AppCatalogs.splitNodeFiles(activity.coverImages));
        activity.context.startActivity(intent);
    }
}
