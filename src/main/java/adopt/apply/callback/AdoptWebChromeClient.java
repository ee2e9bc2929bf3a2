/*
 * Hides the adopt web activity's loading indicator once its WebView reports that the page has
 * nearly finished loading.
 */
package adopt.apply.callback;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravodor.mobile.activity.adopt.apply.AdoptWebActivity;

public class AdoptWebChromeClient extends WebChromeClient {

    public final AdoptWebActivity activity;

    public AdoptWebChromeClient(
            final AdoptWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.e("newProgress", "newProgress = " + newProgress);
        // Progress runs from 0 to 100, so only 99 and 100 pass this test, and the indicator is
        // hidden on each such report.
        if (newProgress > 98) {
            activity.hideLoading();
        }
    }

}
