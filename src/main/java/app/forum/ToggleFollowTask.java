/*
 * Parses the toggle response on the UI thread. followState changes only here, after the server
 * reports code 1000, so a failed request leaves the state as it was.
 */
package app.forum;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Flips followState between 0 and 1 only on server success, then pushes it to the adapter.
 */
public class ToggleFollowTask implements Runnable {
    public final ToggleFollowCallback callback;
    public final String json;
    public ToggleFollowTask(ToggleFollowCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run(){
        // A malformed response is dropped without a message, and followState stays unchanged.
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                // Any value other than 1 becomes 1.
                if (callback.activity.followState == 1) callback.activity.followState = 0;
                else callback.activity.followState = 1;
                // The adapter gets its own copy of the state and must be notified to redraw;
                // without notifyDataSetChanged the old follow display stays on screen.
                callback.activity.postAdapter.setFollowState(callback.activity.followState);
                callback.activity.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
            }
        } catch (Exception ignored){}
    }
}
