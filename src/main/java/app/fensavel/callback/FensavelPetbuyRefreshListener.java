package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyListActivity;

import d.i.a.a.m;

/**
 * Handles pull-to-refresh events for the petbuy list view.
 */
public class FensavelPetbuyRefreshListener implements m.e_2<ScrollView> {

    public final FensavelPetbuyListActivity activity;

    public FensavelPetbuyRefreshListener(FensavelPetbuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        FensavelPetbuyListActivity.refreshPetbuys(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        FensavelPetbuyListActivity.refreshPetbuys(activity, true);
    }

}
