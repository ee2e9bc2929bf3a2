/*
 * Reacts to pull-to-refresh on the form's scroll view by reloading the form info. Pulling up and
 * pulling down do the same thing, and the PullToRefreshBase argument is not used.
 */
package adopt.apply.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

public class FormScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final AdoptFormActivity activity;

    public FormScrollListener(final AdoptFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> v) {
        AdoptFormActivity.reloadFormInfo(activity);
    }

    @Override
    public void onPullDownToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> v) {
        AdoptFormActivity.reloadFormInfo(activity);
    }

}
