/*
 * Ties one ad record to a feed view's click and passes both to FeedAdView.dispatchNodeClick, which
 * decides what the tap does.
 */
package app.ui.listener;

import android.view.View;

import com.dravodor.mobile.bean.FeedAdInfo;
import com.dravodor.mobile.view.FeedAdView;

public class FeedAdClick implements View.OnClickListener {

    public final FeedAdView feedView;
    public final FeedAdInfo adInfo;

    public FeedAdClick(FeedAdView feedView, FeedAdInfo adInfo) {
        this.feedView = feedView;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View view) {
        FeedAdView.dispatchNodeClick(feedView, adInfo);
    }
}
