/*
 * Hides the confirm screen's loading indicator once its WebView reports the page as almost fully
 * loaded.
 */
package app.adopt.sender.callback;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendConfirmActivity;

public class SendConfirmWebChromeClient extends WebChromeClient {

	public final AdoptSendConfirmActivity activity;

	public SendConfirmWebChromeClient(AdoptSendConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView webview, int newProgress) {
		Log.e("newProgress", "newProgress = " + newProgress);
		// Progress runs from 0 to 100, so this fires at 99 and 100 and may call hideLoading more
		// than once for one page.
		if (newProgress > 98) {
			activity.hideLoading();
		}
	}
}
