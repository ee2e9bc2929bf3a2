/*
 * Handles the reply to deleting a pet family member. A return_code of 1000 shows a success toast
 * and removes the member from the shown list. Any other code shows return_info. JSON errors are
 * swallowed.
 */
package app.note;

import org.json.JSONObject;

import app.util.UiUtil;

public class DeletePetOwnerTask implements Runnable {

    public final DeletePetOwnerCallback owner;
    public final String response;

    public DeletePetOwnerTask(DeletePetOwnerCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(owner.activity.context, "删除成功！");
                // The index removed is one less than selectedPosition, the row position recorded
                // on long press. A selectedPosition of 3 removes list element 2.
                owner.activity.petFamilyList.remove(owner.activity.selectedPosition - 1);
                owner.activity.petAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ignored) {}
    }
}
