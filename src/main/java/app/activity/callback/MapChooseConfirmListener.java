/*
 * Confirm-button handler for MapChooseActivity. It requires a selected place first, then either
 * asks for a map screenshot or returns the choice at once.
 */
package app.activity.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.common.MapChooseActivity;

import app.config.AppState;
import app.util.UiUtil;

public class MapChooseConfirmListener implements View.OnClickListener {
    public final MapChooseActivity activity;

    public MapChooseConfirmListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选择地址确定按钮被点击
        if (MapChooseActivity.getSelectedItem(activity) == null) {
            UiUtil.showToast(activity.context, "请选择地址");
            return;
        }
        // When no image is needed, the selected item goes back through the shared static
        // AppState.poiItem rather than the Intent, which carries no extras. The caller therefore
        // finds the place there after RESULT_OK.
        if (MapChooseActivity.getNeedImage(activity)) {
            MapChooseActivity.callCaptureMapScreenshot(activity);
        } else {
            AppState.poiItem = MapChooseActivity.getSelectedItem(activity);
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
