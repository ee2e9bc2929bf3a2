/*
 * Dispatches the string chosen from the post menu to the matching action on the post detail
 * activity.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.ResultCallback;

public class PostMenuActionListener implements ResultCallback {
    public final ForumPostInfoActivity activity;

    public PostMenuActionListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a String; another type throws ClassCastException, and null throws
        // NullPointerException at the first equals call.
        String type = (String) result;
        if (type.equals("delete")) {
            ForumPostInfoActivity.invokeShowDeleteDialog(activity);
        } else if (type.equals("collect")) {
            ForumPostInfoActivity.invokeToggleCollect(activity);
        } else if (type.equals("share")) {
            ForumPostInfoActivity.invokeShowSharePopup(activity);
        } else if (type.equals("rec")) {
            ForumPostInfoActivity.invokeRecommendDown(activity);
        } else {
            // Any other value, including an unknown one, opens the report dialog for
            // activity.postId with 0 as the third argument.
            ForumPostInfoActivity.invokeShowReportDialog(activity, activity.postId, 0);
        }
    }
}
