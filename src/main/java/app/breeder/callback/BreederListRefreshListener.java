package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederListActivity;

import d.i.a.a.m;

/**
 * Both pull directions reload the list; the flag passed differs: false for a(), true for b().
 */
public class BreederListRefreshListener implements m.e_2<ScrollView> {

    public final BreederListActivity activity;

    public BreederListRefreshListener(BreederListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        BreederListActivity.reloadList(activity, false);
    }

    @Override
    public void b(m<ScrollView> view) {
        BreederListActivity.reloadList(activity, true);
    }
}
