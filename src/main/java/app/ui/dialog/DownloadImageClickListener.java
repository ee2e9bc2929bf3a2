/*
 * Click handler that only forwards its KefuDialog to the static downloadImageFromDialog helper;
 * that dialog reference is its only state.
 */
package app.ui.dialog;

import android.view.View;

public class DownloadImageClickListener implements View.OnClickListener {
  public final KefuDialog host;

  public DownloadImageClickListener(KefuDialog host) {
    this.host = host;
  }

  @Override public void onClick(View v) {
    // Delegates to a static helper on KefuDialog, passing the dialog as host.
    KefuDialog.downloadImageFromDialog(host);
  }
}
