package com.dravodor.app.base.listener;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.Navigator;

/**
 * Confirm opens the after-sales tab of the guarantee pages; cancel only closes the dialog.
 */
public class TradeInfoListener implements ConfirmDialog.ConfirmListener {

    public final PetDetailActivity activity;

    public TradeInfoListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Navigator.openPetBuyLevelDesWithType(activity.context);
    }

    @Override
    public void onCancel() {
    }
}
