/*
 * Gender dialog listener that shows the chosen option's label and records a numeric gender code on
 * the edit activity.
 */
package app.breeder.petparent.handlers;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 性别选择对话框事件处理接口
 */
public class GenderSelectListener implements DialogInterface.OnClickListener {

    public final PetParentEditActivity activity;

    public GenderSelectListener(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.genderText.setText(activity.genderOptions[which]);
        // which is the zero-based index into genderOptions; the stored code is one-based, so
        // option 0 gives 1 and option 1 gives 2.
        activity.gender = which + 1;
    }
}
