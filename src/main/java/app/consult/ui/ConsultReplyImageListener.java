/*
 * Connects the image grid adapter's add and delete actions to static helpers on
 * ConsultReplyActivity. It passes in the activity it holds, so those helpers act on that screen.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;

import app.adapter.ImageGridAdapter;

/**
 * 内容改变监听
 */
public class ConsultReplyImageListener implements ImageGridAdapter.OnImageActionListener {
    public final ConsultReplyActivity activity;

    public ConsultReplyImageListener(ConsultReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * The add tile opens the photo picker, and delete removes the photo at the given adapter
     * position.
     */
    @Override
    public void onAddClick() {
        ConsultReplyActivity.pickPhotoFrom(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // The adapter's position is passed on as is; this listener does no bounds check.
        ConsultReplyActivity.removePhotoAt(activity, position);
    }
}
