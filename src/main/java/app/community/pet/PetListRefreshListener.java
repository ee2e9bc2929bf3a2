/*
 * Maps the two pull gestures to list requests. A pull-up asks for the page after lastId. A
 * pull-down first empties the list and resets lastId to 0, so the reply rebuilds the list from the
 * start.
 */
package app.community.pet;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CommunityPetFragment fragment;

    public PetListRefreshListener(CommunityPetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        CommunityPetFragment.loadMore(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clears the list and notifies the adapter before requesting, so the old rows disappear at
        // once and the reply is not appended to them.
        fragment.pets.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        CommunityPetFragment.loadMore(fragment);
    }
}
