/*
 * Routes image-grid actions on the identify activity: tapping add starts photo picking, and delete
 * removes the photo at the given position.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.adapter.ImageGridAdapter;

public class IdentifyCallbackAdapter implements ImageGridAdapter.OnImageActionListener {
    public final PetPubIdentifyActivity activity;

    public IdentifyCallbackAdapter(PetPubIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        PetPubIdentifyActivity.pickPhotoNow(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // The position comes from the grid adapter and is passed unchanged to removePhotoAt.
        PetPubIdentifyActivity.removePhotoAt(activity, position);
    }
}
