/*
 * Answers a diary item action by opening OptionDialog.petDiaryMoreDialog. The dialog gets a
 * DiaryItemActionListener that keeps the row and action, so the delete request is made only after
 * the user's choice.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import app.ui.dialog.OptionDialog;

/**宠物日记条目操作*/
public class DiaryItemLongClickListener implements PetDiaryActivity.DiaryDeleteListener {

    public final PetDiaryActivity activity;

    public DiaryItemLongClickListener(PetDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDiaryDeleted(int row, int action) {
        OptionDialog.petDiaryMoreDialog(activity.context, new DiaryItemActionListener(this, row, action)).show();
    }
}
