/*
 * Dialog button listener held by a PetParentEditActivity; its onClick ignores the dialog and
 * button index and leaves the activity untouched.
 */
package app.breeder.petparent.handlers;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 对话框点击事件处理接口
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public final PetParentEditActivity activity;

    public CancelClickListener(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
