/*
 * On the UI thread, toasts the hospital request's failure message and calls onRefreshComplete so
 * the scroll view's refresh indicator stops.
 */
package app.mall.products;

import app.util.UiUtil;

public class HospitalFailureTask implements Runnable {
   public final HospitalCallback owner;
   public final String message;

   public HospitalFailureTask(HospitalCallback owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
      this.owner.activity.scrollView.onRefreshComplete();
   }
}
