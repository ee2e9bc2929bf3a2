/*
 * Hides WebCommonActivity's loading indicator once page progress goes above 98, which on the 0–100
 * scale means at 99 or 100. Later updates in that range call it again.
 */
package app.activity.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravodor.mobile.activity.common.WebCommonActivity;

public class WebCommonChromeClient extends WebChromeClient {
    public final WebCommonActivity activity;

    public WebCommonChromeClient(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress > 98) {
            activity.hideLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
