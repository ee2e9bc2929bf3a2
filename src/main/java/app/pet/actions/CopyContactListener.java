/*
 * Copies the pet's adopt_sender_contact from the detail screen to the system clipboard when its
 * ResultCallback fires, then shows a fixed confirmation toast; the passed result is never read.
 */
package app.pet.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.callback.ResultCallback;
import app.util.UiUtil;

public class CopyContactListener implements ResultCallback {

    public final PetDetailActivity activity;

    public CopyContactListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // This requires petInfo to have been set by a finished detail load, and the new clip
        // replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText("Label", activity.petInfo.getAdopt_sender_contact()));
        UiUtil.showToast(activity.context, "复制成功");
    }
}
