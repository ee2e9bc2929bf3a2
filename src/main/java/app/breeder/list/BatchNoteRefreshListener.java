/*
 * Maps both pull gestures on a BreederNoteFragment to BreederNoteFragment.reload; pulling down
 * first empties the rows, refreshes the adapter and resets lastId.
 */
package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BatchNoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederNoteFragment fragment;

    public BatchNoteRefreshListener(BreederNoteFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        BreederNoteFragment.reload(fragment);
    }

    // clears the list and loads it from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        // BatchNoteResponseTask moves lastId to the last row's bid; setting it to 0 before reload
        // drops that cursor, while a pull up keeps it.
        fragment.lastId = 0;
        BreederNoteFragment.reload(fragment);
    }
}
