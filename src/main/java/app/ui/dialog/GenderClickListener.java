/*
 * Click handler that always reports the value "male" to the given ResultCallback and then
 * dismisses the host OptionDialog, in that order.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class GenderClickListener implements View.OnClickListener {
  public final ResultCallback genderListener;
  public final OptionDialog host;

  public GenderClickListener(ResultCallback genderListener, OptionDialog host) {
    this.genderListener = genderListener;
    this.host = host;
  }
  @Override public void onClick(View v) {
    genderListener.onResult("male");
    host.dismiss();
  }
}
