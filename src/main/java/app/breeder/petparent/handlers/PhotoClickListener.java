/*
 * Banner click listener on the profile screen that opens the full-screen photo viewer at the
 * tapped picture, sharing the photo list through ActivityUtils.
 */
package app.breeder.petparent.handlers;

import android.content.Intent;

import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;
import com.dravodor.mobile.activity.common.PhotoShowActivity;

import app.manager.ActivityUtils;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;

/**
 * 点击图片事件处理类
 */
public class PhotoClickListener implements OnBannerClickListener {

    public final PetParentProfileActivity activity;
    public final List photos;

    public PhotoClickListener(PetParentProfileActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void OnBannerClick(int position) {
        ActivityUtils.init(activity.context);
        // The list is handed over through the ActivityUtils instance, not the Intent, so init must
        // run before getInstance.
        ActivityUtils.getInstance().setPhotoList(photos);
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // The viewer index is position minus one, so banner position 1 opens photo 0.
        intent.putExtra("position", position - 1);
        activity.context.startActivity(intent);
    }
}
