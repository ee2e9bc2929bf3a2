package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.ResultCallback;

public class PostMenuHandler implements ResultCallback {
    public final ForumPostInfoActivity activity;
    public final int groupIndex;
    public final int itemIndex;

    public PostMenuHandler(ForumPostInfoActivity activity, int groupIndex, int itemIndex) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onResult(Object result) {
        ForumPostInfoActivity.invokeReportContent(activity, (String) result, groupIndex, itemIndex);
    }
}
