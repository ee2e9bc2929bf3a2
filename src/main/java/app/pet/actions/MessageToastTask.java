/*
 * Runnable posted to the UI thread when a checkout request fails. It shows the response message as
 * a toast through the callback's activity and then hides the loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class MessageToastTask implements Runnable{
    public final PetBuyCheckoutCallback checkout;
    public final String message;

    public MessageToastTask(PetBuyCheckoutCallback checkout, String message){
        this.checkout = checkout;
        this.message = message;
    }

    @Override
    public void run(){
        UiUtil.showToast(checkout.activity.context, message);
        checkout.activity.hideLoading();
    }
}
