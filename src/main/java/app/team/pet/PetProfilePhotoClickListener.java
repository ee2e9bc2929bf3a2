/*
 * Opens PhotoShowActivity for a tapped banner photo. The photo list is placed in the ActivityUtils
 * singleton, and the start index is sent as the position extra.
 */
package app.team.pet;

import android.content.Intent;

import com.dravodor.mobile.activity.common.PhotoShowActivity;
import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;

import app.manager.ActivityUtils;

public class PetProfilePhotoClickListener implements OnBannerClickListener {
    public final ComPetProfileActivity activity;
    public final List photos;

    public PetProfilePhotoClickListener(ComPetProfileActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void OnBannerClick(int position) {
        // init is called with the context before getInstance on every click.
        ActivityUtils.init(this.activity.context);
        ActivityUtils.getInstance().setPhotoList(this.photos);
        Intent pIntent = new Intent(this.activity.context, PhotoShowActivity.class);
        // The banner's position is shifted down by one, so a click at 1 sends index 0.
        pIntent.putExtra("position", position - 1);
        this.activity.context.startActivity(pIntent);
    }
}
