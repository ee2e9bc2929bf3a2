package app.adopt.sender.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.sender.AdoptIdentifyInfoActivity;

/**
 * Both refresh directions on the identity info page trigger the same full reload.
 */
public class IdentifyScrollListener implements d.i.a.a.m.e_2<ScrollView> {

    public final AdoptIdentifyInfoActivity activity;

    public IdentifyScrollListener(AdoptIdentifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {
        // Pulling down reloads the identity info.
        AdoptIdentifyInfoActivity.refreshIdentifyInfo(activity);
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> refreshView) {
        // Pulling up also reloads rather than paging, since there is one record.
        AdoptIdentifyInfoActivity.refreshIdentifyInfo(activity);
    }

}
