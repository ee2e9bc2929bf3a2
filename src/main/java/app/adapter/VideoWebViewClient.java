/*
 * WebView client for the video popup that loads each requested link in the same WebView instead of
 * handing it to another app.
 */
package app.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VideoWebViewClient extends WebViewClient {

    public final PopupVideoClickListener owner;

    public VideoWebViewClient(PopupVideoClickListener popupVideoClickListener) {
        super();
        owner = popupVideoClickListener;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
