package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;

import d.i.a.a.m;

/**
 * Neither pull direction does anything, so pulling on the profile screen starts no reload.
 */
public class BreederProfileRefreshListener implements m.e_2<ScrollView> {

    public final BreederProfileOldActivity activity;

    public BreederProfileRefreshListener(BreederProfileOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
    }

    @Override
    public void b(m<ScrollView> view) {
    }
}
