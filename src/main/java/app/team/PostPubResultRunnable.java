/*
 * Closes the post screen once the server accepts a submission: it toasts the server's info text,
 * then either opens the pet profile or returns RESULT_OK to the caller, depending on fromPet.
 */
package app.team;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

public class PostPubResultRunnable implements Runnable {

    public final PostPubRequestCallback parent;
    public final SimpleReturn result;

    public PostPubResultRunnable(PostPubRequestCallback parent, SimpleReturn result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // Only return_code 1000 closes the screen; any other code toasts return_info and keeps the
        // draft open.
        if (result.getReturn_code() == 1000) {
            UiUtil.showToast(parent.activity.context, result.getReturn_info());
            if (parent.activity.fromPet) {
                // Pet posts open ComPetProfileActivity with petId passed as "pid" instead of
                // setting a result.
                parent.activity.startActivity(new Intent(parent.activity.context,
                        ComPetProfileActivity.class)
                        .putExtra("pid", parent.activity.petId));
            } else {
                Intent intent = new Intent(parent.activity.context,
                        TeamPostPubActivity.class);
                parent.activity.setResult(Activity.RESULT_OK, intent);
            }
            parent.activity.finish();
        } else {
            UiUtil.showToast(parent.activity.context, result.getReturn_info());
        }
    }
}
