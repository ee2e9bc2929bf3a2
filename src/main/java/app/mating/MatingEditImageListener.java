/*
 * Connects the image grid's add and delete buttons to the mating edit screen's static pick and
 * remove helpers.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.adapter.ImageGridAdapter;

/**
 * Adding from the grid always clears the cover flag, so the picked image goes to the album.
 */
public class MatingEditImageListener implements ImageGridAdapter.OnImageActionListener {

    public final MatingEditActivity activity;

    public MatingEditImageListener(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // Set first, so a value left true by an earlier cover pick is not carried into this pick.
        activity.pickingCover = false;
        MatingEditActivity.doPickImage(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // The grid position is passed on unchanged.
        MatingEditActivity.doRemovePhoto(activity, position);
    }
}
