/*
 * Sends the image grid's add and delete actions on the foster info screen to static helpers of
 * FosterMyInfoActivity.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.adapter.ImageGridAdapter;

public class FosterMyInfoCallback implements ImageGridAdapter.OnImageActionListener {

    public final FosterMyInfoActivity activity;

    public FosterMyInfoCallback(FosterMyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // coverPicking is reset to false before pickPhotoTask starts.
        activity.coverPicking = false;
        FosterMyInfoActivity.pickPhotoTask(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // The grid position is passed on unchanged as the index of the photo to delete.
        FosterMyInfoActivity.deletePhotoAt(activity, position);
    }
}
