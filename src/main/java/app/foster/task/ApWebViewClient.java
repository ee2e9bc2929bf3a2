/*
 * Keeps link navigation inside the FosterApWebActivity WebView.
 */
package app.foster.task;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravodor.mobile.activity.service.foster.FosterApWebActivity;

public class ApWebViewClient extends WebViewClient
{

	public final FosterApWebActivity activity;

	public ApWebViewClient(FosterApWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		// Returning true after loadUrl tells the WebView that the URL is handled here, so no other
		// app is asked to open it.
		return true;
	}

}
