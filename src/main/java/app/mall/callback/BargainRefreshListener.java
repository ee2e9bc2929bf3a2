package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallBargainListActivity;

/**
 * The b callback reloads the bargain list; the a callback intentionally does nothing.
 */
public class BargainRefreshListener implements d.i.a.a.m.e_2<ScrollView> {

    public final MallBargainListActivity activity;

    public BargainRefreshListener(MallBargainListActivity act) {
        activity = act;
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> view) {
        MallBargainListActivity.reloadBargainList(activity);
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> view) {

    }
}
