/*
 * On the UI thread after a failed mall product load, toasts the server's message and ends the
 * pull-to-refresh spinner on refreshScrollView.
 */
package app.mall.products;

import app.util.UiUtil;

public class FailureToastTask implements Runnable {
   public final MallCallback owner;
   public final String message;

   public FailureToastTask(MallCallback owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
      this.owner.activity.refreshScrollView.onRefreshComplete();
   }
}
