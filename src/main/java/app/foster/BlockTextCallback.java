/*
 * Text dialog listener for the foster create form. It copies the entered text as is into
 * blockText, including empty input, with no trimming or checks.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes submitted text into the block field; onOk makes no change here.
 */
public class BlockTextCallback implements EditTextDialog.EditListener {
    public final FosterCreateActivity activity;
    public BlockTextCallback(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onSubmit(String input){activity.blockText.setText(input);}
    @Override
    public void onOk(){}
}
