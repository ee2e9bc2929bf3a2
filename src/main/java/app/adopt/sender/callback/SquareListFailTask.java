/*
 * Toasts the list request's failure message and ends the square's pull-to-refresh, leaving
 * sendList and lastId as they were.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

public class SquareListFailTask implements Runnable {

    public final SquareListCallback outer;
    public final String msg;

    public SquareListFailTask(SquareListCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity._context, msg);
        outer.activity.scrollWrap.onRefreshComplete();
    }
}
