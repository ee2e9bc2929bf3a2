/*
 * Shows a fixed Chinese failure toast on the apply screen; ApplyCallback posts it to the UI
 * thread.
 */
package app.mall.products;

import app.util.UiUtil;

public class ApplyFailureToastTask implements Runnable {
   public final ApplyCallback owner;

   public ApplyFailureToastTask(ApplyCallback owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, "数据获取失败，请重新进入");
   }
}
