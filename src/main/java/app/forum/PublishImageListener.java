/*
 * Connects the image grid of the publish screen to the activity: the add cell opens media choice
 * in MODE_ALBUM, and a delete click removes the image at that grid position.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.adapter.ImageGridAdapter;

public class PublishImageListener implements ImageGridAdapter.OnImageActionListener {
    public final ForumPublishActivity activity;

    public PublishImageListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        ForumPublishActivity.chooseMedia(activity, ForumPublishActivity.MODE_ALBUM);
    }

    @Override
    public void onDeleteClick(int position) {
        ForumPublishActivity.removeImage(activity, position);
    }
}
