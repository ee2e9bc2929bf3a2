/*
 * Forwards a click on the attached view to submitContent on the edit-text screen; the clicked view
 * itself is not inspected.
 */
package app.setting.callback;

import android.view.View;

import com.dravodor.mobile.activity.setting.EditTextActivity;

public class EditTextClickListener implements View.OnClickListener {
    public final EditTextActivity activity;

    public EditTextClickListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitContent();
    }
}
