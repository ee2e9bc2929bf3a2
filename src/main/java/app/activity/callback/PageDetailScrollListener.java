package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.PageDetailActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener that reloads the detail page.
 */
public class PageDetailScrollListener implements m.f_2<ScrollView> {

    private final PageDetailActivity activity;

    public PageDetailScrollListener(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        PageDetailActivity.invokeLoadPage(activity);
    }
}
