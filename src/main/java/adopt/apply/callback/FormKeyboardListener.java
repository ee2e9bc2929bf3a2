/*
 * Connects the image grid's add and delete actions to the form activity: add opens the photo
 * picker, and delete removes the photo at the given position.
 */
package adopt.apply.callback;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

import app.adapter.ImageGridAdapter;

public class FormKeyboardListener implements ImageGridAdapter.OnImageActionListener {

    public final AdoptFormActivity activity;

    public FormKeyboardListener(
            final AdoptFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        AdoptFormActivity.openPhotoPicker(activity);
    }

    @Override
    public void onDeleteClick(final int i) {
        AdoptFormActivity.removePhoto(activity, i);
    }

}
