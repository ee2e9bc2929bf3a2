/*
 * Edit-dialog listener for the detail publish screen. Each submitted text becomes a text node
 * through the activity's static doAddTextNode, and onOk is empty.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Edit dialog listener that sends submitted text to the detail screen.
 */
public class DetailTextCallback implements EditTextDialog.EditListener {

    public final PetPubDetailActivity activity;

    public DetailTextCallback(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String s) {
        // The text is passed as entered, with no trimming or empty check here.
        PetPubDetailActivity.doAddTextNode(activity, s);
    }

    /**
     * Confirming without a submit adds no node.
     */
    @Override
    public void onOk() {}
}
