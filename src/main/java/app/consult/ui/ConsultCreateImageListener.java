/*
 * Connects the image grid of the consult create screen to the activity: the grid reports add and
 * delete taps, and each is forwarded to a static ConsultCreateActivity method with the same
 * activity.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;

import app.adapter.ImageGridAdapter;

/**
 * 照片改变监听
 */
public class ConsultCreateImageListener implements ImageGridAdapter.OnImageActionListener {
    public final ConsultCreateActivity activity;

    public ConsultCreateImageListener(ConsultCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * The add tile opens the image picker, and delete removes the image at the adapter position
     * passed in.
     */
    @Override
    public void onAddClick() {
        ConsultCreateActivity.startPickImage(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        ConsultCreateActivity.removeImageAt(activity, position);
    }
}
