/*
 * Connects the image grid's buttons to the publishing activity. The add cell opens media choice in
 * IMAGE_PICK_MODE, and a delete icon removes the photo at its grid position through removePhotoAt.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.adapter.ImageGridAdapter;

public class PhotoSourceListener implements ImageGridAdapter.OnImageActionListener {

    public final PetDiaryPublishActivity activity;

    public PhotoSourceListener(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        PetDiaryPublishActivity.startMediaChoice(activity, PetDiaryPublishActivity.IMAGE_PICK_MODE);
    }

    @Override
    public void onDeleteClick(int position) {
        PetDiaryPublishActivity.removePhotoAt(activity, position);
    }
}
