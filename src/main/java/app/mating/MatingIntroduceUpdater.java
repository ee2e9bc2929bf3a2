/*
 * Edit-dialog listener that puts the submitted introduction into the mating edit screen's
 * introduceText view, showing the view first when the text is non-empty.
 */
package app.mating;

import android.view.View;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;

/**
 * Copies the dialog text into the introduction field.
 */
public class MatingIntroduceUpdater implements EditTextDialog.EditListener {

    public final MatingEditActivity activity;

    public MatingIntroduceUpdater(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
        // Only makes the field visible; empty text is still written below but never hides it.
        if (!StringUtil.isEmpty(content)) {
            this.activity.introduceText.setVisibility(View.VISIBLE);
        }

        // For example, submitting "abc" shows and fills the view, and a later empty submit clears
        // the text on a view that is still visible.
        this.activity.introduceText.setText(content);
    }

}
