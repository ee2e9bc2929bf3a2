/*
 * Close-button handler for QrScanActivity. It finishes the activity without setting any result, so
 * the launching screen reappears.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.QrScanActivity;

public class QrScanCloseListener implements View.OnClickListener {
    public final QrScanActivity activity;

    public QrScanCloseListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
