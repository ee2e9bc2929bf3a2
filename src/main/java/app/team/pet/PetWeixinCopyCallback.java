/*
 * When the result arrives, copies the pet's sender_weixin value to the clipboard as plain text and
 * shows a fixed confirmation toast. The data argument is ignored.
 */
package app.team.pet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import app.callback.ResultCallback;
import app.util.UiUtil;

public class PetWeixinCopyCallback implements ResultCallback {
    public final ComPetProfileActivity activity;

    public PetWeixinCopyCallback(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.activity.pet.getSender_weixin()));
        UiUtil.showToast(this.activity.context, "复制成功");
    }
}
