/*
 * Copies the WeChat contact from the profile activity's breederInfo to the system clipboard as
 * plain text and shows a fixed confirmation toast; the obj passed to onResult is ignored.
 */
package app.fensavel.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

import app.callback.ResultCallback;
import app.util.UiUtil;

/**
 * Callback that copies the breeder's WeChat ID to the system clipboard.
 */
public class CopyWeixinCallback implements ResultCallback {

    public final FensavelPetbuyProfileActivity activity;

    public CopyWeixinCallback(final FensavelPetbuyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        ClipboardManager clipboard = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the copied text is read from breederInfo at the
        // moment of the call, so breederInfo must already be set.
        ClipData clip = ClipData.newPlainText("Label",
                activity.breederInfo.getContact_weixin());
        clipboard.setPrimaryClip(clip);
        UiUtil.showToast(activity.context, "复制成功");
    }

}
