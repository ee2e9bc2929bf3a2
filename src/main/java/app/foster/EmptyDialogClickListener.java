/*
 * A dialog button listener that does nothing when clicked; it keeps a reference to the create
 * activity but never uses it.
 */
package app.foster;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final FosterCreateActivity activity;
    public EmptyDialogClickListener(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onClick(DialogInterface dialog, int which){}
}
