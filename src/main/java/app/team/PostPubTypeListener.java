/*
 * Connects the image grid to the post screen: the add cell calls chooseMedia with STATE_PICTURE,
 * and a delete icon calls removeImageAt with that cell's grid position.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.adapter.ImageGridAdapter;

public class PostPubTypeListener implements ImageGridAdapter.OnImageActionListener {

    public final TeamPostPubActivity activity;

    public PostPubTypeListener(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        TeamPostPubActivity.chooseMedia(activity, TeamPostPubActivity.STATE_PICTURE);
    }

    @Override
    public void onDeleteClick(int position) {
        TeamPostPubActivity.removeImageAt(activity, position);
    }
}
