/*
 * Writes the home statistics into ForumFragment. With a return_code of 1000, the twice-parsed data
 * supplies recipe_num and pack_num as text for the two count views; any other code toasts
 * return_info. Exceptions are swallowed, and the pull-refresh indicator stops on every path.
 */
package app.forum2;

import org.json.JSONObject;

import app.util.UiUtil;

public class StatsSuccessRunnable implements Runnable {
    public final StatsCallback callback;
    public final String response;

    public StatsSuccessRunnable(StatsCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resObj = new JSONObject(response);
            if (resObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(resObj.getString("data"));
                callback.fragment.recipeCountText.setText(data.getInt("recipe_num") + "");
                callback.fragment.packCountText.setText(data.getInt("pack_num") + "");
            } else {
                UiUtil.showToast(callback.fragment.getActivity(), resObj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }

        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
