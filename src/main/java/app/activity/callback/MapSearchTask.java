package app.activity.callback;

/**
 * Runs the search response through the activity's helper on the UI thread.
 */
public class MapSearchTask implements Runnable {
    public final MapSearchRequestCallback owner;
    public final String response;

    public MapSearchTask(MapSearchRequestCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The helper is created lazily once and then reused on later runs.
        if (owner.activity.progressHelper == null) {
            owner.activity.progressHelper = new com.qiniu.android.storage.UploadManager();
        }
        owner.activity.progressHelper.put(owner.cityName, owner.keyword, response, new MapSearchCallback(this), null);
    }
}
