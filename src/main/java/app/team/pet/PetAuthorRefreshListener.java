package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import d.i.a.a.m;

/**
 * a reloads with false and b reloads with true. The flag's meaning is defined by refresh.
 */
public class PetAuthorRefreshListener implements m.e_2<ScrollView> {
    public final ComPetAuthorActivity activity;

    public PetAuthorRefreshListener(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        ComPetAuthorActivity.refresh(this.activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        ComPetAuthorActivity.refresh(this.activity, true);
    }
}
