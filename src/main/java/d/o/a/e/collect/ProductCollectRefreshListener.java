/*
 * Turns the two pull gestures of ProductCollectFragment's scroll view into paging. Pulling up
 * fetches the page after lastId, and pulling down starts over.
 */
package d.o.a.e.collect;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ProductCollectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProductCollectFragment fragment;

    public ProductCollectRefreshListener(ProductCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ProductCollectFragment.reload(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing the list and zeroing lastId before the reload makes the request return the
        // first page instead of appending the next one.
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        ProductCollectFragment.reload(fragment);
    }
}
