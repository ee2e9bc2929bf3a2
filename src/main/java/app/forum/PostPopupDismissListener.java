/*
 * Sets the window alpha back to 1.0 through UiUtil.setWindowAlpha whenever a popup on the post
 * detail screen is dismissed.
 */
package app.forum;

import android.widget.PopupWindow;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.util.UiUtil;

public class PostPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ForumPostInfoActivity activity;

    public PostPopupDismissListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UiUtil.setWindowAlpha(1.0f, activity.context);
    }
}
