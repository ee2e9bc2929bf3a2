/*
 * Handles the order button on the adoption square: a logged-in user opens the adoption order list,
 * and anyone else is sent to login or registration.
 */
package app.adopt.square;

import android.content.Intent;
import android.view.View;

import app.util.Navigator;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;
import com.dravodor.mobile.activity.adopt.AdoptOrderListActivity;

public class SquareOrderClickListener implements View.OnClickListener {

    public final AdoptFbSquareActivity activity;

    public SquareOrderClickListener(
            final AdoptFbSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Login state is read from the application instance at click time, so logging in while the
        // screen is open takes effect on the next click.
        if (YMApplication.getInstance().isLoggedIn()) {
            activity.context.startActivity(
                    new Intent(activity.context, AdoptOrderListActivity.class));
        } else {
            Navigator.openLoginOrRegInfo(activity.context);
        }
    }

}
