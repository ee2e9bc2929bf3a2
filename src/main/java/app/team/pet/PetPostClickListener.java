/*
 * Opens ForumPostInfoActivity for the tapped post, passing the pid taken from activity.posts at
 * the tapped position. The list rows must line up with that list.
 */
package app.team.pet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

public class PetPostClickListener implements AdapterView.OnItemClickListener {
    public final ComPetProfileActivity activity;

    public PetPostClickListener(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.startActivity(new Intent(this.activity.context, ForumPostInfoActivity.class).putExtra("pid", this.activity.posts.get(position).getPid()));
    }
}
