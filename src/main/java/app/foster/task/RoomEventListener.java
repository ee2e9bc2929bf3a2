/*
 * Connects the room image grid to FosterApRoomActivity: the add tile opens the photo picker, and a
 * delete tap removes the image at its grid position through deleteImage.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import app.adapter.ImageGridAdapter;

public class RoomEventListener implements ImageGridAdapter.OnImageActionListener {

    public final FosterApRoomActivity activity;

    public RoomEventListener(FosterApRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        FosterApRoomActivity.openPhotoPicker(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        FosterApRoomActivity.deleteImage(activity, position);
    }
}
