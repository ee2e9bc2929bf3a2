/*
 * Runs on the UI thread to apply the unread-status reply to ForumIndexFragment's category adapter:
 * is_unread equal to 1 shows the marker and any other value hides it.
 */
package app.forum2;

import org.json.JSONObject;

import app.util.UiUtil;

public class UnreadParser implements Runnable {
    public final UnreadCallback callback;
    public final String json;

    public UnreadParser(UnreadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only return_code 1000 updates the marker; other codes show return_info, and parse
            // errors leave it unchanged.
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject jData = new JSONObject(jsonObject.getString("data"));
                if (jData.getInt("is_unread") == 1) {
                    callback.fragment.cateAdapter.setShowUnread(true);
                    callback.fragment.cateAdapter.notifyDataSetChanged();
                } else {
                    callback.fragment.cateAdapter.setShowUnread(false);
                    callback.fragment.cateAdapter.notifyDataSetChanged();
                }
            } else {
                // The toast uses the fragment's current activity as its context.
                UiUtil.showToast(callback.fragment.getActivity(), jsonObject.getString("return_info"));
            }

        } catch (Exception e) {
        }
    }
}
