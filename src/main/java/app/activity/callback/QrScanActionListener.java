/*
 * Click handler on QrScanActivity that passes the click to QrScanActivity.requestGalleryScan,
 * using the activity it was constructed with.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.QrScanActivity;

public class QrScanActionListener implements View.OnClickListener {
    public final QrScanActivity activity;

    public QrScanActionListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QrScanActivity.requestGalleryScan(activity);
    }
}
