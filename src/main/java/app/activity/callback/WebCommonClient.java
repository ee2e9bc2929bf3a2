/*
 * WebViewClient for WebCommonActivity. Its URL-loading override only returns the superclass
 * result, so link handling stays at the WebView default.
 */
package app.activity.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravodor.mobile.activity.common.WebCommonActivity;

public class WebCommonClient extends WebViewClient {
    public final WebCommonActivity activity;

    public WebCommonClient(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
