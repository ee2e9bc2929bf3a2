package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.CityChooseActivity;

import d.i.a.a.m;

/**
 * Only the second refresh direction requests cities; the first is left empty.
 */
public class CityChooseScrollListener implements m.e_2<ScrollView> {

    private final CityChooseActivity activity;

    public CityChooseScrollListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {

    }

    @Override
    public void b(m<ScrollView> view) {
        CityChooseActivity.requestCities(activity);
    }
}
