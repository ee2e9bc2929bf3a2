/*
 * Stores the contact ID submitted in the weixin dialog into weixinText, the last field that
 * submitApply checks before it posts the application.
 */
package app.adopt.ui;

import app.ui.dialog.EditTextDialog;

public class WeixinInputListener implements EditTextDialog.EditListener {

    public final FensavelIndexFragment fragment;

    public WeixinInputListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {

    }
    @Override
    public void onSubmit(String value) {
        fragment.weixinText.setText(value);
    }
}
