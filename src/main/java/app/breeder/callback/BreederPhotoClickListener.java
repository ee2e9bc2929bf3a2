package app.breeder.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.activity.common.PhotoShowActivity;

import java.util.List;

import app.common.ActivityUtils;
import d.p.a.a.a_2;

/**
 * Hands the photo list to the shared photo cache before the viewer opens, so the viewer reads it
 * from there.
 */
public class BreederPhotoClickListener implements a_2 {

    public final BreederProfileOldActivity activity;
    public final List photos;

    public BreederPhotoClickListener(BreederProfileOldActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void a(int position) {
        ActivityUtils.prepare(activity.context);
        ActivityUtils.getPhotoCache().setPhotos(photos);
        Intent intent = new Intent(activity.context, PhotoShowActivity.class);
        // The click position is one past the photo index, e.g. a click at 3 opens photo 2.
        intent.putExtra("position", position - 1);
        activity.context.startActivity(intent);
    }
}
