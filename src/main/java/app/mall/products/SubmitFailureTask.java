/*
 * Toasts a fixed Chinese submission-failure message and hides the apply screen's loading
 * indicator, on the UI thread.
 */
package app.mall.products;

import app.util.UiUtil;

public class SubmitFailureTask implements Runnable {
   public final SubmitCallback owner;

   public SubmitFailureTask(SubmitCallback owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, "数据提交失败，请重试");
      this.owner.activity.hideLoading();
   }
}
