/*
 * Watches page-load progress in the FosterApWebActivity WebView and hides the activity's loading
 * indicator once progress passes 98.
 */
package app.foster.task;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravodor.mobile.activity.service.foster.FosterApWebActivity;

public class ApWebChromeClient extends WebChromeClient
{

	public final FosterApWebActivity activity;

	public ApWebChromeClient(FosterApWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		Log.e("newProgress", "newProgress = " + newProgress);
		// The check is true at 99 and at 100, so hideLoading may run more than once for one page.
		if (newProgress > 98)
		{
			activity.hideLoading();
		}
	}
}
