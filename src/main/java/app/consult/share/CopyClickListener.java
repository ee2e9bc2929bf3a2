/*
 * Copies a fixed string to the system clipboard when a view is clicked, using the host popup's
 * context, and confirms with a toast.
 */
package app.consult.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util.UiUtil;

public class CopyClickListener implements View.OnClickListener {
  public final SharePopupWindow host;
  public final String text;

  public CopyClickListener(SharePopupWindow host, String text) {
    this.host = host;
    this.text = text;
  }

  @Override public void onClick(View v) {
    ClipboardManager cm = (ClipboardManager) host.context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip label is a constant; only the text given at construction is copied.
    ClipData mClipData = ClipData.newPlainText("Label", text);
    cm.setPrimaryClip(mClipData);
    UiUtil.showToast(host.context, "复制成功");
  }
}
