/*
 * ResultCallback for the checkout request that moves both outcomes onto the UI thread. On success,
 * PaySuccessTask receives the response; on failure, MessageToastTask receives the response text.
 * The statusCode argument is not used.
 */
package app.pet.actions;

import app.api.ResultCallback;
import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

public class PetBuyCheckoutCallback implements ResultCallback<String>{
    public final PetBuyCheckoutActivity activity;

    public PetBuyCheckoutCallback(PetBuyCheckoutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString){
        activity.runOnUiThread(new PaySuccessTask(this, responseString));
    }

    @Override
    public void onFailure(String statusCode, String responseString){
        activity.runOnUiThread(new MessageToastTask(this, responseString));
    }
}
