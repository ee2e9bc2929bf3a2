/*
 * Runs on the UI thread with the body from AdoptShowCallback, and shows the settle layout and its
 * divider line only when return_code is 1000.
 */
package app.pet.publish;

import android.view.View;

import org.json.JSONObject;

public class AdoptButtonsTask implements Runnable {
    public final AdoptShowCallback owner;
    public final String json;

    public AdoptButtonsTask(AdoptShowCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Any other code, or a parse exception (which is swallowed), leaves both views as they
            // were.
            if (new JSONObject(json).getInt("return_code") == 1000) {
                owner.activity.settleLayout.setVisibility(View.VISIBLE);
                owner.activity.settleLineView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }
}
