/*
 * Applies a services reply on the UI thread. When return_code is 1000 it parses "data" as nested
 * JSON, then caches its open_type list through ActivityUtils and shows it.
 */
package app.home;

import org.json.JSONObject;

import app.manager.ActivityUtils;

public class ServiceResponseTask implements Runnable {
  public final ServiceCallback callback;
  public final String responseBody;

  public ServiceResponseTask(ServiceCallback callback, String responseBody) {
    this.callback = callback;
    this.responseBody = responseBody;
  }

  @Override
  public void run() {
    try {
      JSONObject response = new JSONObject(responseBody);
      if (response.getInt("return_code") == 1000) {
        JSONObject data = new JSONObject(response.getString("data"));
        String codes = data.getString("open_type");
        ActivityUtils.getInstance().saveServiceCodes(codes);
        ServiceFragment.applyServiceCodes(callback.fragment, codes);
      }
    } catch (Exception ignored) {
    }

    // Runs whatever happened above, so a bad reply, whose errors are dropped, still stops the
    // spinner.
    callback.fragment.scrollWrap.onRefreshComplete();
  }
}
