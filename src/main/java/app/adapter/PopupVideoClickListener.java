/*
 * On click, opens a full-screen popup holding a WebView that loads a video player page for the
 * node detail at the stored position. Context, activity and detail list come from the
 * NodeDetailAdapter's static accessors. A VideoWebViewClient keeps further navigation inside the
 * popup.
 */
package app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import app.config.AppState;
import app.util.UiUtil;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;

public class PopupVideoClickListener implements android.view.View.OnClickListener {

    public final NodeDetailAdapter adapter;
    public final int position;

    public PopupVideoClickListener(NodeDetailAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        WebView webView;
        View view1 = LayoutInflater.from(NodeDetailAdapter.getContext(adapter)).inflate(R.layout.popup_video_player, null, false);
        // Height leaves room for the status bar; the final true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(
                view1,
                AppState.screenWidth, AppState.screenHeight - UiUtil.getStatusBarHeight(NodeDetailAdapter.getContext(adapter)), true);
        // A transparent background is set so taps outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Gravity 17 is Gravity.CENTER, so the popup is centered on the activity's decor view.
        popupWindow.showAtLocation(NodeDetailAdapter.getActivity(adapter).getWindow().getDecorView(), 17, 0, 0);
        webView = (WebView) view1.findViewById(R.id.web_view);
        webView.loadUrl((new StringBuilder("http://www.media.example/index.php/Index/mobile/videoPlayer?did=")).append(((NodeDetail) NodeDetailAdapter.getDetails(adapter).get(position)).getDid()).toString());
        webView.setWebViewClient(new VideoWebViewClient(this));
    }
}
