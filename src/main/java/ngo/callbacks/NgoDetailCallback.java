/*
 * Bridges the detail request's result to NgoDetailActivity. A reply becomes an NgoDetailResponse
 * and a failure becomes an NgoDetailErrorNotice, and both are run through runOnUiThread so they
 * can touch views.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.api.ResultCallback;

public class NgoDetailCallback implements ResultCallback<String> {

    public final NgoDetailActivity activity ;

    public NgoDetailCallback(NgoDetailActivity activity ) {
        this.activity  = activity ;
    }

    /**
     * Posts the failure to the UI thread, whichever thread delivers it.
     */
    @Override
    public void onFailure(String code, String message) {
        this.activity.runOnUiThread(new NgoDetailErrorNotice(this, message));
    }

    @Override
    public void onSuccess(String result) {
      
       this.activity.runOnUiThread(new NgoDetailResponse(this, result));
		
    }

}
