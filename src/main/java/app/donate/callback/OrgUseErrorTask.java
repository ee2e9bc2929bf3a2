/*
 * Toasts the usage request's failure message, then ends the pull-to-refresh so the indicator does
 * not stay visible.
 */
package app.donate.callback;

import app.util.UiUtil;

public class OrgUseErrorTask implements Runnable{
    public final OrgUseCallback owner;
    public final String message;
    public OrgUseErrorTask(OrgUseCallback owner, String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
