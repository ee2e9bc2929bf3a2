/*
 * Dialog listener for the open status choice. It compares the chosen item index with the current
 * is_open, and sends it through updateStatusTask only when they differ.
 */
package app.foster.task;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.service.foster.FosterMySettingActivity;

import java.util.HashMap;

public class SettingOpenListener implements DialogInterface.OnClickListener {
    public final FosterMySettingActivity activity;

    public SettingOpenListener(FosterMySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.fosterInfo.getIs_open() != which) {
            HashMap<String, String> params = new HashMap<>();
            // For example, picking item 1 while is_open is 0 sends is_open "1"; picking 0 again
            // sends nothing.
            params.put("is_open", which + "");
            FosterMySettingActivity.updateStatusTask(activity, params);
        }
    }
}
