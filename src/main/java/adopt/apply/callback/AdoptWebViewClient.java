/*
 * Keeps link navigation inside the adopt web activity's WebView instead of handing the link to
 * another app.
 */
package adopt.apply.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravodor.mobile.activity.adopt.apply.AdoptWebActivity;

public class AdoptWebViewClient extends WebViewClient {

    public final AdoptWebActivity activity;

    public AdoptWebViewClient(
            final AdoptWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here tells WebView that the request is handled, so
        // the page opens in this same view.
        view.loadUrl(url);
        return true;
    }

}
