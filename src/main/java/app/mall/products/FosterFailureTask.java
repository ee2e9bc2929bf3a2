package app.mall.products;

import app.util.UiUtil;

/**
 * Foster submission network failure: shows the message, then loading is hidden.
 */
public class FosterFailureTask implements Runnable {
   public final FosterCallbackHandler owner;
   public final String message;

   public FosterFailureTask(FosterCallbackHandler owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      UiUtil.showToast(this.owner.activity.context, this.message);
      this.owner.activity.hideLoading();
   }
}
