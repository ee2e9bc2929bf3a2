/*
 * Confirm dialog listener that gates the post detail screen's follow toggle. In this class,
 * invokeToggleFollow is reached only from onConfirm.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirming toggles follow on the post; cancelling does nothing.
 */
public class UnfollowConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ForumPostInfoActivity activity;
    public UnfollowConfirmListener(ForumPostInfoActivity activity){this.activity=activity;}
    @Override
    public void onConfirm(){
        ForumPostInfoActivity.invokeToggleFollow(activity);
    }
    @Override
    public void onCancel(){}
}
