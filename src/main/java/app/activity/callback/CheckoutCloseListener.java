/*
 * Click handler that closes the checkout success screen by finishing its activity, with no other
 * cleanup.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.CheckoutSuccActivity;

public class CheckoutCloseListener implements View.OnClickListener {

    private final CheckoutSuccActivity activity;

    public CheckoutCloseListener(CheckoutSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
