/*
 * UI-thread task for a failed product request that shows the message as a toast and stops the
 * refresh indicator, leaving items and lastId untouched.
 */
package d.o.a.e.collect;

import app.util.UiUtil;

public class ProductErrorTask implements Runnable {

    public final ProductRequestCallback callback;
    public final String message;

    public ProductErrorTask(ProductRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.scrollView.onRefreshComplete();
    }
}
