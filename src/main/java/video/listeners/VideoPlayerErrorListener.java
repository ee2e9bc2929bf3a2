/*
 * Handles player errors by code. Most codes show a toast, open videoPath as a web page and close
 * the player. -3 is only logged, and -4 only shows a toast. The boolean result is returned to the
 * player.
 */
package video.listeners;

import android.util.Log;

import com.pili.pldroid.player.PLOnErrorListener;
import com.dravodor.mobile.activity.video.VideoPlayerActivity;

import app.util.Navigator;
import app.util.UiUtil;

public class VideoPlayerErrorListener implements PLOnErrorListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

     @Override
    public boolean onError(int errorCode) {
        Log.e("VideoPlayerActivity", "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -3:
                Log.e("VideoPlayerActivity", "IO Error!");
                // -3 returns false without a toast or fallback, leaving the player screen open.
                return false;
            case -2:
                UiUtil.showToast(activity.context,"视频打开失败，切换播放器");
                break;
            case -4:
                UiUtil.showToast(activity.context,"播放失败，切换播放器");
                // -4 returns true right after its toast, so no web page opens and the screen
                // stays.
                return true;
            case -5:
                UiUtil.showToast(activity.context,"缓存失败，切换播放器");
                break;
            default:
                UiUtil.showToast(activity.context,"未知错误 ，切换播放器");
                break;
        }
        // Reached by -2, -5 and any unlisted code such as -1. The same video URL is opened in a
        // web page titled for video playback, and the player closes.
        Navigator.openWebPage(activity.context,"视频播放",  activity.videoPath);
        activity.finish();
        return true;
    }
}
