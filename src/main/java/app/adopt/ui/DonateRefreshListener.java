/*
 * Maps the two pull gestures of the donate scroll view onto paging: pulling up fetches the page
 * after the current cursor, and pulling down starts over from the first page.
 */
package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the donate list, paged by lastUpdatedTime.
 */
public class DonateRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateFragment fragment;

    public DonateRefreshListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Keeps the loaded pets and the cursor so the next page is appended.
        DonateFragment.refreshPets(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clears the list and sets the cursor to 0 so the reload starts from the first page.
        fragment.pets.clear();
        // Notifying right after clear means the list shows no old rows while the first page is
        // being fetched.
        fragment.petAdapter.notifyDataSetChanged();
        fragment.lastUpdatedTime = 0;
        DonateFragment.refreshPets(fragment);
    }
}
