package app.activity.callback;

import org.json.JSONObject;

import com.dravodor.mobile.activity.common.MapChooseActivity;

/**
 * Called when the map image step finishes.
 */
public class MapSearchCallback implements d.n.a.e.q {
    public final MapSearchTask owner;

    public MapSearchCallback(MapSearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void a(String key, d.n.a.d.w result, JSONObject json) {
        // A null json skips setting the image path, but the result is saved and the screen closed
        // either way.
        if (json != null) {
            MapChooseActivity.setLocImagePath(owner.owner.activity, owner.owner.keyword);
        }
        MapChooseActivity.saveAndFinish(owner.owner.activity);
    }
}
