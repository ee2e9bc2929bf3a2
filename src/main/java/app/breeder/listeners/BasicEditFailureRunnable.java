/*
 * Shows the failure message passed in from BasicEditCallback as a toast on the activity that
 * started the edit; nothing else on the screen changes.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 修改资料 失败事件
 */
public class BasicEditFailureRunnable implements Runnable {
    public final BasicEditCallback holder;
    public final String msg;

    public BasicEditFailureRunnable(BasicEditCallback basicEditCallback, String msg) {
        holder = basicEditCallback;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
    }
}
