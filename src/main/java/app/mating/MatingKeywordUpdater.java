/*
 * Edit-dialog listener for the mating edit screen; the submit callback sets keywordText to the
 * text as given and the OK callback is empty.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes the submitted dialog text into the keyword field, including empty text.
 */
public class MatingKeywordUpdater implements EditTextDialog.EditListener {

    /**
     * Screen that owns keywordText.
     */
    public final MatingEditActivity activity;

    public MatingKeywordUpdater(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
        this.activity.keywordText.setText(content);
    }

}
