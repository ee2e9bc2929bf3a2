package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

public class NgoDetailCallback implements ResultCallback<String> {

    public final NgoDetailActivity activity ;

    public NgoDetailCallback(NgoDetailActivity activity ) {
        this.activity  = activity ;
    }

    /**
     * Called without runOnUiThread, so this touches views on whichever thread delivers the
     * failure.
     */
    @Override
    public void onFailure(String code, String message) {
        UiUtil.showToast(this.activity.context, message);
        this.activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(String result) {
      
       this.activity.runOnUiThread(new NgoDetailResponse(this, result));
		
    }

}
