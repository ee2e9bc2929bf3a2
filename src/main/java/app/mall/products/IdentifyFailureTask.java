/*
 * On the UI thread, toasts the identify request's failure message and hides the activity's loading
 * indicator.
 */
package app.mall.products;

import app.util.UiUtil;

public class IdentifyFailureTask implements Runnable {
   public final IdentifyCallback owner;
   public final String message;

   public IdentifyFailureTask(IdentifyCallback owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
      this.owner.activity.hideLoading();
   }
}
