/*
 * Links the reply popup to the detail screen. A pick-image click starts the activity's picker, and
 * a successful reply is added to the list held on the activity without reloading the detail.
 */
package app.consult.ui;

import android.view.View;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;
import com.dravodor.mobile.activity.consult.ConsultIndexActivity;
import com.dravodor.mobile.bean.ConsultReply;

import app.consult.share.ConsultReplyPopup;

/**
 * 回复监听
 */
public class ConsultDetailReplyCallback implements ConsultReplyPopup.ConsultReplyListener {
    public final ConsultDetailActivity activity;

    public ConsultDetailReplyCallback(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImageClicked() {
        ConsultDetailActivity.startPickImage(activity);
    }

    @Override
    public void onReplySuccess(ConsultReply reply) {
        activity.replyDescView.setVisibility(View.GONE);
        activity.replies.add(reply);
        activity.replyAdapter.notifyDataSetChanged();
        // The stored count goes up by one, for example from 3 to 4, and then refreshReplyCount is
        // called to show it.
        activity.consultPost.setReply_num(activity.consultPost.getReply_num() + 1);
        ConsultDetailActivity.refreshReplyCount(activity);

        if (ConsultIndexActivity.instance != null) {
            ConsultIndexActivity.instance.resetToFirstTab();
        }

    }
}
