package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui.dialog.ConfirmDialog;
import app.util.UiUtil;

/**
 * Rating prompt on the my page: confirming opens this app's page in the app market; declining
 * does nothing.
 */
public class OpenMarketCallback implements ConfirmDialog.ConfirmListener {
    public final MyFragment fragment;

    public OpenMarketCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        try {
            Uri uri = Uri.parse("market://details?id=" + fragment.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK launches the market page in its own task, separate from this app's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtil.showToast(fragment.activity, "未找到应用市场");
        }
    }

    @Override
    public void onCancel() {
    }
}
