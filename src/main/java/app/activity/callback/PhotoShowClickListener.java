/*
 * Click handler that starts the photo screen's download through startDownload, ignoring which view
 * was clicked.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.PhotoShowActivity;

public class PhotoShowClickListener implements View.OnClickListener {

    private final PhotoShowActivity activity;

    public PhotoShowClickListener(PhotoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoShowActivity.startDownload(activity);
    }
}
