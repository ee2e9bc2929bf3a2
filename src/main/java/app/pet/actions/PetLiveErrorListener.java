/*
 * Player error callback for the live screen that logs each error code and then chooses a reaction
 * based on that code.
 */
package app.pet.actions;

import android.util.Log;

import app.util.UiUtil;
import com.pili.pldroid.player.PLOnErrorListener;
import com.dravodor.mobile.activity.dravodor.PetLiveActivity;

public class PetLiveErrorListener implements PLOnErrorListener{
    public final PetLiveActivity activity;

    public PetLiveErrorListener(PetLiveActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onError(int errorCode){
        Log.e("VideoPlayerActivity", "Error happened, errorCode = " + errorCode);
        // Code -4 shows a toast and returns true without finishing the activity. Code -3 only logs
        // and returns false. Codes -5 and -2, and every unlisted code, show a toast ending in
        // 切换播放器 (switch player), then finish the activity and return true.
        switch (errorCode){
            case -5:
                UiUtil.showToast(activity.context, "缓存失败，切换播放器");
                break;
            case -4:
                // shown without closing the player
                UiUtil.showToast(activity.context, "播放失败，切换播放器");
                return true;
            case -3:
                Log.e("VideoPlayerActivity", "IO Error!");
                return false;
            case -2:
                UiUtil.showToast(activity.context, "视频打开失败，切换播放器");
                break;
            default:
                UiUtil.showToast(activity.context, "未知错误 ，切换播放器");
                break;
        }
        activity.finish();
        return true;
    }
}
