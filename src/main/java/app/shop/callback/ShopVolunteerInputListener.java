/*
 * Links the edit-text dialog to the volunteer screen: submitted text goes straight to
 * ShopVolunteerActivity.invokeSubmit, and the OK callback does nothing.
 */
package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopVolunteerActivity;

import app.ui.dialog.EditTextDialog;

public class ShopVolunteerInputListener implements EditTextDialog.EditListener {
    public final ShopVolunteerActivity activity;

    public ShopVolunteerInputListener(ShopVolunteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        ShopVolunteerActivity.invokeSubmit(this.activity, content);
    }

    @Override
    public void onOk() {
    }
}
