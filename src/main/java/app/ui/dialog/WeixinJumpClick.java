/*
 * On each click, forwards the KefuDialog given at construction to the static
 * KefuDialog.openWeixinFromDialog helper; it keeps no other state.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Opens WeChat from the customer-service dialog.
 */
public class WeixinJumpClick implements View.OnClickListener {
    public final KefuDialog dialog;

    public WeixinJumpClick(KefuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        KefuDialog.openWeixinFromDialog(dialog);
    }
}
