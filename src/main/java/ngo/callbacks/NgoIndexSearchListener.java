/*
 * Passes text submitted in an EditTextDialog to NgoIndexActivity.postInclude without checking it,
 * so an empty string is forwarded as it is. onOk does nothing.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;

import app.ui.dialog.EditTextDialog;

public class NgoIndexSearchListener implements EditTextDialog.EditListener {

    public final NgoIndexActivity activity;

    public NgoIndexSearchListener(NgoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
        activity.postInclude(content);
    }

}
