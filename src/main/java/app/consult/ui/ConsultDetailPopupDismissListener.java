/*
 * When a popup that uses this listener is dismissed, sets the activity window's alpha to 1.0,
 * which is fully opaque.
 */
package app.consult.ui;

import android.widget.PopupWindow;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.util.UiUtil;

/**
 * PopupWindow 关闭监听
 */
public class ConsultDetailPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ConsultDetailActivity activity;

    public ConsultDetailPopupDismissListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UiUtil.setWindowAlpha(1.0f, activity.context);
    }
}
