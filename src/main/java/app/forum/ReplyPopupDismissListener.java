/*
 * Sets the window alpha back to 1.0, full opacity, when the reply popup on the reply detail screen
 * is dismissed.
 */
package app.forum;

import android.widget.PopupWindow;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.util.UiUtil;

public class ReplyPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ForumReplyInfoActivity activity;

    public ReplyPopupDismissListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UiUtil.setWindowAlpha(1.0F, activity.context);
    }
}
