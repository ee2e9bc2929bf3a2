/*
 * Links the edit-text dialog to the join screen: submitted text goes straight to
 * ShopJoinActivity.invokeSubmit, and the OK callback does nothing.
 */
package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopJoinActivity;

import app.ui.dialog.EditTextDialog;

public class ShopJoinInputListener implements EditTextDialog.EditListener {
    public final ShopJoinActivity activity;

    public ShopJoinInputListener(ShopJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content) {
        ShopJoinActivity.invokeSubmit(this.activity, content);
    }

    @Override
    public void onOk() {
    }
}
