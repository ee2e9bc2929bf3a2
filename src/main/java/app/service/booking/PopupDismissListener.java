/*
 * When a popup on the service detail screen closes, restores the window alpha to 1f, which is full
 * opacity, removing any dimming applied to the window.
 */
package app.service.booking;

import android.widget.PopupWindow;

import com.dravodor.mobile.activity.service.ServiceDetailActivity;

import app.util.UiUtil;

/**
 * 弹出层隐藏
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ServiceDetailActivity activity;

    public PopupDismissListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UiUtil.setWindowAlpha(1f, activity.context);
    }
}
