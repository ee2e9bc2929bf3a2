/*
 * Opens ComPetEditInfoActivity for the tapped pet in the author list, passing its pid and asking
 * for a result under ComPetAuthorActivity.REQUEST_CODE.
 */
package app.team.pet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;
import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

public class PetAuthorItemClickListener implements AdapterView.OnItemClickListener {
    public final ComPetAuthorActivity activity;

    public PetAuthorItemClickListener(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.pets directly, so the list rows must be in the same order
        // as that list.
        this.activity.startActivityForResult(new Intent(this.activity.context, ComPetEditInfoActivity.class).putExtra("pid", this.activity.pets.get(position).getPid()), ComPetAuthorActivity.REQUEST_CODE);
    }
}
