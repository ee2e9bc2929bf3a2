/*
 * When a pet's delete action reports a result, opens a confirm dialog with a fixed prompt. The
 * data argument is ignored; only the stored position travels on, through PetDeleteConfirmListener.
 */
package app.team.pet;

import app.ui.dialog.ConfirmDialog;

import app.callback.ResultCallback;

public class PetDeleteClickListener implements ResultCallback {
    public final PetAuthorItemLongClickListener owner;
    public final int position;

    public PetDeleteClickListener(PetAuthorItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(Object data) {
        ConfirmDialog dialog = new ConfirmDialog(this.owner.activity.context, new PetDeleteConfirmListener(this));
        dialog.setTitleText("确定删除？", 0);
        dialog.show();
    }
}
