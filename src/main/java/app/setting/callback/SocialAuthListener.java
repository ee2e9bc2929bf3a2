/*
 * Receives the third-party login result on the settings screen. On success it binds the returned
 * uid as account id 0. Errors and cancellation only show a long toast.
 */
package app.setting.callback;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravodor.mobile.activity.setting.SettingActivity;

import java.util.Map;

public class SocialAuthListener implements UMAuthListener {
    public final SettingActivity activity;

    public SocialAuthListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> maps) {
        // Map.get returns null for an absent uid key, and that null is passed on to
        // bindAccountById.
        String uid = maps.get("uid");
        activity.bindAccountById(uid, 0);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // A throwable whose message is null prints as the text null in this toast.
        Toast.makeText(activity.context, "绑定失败：" + throwable.getMessage(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(activity.context, "取消了", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
