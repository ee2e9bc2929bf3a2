package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederMainActivity;

import d.i.a.a.m;

/**
 * Only the b() direction reloads the basic info; a() does nothing.
 */
public class BreederMainRefreshListener implements m.e_2<ScrollView> {

    public final BreederMainActivity activity;

    public BreederMainRefreshListener(BreederMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
    }

    @Override
    public void b(m<ScrollView> view) {
        BreederMainActivity.reloadBasicInfo(activity);
    }
}
