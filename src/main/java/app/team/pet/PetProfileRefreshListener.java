package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import d.i.a.a.m;

/**
 * b reloads the profile and the posts with true. a only loads posts, with false.
 */
public class PetProfileRefreshListener implements m.e_2<ScrollView> {
    public final ComPetProfileActivity activity;

    public PetProfileRefreshListener(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        ComPetProfileActivity.loadPostsFor(this.activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        ComPetProfileActivity.loadPetProfileFor(this.activity);
        ComPetProfileActivity.loadPostsFor(this.activity, true);
    }
}
