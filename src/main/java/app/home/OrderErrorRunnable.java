package app.home;

import app.util.UiUtil;

public class OrderErrorRunnable implements Runnable {
    public final OrderListCallback listener;
    public final String message;

    public OrderErrorRunnable(OrderListCallback listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(listener.fragment.activity, message);
        listener.fragment.refreshView.onRefreshComplete();
    }
}
