/*
 * Parses the live-room response on the UI thread and stores the room and its pet list on
 * PetLiveActivity before starting playback. Loading is hidden on every path.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetLiveActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetLiveRoom;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class LiveParseTask implements Runnable {

    public final LiveRequestCallback owner;
    public final String response;

    public LiveParseTask(LiveRequestCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.room = JsonUtil.parseObject(data.getString("live_info"), new PetLiveRoom());
                // Both fields are set before startPlaybackFrom, which is handed the activity; a
                // missing live_info or pet_list throws, and playback does not start.
                owner.activity.pets = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                PetLiveActivity.startPlaybackFrom(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // no-op
        }
        // This call is outside the try, so a parse failure does not leave loading shown.
        owner.activity.hideLoading();
    }
}
