package app.breeder.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.info.BreederConfigActivity;

import d.i.a.a.m;

/**
 * 刷新
 */
public class ConfigRefreshListener implements m.e_2<ScrollView> {

    /**
     * Activity whose configs are reloaded.
     */
    public final BreederConfigActivity activity;

    public ConfigRefreshListener(BreederConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> pullToRefreshView) {
        activity.reloadConfigs();
    }

    @Override
    public void a(m<ScrollView> pullToRefreshView) {

    }
}
