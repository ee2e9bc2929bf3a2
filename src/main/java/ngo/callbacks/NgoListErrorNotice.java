/*
 * When loading the list fails, shows the message carried in body as a toast and stops the scroll
 * view's refresh indicator.
 */
package ngo.callbacks;

import app.util.UiUtil;

public class NgoListErrorNotice implements Runnable {

    public final NgoListCallback owner;

    public final String body;

    public NgoListErrorNotice(NgoListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, this.body);
        owner.activity.scrollView.onRefreshComplete();
    }

}
