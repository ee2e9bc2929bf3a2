/*
 * Bridges grid actions to the photo screen: the add tile calls pickPhoto, and a delete tap calls
 * deletePhotoAt with the tapped grid position.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import app.adapter.ImageGridAdapter;

public class PetPhotoListener implements ImageGridAdapter.OnImageActionListener {
    public final ComPetPhotoActivity activity;

    public PetPhotoListener(ComPetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        ComPetPhotoActivity.pickPhoto(this.activity);
    }

    @Override
    public void onDeleteClick(int position) {
        ComPetPhotoActivity.deletePhotoAt(this.activity, position);
    }
}
