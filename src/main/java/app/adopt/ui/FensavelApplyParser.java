/*
 * Parses the apply reply on the UI thread. Return code 1000 switches the fragment from its form
 * layout to its fill layout, and any other code toasts return_info. Parse errors are dropped
 * silently, which leaves the form showing.
 */
package app.adopt.ui;

import android.view.View;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the submit response: on success it hides the form and shows the filled view.
 */
public class FensavelApplyParser implements Runnable {
    public final FensavelApplyCallback owner;
    public final String json;

    public FensavelApplyParser(FensavelApplyCallback fensavelDetailCallback, String str) {
        this.owner = fensavelDetailCallback;
        this.json = str;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            if (jSONObject.getInt("return_code") == 1000) {
                // GONE, so the form also stops taking up space in the layout.
                owner.fragment.formLayout.setVisibility(View.GONE);
                owner.fragment.fillLayout.setVisibility(View.VISIBLE);
            } else {
                // A reply without return_info throws here and the exception is swallowed, so the
                // user gets no feedback.
                UiUtil.showToast(owner.fragment.context, jSONObject.getString("return_info"));
            }
        } catch (Exception ex) {
        }
    }
}
