/*
 * Room select dialog listener. On confirm it sets activity.layoutText to the chosen title exactly
 * as the dialog supplies it; nothing maps the title to an id or code here.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.ui.dialog.RoomSelectDialog;

/**
 * Dialog listener that writes the confirmed room title into the activity's layout field;
 * cancelling leaves it unchanged.
 */
public class LayoutSelectCallback implements RoomSelectDialog.RoomSelectListener{
    public final FosterCreateActivity activity;
    public LayoutSelectCallback(FosterCreateActivity activity){this.activity=activity;}

    @Override
    public void onConfirm(String title){activity.layoutText.setText(title);}
    @Override
    public void onCancel(){}
}
