/*
 * A no-op three-int callback for the post detail screen: onValues ignores its values and never
 * touches the held activity.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.TripleIntCallback;

public class EmptyPostCallback implements TripleIntCallback {
    public final ForumPostInfoActivity activity;
    public EmptyPostCallback(ForumPostInfoActivity activity){this.activity=activity;}
    @Override
    public void onValues(int mode, int reason, int code){}
}
