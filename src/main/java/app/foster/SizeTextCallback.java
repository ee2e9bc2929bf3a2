/*
 * Text dialog listener for the foster create form. It copies the entered text as is into sizeText;
 * like the block field listener it does no parsing, so the size is kept as text.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes submitted text into the size field; onOk makes no change here.
 */
public class SizeTextCallback implements EditTextDialog.EditListener {
    public final FosterCreateActivity activity;
    public SizeTextCallback(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onSubmit(String input){activity.sizeText.setText(input);}
    @Override
    public void onOk(){}
}
