package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetChooseActivity;

import d.i.a.a.m;

public class PetChooseScrollListener implements m.e_2<ScrollView> {
    public final ComPetChooseActivity activity;

    public PetChooseScrollListener(ComPetChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * One refresh direction passes false and the other passes true to refresh; which gesture each
     * method maps to is defined by m.e_2.
     */
    @Override public void a(m<ScrollView> refreshView) {
        ComPetChooseActivity.refresh(activity, false);
    }

    @Override public void b(m<ScrollView> refreshView) {
        ComPetChooseActivity.refresh(activity, true);
    }
}
