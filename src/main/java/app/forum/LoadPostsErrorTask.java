/*
 * On the UI thread, shows the message from a failed topic load as a toast and ends the scrollWrap
 * refresh state.
 */
package app.forum;

import app.util.UiUtil;

public class LoadPostsErrorTask implements Runnable {
    public final TopicLoadCallback callback;
    public final String message;
    public LoadPostsErrorTask(TopicLoadCallback topicLoadCallback, String message){
        this.callback = topicLoadCallback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
