/*
 * Receives the result of the services request and moves it to the UI thread, as an ErrorToastTask
 * on failure or a ServiceResponseTask on success. fragment.context must be the host Activity, as
 * initViews sets it.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class ServiceCallback implements ResultCallback<String> {
  public final ServiceFragment fragment;

  public ServiceCallback(ServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(String bytes, String error) {
    ((Activity) fragment.context).runOnUiThread(new ErrorToastTask(this, error));
  }

  @Override
  public void onSuccess(String resonponseBody) {
    ((Activity) fragment.context).runOnUiThread(new ServiceResponseTask(this, resonponseBody));
  }
}
