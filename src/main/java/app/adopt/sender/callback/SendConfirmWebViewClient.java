/*
 * Keeps navigation on the send confirmation page inside its WebView by loading each requested URL
 * into the same view.
 */
package app.adopt.sender.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendConfirmActivity;

public class SendConfirmWebViewClient extends WebViewClient {

	public final AdoptSendConfirmActivity activity;

	public SendConfirmWebViewClient(AdoptSendConfirmActivity activity) {
		this.activity = activity;
	}

	// 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		
		// Having loaded the URL here, returning true tells the WebView the request is handled, so
		// it is not loaded a second time.
		return true;
	}
}
