/*
 * Toasts the failure message from the image request on the activity's UI thread, with no other
 * change to the screen.
 */
package app.mall.products;

import app.util.UiUtil;

public class WeixinFailureToastTask implements Runnable {
   public final WeixinCallback owner;
   public final String message;

   public WeixinFailureToastTask(WeixinCallback owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
   }
}
