/*
 * Toasts the product request's failure message, then ends the pull-to-refresh so the refresh
 * indicator does not stay visible.
 */
package app.donate.callback;

import app.util.UiUtil;

public class MyProductErrorTask implements Runnable{
    public final MyProductCallback owner;
    public final String message;
    public MyProductErrorTask(MyProductCallback owner, String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
