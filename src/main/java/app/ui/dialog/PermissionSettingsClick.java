/*
 * In settings mode it opens this app's details screen in system settings and leaves the hint
 * dialog open; otherwise it dismisses the dialog. Either way the listener, if present, receives
 * the openSettings flag, so the caller knows which path was taken.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class PermissionSettingsClick implements View.OnClickListener {

    public final PermissionHintDialog hintDialog;

    public PermissionSettingsClick(PermissionHintDialog hintDialog) {
        this.hintDialog = hintDialog;
    }

    @Override
    public void onClick(View view) {
        if (hintDialog.openSettings) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI built from the context's own package name targets this app's details
            // page.
            intent.setData(Uri.fromParts("package", hintDialog.context.getPackageName(), null));
            hintDialog.context.startActivity(intent);
        } else {
            hintDialog.dismiss();
        }
        if (PermissionHintDialog.getListener(hintDialog) != null) {
            PermissionHintDialog.getListener(hintDialog).onSettingsResult(hintDialog.openSettings);
        }
    }
}
