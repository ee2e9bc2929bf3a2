/*
 * Answers the media-choice dialog: the gallery option calls chooseMedia with STATE_ALBUM and the
 * camera option calls it with STATE_VIDEO, so chooseMedia receives the chosen source as a state
 * constant.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.ui.dialog.VideoChooseDialog;

public class PostPubStepListener implements VideoChooseDialog.VideoChooseListener {

    public final TeamPostPubActivity activity;

    public PostPubStepListener(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        TeamPostPubActivity.chooseMedia(activity, TeamPostPubActivity.STATE_ALBUM);
    }

    @Override
    public void onCamera() {
        TeamPostPubActivity.chooseMedia(activity, TeamPostPubActivity.STATE_VIDEO);
    }
}
