/*
 * Delegates a click to submitFeedback on the feedback screen; the clicked view is ignored, so any
 * view using it submits.
 */
package app.setting.callback;

import android.view.View;

import com.dravodor.mobile.activity.setting.FeedbackActivity;

public class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
