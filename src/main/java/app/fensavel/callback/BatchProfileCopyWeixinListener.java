/*
 * Copies the batch profile breeder's contact_weixin value to the system clipboard when this
 * ResultCallback fires, then confirms with a toast; the result argument is not used.
 */
package app.fensavel.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

import app.callback.ResultCallback;
import app.util.UiUtil;

public class BatchProfileCopyWeixinListener implements ResultCallback {

    public final FensavelBatchProfileActivity activity;


    public BatchProfileCopyWeixinListener(FensavelBatchProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * activity.breeder is assigned by BatchProfileSuccessTask; if it is still null when this
     * fires, getContact_weixin throws a NullPointerException.
     */
    @Override
    public void onResult(Object result) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", activity.breeder.getContact_weixin());
        // 将ClipData内容放到系统剪贴板里
        clipboard.setPrimaryClip(clipData);
        // The toast reads "copied successfully" and appears only after setPrimaryClip returns.
        UiUtil.showToast(activity.context, "复制成功");
    }

}
