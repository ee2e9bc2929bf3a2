/*
 * Handles a choice in the retire options dialog: the chosen label is shown in retireText and its
 * index is stored in retire.
 */
package app.breeder.petparent.handlers;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 退役可选项对话框点击事件处理接口
 */
public class RetireOptionClickListener implements DialogInterface.OnClickListener {

    public final PetParentEditActivity activity;

    public RetireOptionClickListener(PetParentEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The retire value keeps the option index from 0, unlike gender, which is shifted by one.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes retireOptions directly, so the dialog must list the same items in the same
        // order; picking the first option stores 0.
        activity.retireText.setText(activity.retireOptions[which]);
        activity.retire = which;
    }
}
