/*
 * On click, opens ComPetEditInfoActivity with the author activity's tid as the extra. It uses
 * startActivityForResult with ComPetAuthorActivity.REQUEST_CODE, so the outcome of the edit comes
 * back to the author activity tagged with that code.
 */
package app.team.pet;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;
import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetAuthorEditClickListener implements View.OnClickListener {
    public final ComPetAuthorActivity activity;

    public PetAuthorEditClickListener(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity.context, ComPetEditInfoActivity.class).putExtra("tid", activity.tid),
                ComPetAuthorActivity.REQUEST_CODE
        );
    }
}
