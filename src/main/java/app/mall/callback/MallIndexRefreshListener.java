package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallIndexActivity;

import d.i.a.a.m;

/**
 * Reloads mall index data on pull down.
 */
public class MallIndexRefreshListener implements m.f_2<ScrollView> {

    public final MallIndexActivity activity;

    public MallIndexRefreshListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        // Reloads everything on the index page; there is no paging here.
        MallIndexActivity.reloadIndex(activity);
    }
}
