/*
 * On the UI thread, toasts the guide request's failure message and calls onRefreshComplete on the
 * guide scroll view so its refresh indicator stops.
 */
package app.mall.products;

import app.util.UiUtil;

public class GuideFailureTask implements Runnable {
   public final GuideCallback owner;
   public final String message;

   public GuideFailureTask(GuideCallback owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
      this.owner.activity.scrollView.onRefreshComplete();
   }
}
