/*
 * Applies the server's answer to a favorite toggle on the UI thread. With return_code 1000 it
 * shows the toast for the action just done and flips the activity's collected flag; otherwise it
 * shows the server's return_info.
 */
package app.forum;

import app.util.UiUtil;

import org.json.JSONObject;

public class FavoriteToggleTask implements Runnable {
    public final PostFavoriteCallback callback;
    public final  String json;
    public FavoriteToggleTask(PostFavoriteCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run(){
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                // The flag still holds the state from before the toggle, so true means the post
                // was just removed from favorites; the flip comes after the toast.
                if (callback.activity.collected) {
                    UiUtil.showToast(callback.activity.context,"取消收藏成功");
                } else {
                    UiUtil.showToast(callback.activity.context,"收藏成功");
                }
                callback.activity.collected = !callback.activity.collected;
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
            }
        } catch (Exception ignored){}
        // This sits outside the try so the refresh finishes even when the JSON fails to parse or
        // lacks a field, which is swallowed silently.
        callback.activity.refreshView.onRefreshComplete();
    }
}
