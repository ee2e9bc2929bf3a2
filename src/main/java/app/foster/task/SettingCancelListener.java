/*
 * Dialog click listener for the settings screen's cancel choice. Its onClick is empty, so picking
 * it changes no state.
 */
package app.foster.task;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.service.foster.FosterMySettingActivity;

public class SettingCancelListener implements DialogInterface.OnClickListener {
    public final FosterMySettingActivity activity;

    public SettingCancelListener(FosterMySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
