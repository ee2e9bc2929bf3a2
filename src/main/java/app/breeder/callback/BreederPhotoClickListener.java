/*
 * On a banner tap, stores the photo list in the ActivityUtils singleton and opens
 * PhotoShowActivity at the tapped index. Only the index travels in the intent, while the list
 * itself goes through the singleton.
 */
package app.breeder.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.activity.common.PhotoShowActivity;

import java.util.List;

import app.manager.ActivityUtils;
import com.youth.banner.listener.OnBannerClickListener;

public class BreederPhotoClickListener implements OnBannerClickListener {

    public final BreederProfileOldActivity activity;
    public final List photos;

    public BreederPhotoClickListener(BreederProfileOldActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void OnBannerClick(int position) {
        // Init is called on every click, before getInstance.
        ActivityUtils.init(activity.context);
        ActivityUtils.getInstance().setPhotoList(photos);
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // The index is shifted down by one, so a click reported as position 1 opens index 0 and
        // position 3 opens index 2.
        intent.putExtra("position", position - 1);
        activity.context.startActivity(intent);
    }
}
