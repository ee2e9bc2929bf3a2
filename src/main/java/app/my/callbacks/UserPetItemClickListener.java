/*
 * Decides what a tap on a pet row does, based on how the pet list was opened. The flags are
 * checked in the order fromPost, fromNote, fromRecipe, so if more than one is set the first one
 * wins. With none set, the pet's profile opens. Position i indexes pets directly, with no header
 * offset.
 */
package app.my.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;
import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.util.Navigator;

public class UserPetItemClickListener implements AdapterView.OnItemClickListener {
    public final UserPetListActivity activity;

    public UserPetItemClickListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        UserPetListActivity petListActivity = this.activity;
        if (petListActivity.fromPost) {
            // Returns the pet's id, name, gender and avatar to the caller under the pet_ keys with
            // RESULT_OK, then closes the list.
            Intent intent = new Intent();
            intent.putExtra("pet_id", this.activity.pets.get(i).getPid());
            intent.putExtra("pet_name", this.activity.pets.get(i).getPet_name());
            intent.putExtra("pet_gender", this.activity.pets.get(i).getPet_gender());
            intent.putExtra("pet_avatar", this.activity.pets.get(i).getPet_avatar());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else if (petListActivity.fromNote) {
            // This branch hands the pet id to the activity and does not finish the activity
            // itself.
            UserPetListActivity.selectPetOf(petListActivity, petListActivity.pets.get(i).getPid());
        } else if (petListActivity.fromRecipe) {
            // Opens the recipe maker with the pet's pid, then finishes the list, so going back
            // skips it.
            petListActivity.startActivity(new Intent(petListActivity.context, PetRecipeMakeActivity.class).putExtra("pid", this.activity.pets.get(i).getPid()));
            this.activity.finish();
        } else {
            Navigator.openProfilePet(petListActivity.context, petListActivity.pets.get(i).getPid());
        }
    }
}
