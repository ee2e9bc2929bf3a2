package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for PetbuyFragment: one gesture appends the next page, the other
 * restarts from the first page.
 */
public class PetbuyNoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetbuyFragment fragment;

    public PetbuyNoteRefreshListener(PetbuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetbuyFragment.reload(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Items and cursor are reset before the request so the first page is not appended to old
        // rows.
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        PetbuyFragment.reload(fragment);
    }
}
