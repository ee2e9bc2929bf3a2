/*
 * Both refresh directions go through PetBuyMoreActivity.loadPetListFrom; they differ only in
 * whether the list state is reset first.
 */
package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler: onPullUpToRefresh appends the next page, onPullDownToRefresh starts the
 * list over from the beginning.
 */
public class PetBuyMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
    public final PetBuyMoreActivity activity;

    public PetBuyMoreRefreshListener(PetBuyMoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view){
        // pets and lastUpdatedTime are left unchanged, so the load continues after the last pet
        // already shown.
        PetBuyMoreActivity.loadPetListFrom(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view){
        // Clearing the list and setting lastUpdatedTime to 0 before loading makes the load begin
        // from the first page. Notifying right after the clear keeps the adapter from drawing rows
        // that are no longer in the list.
        activity.pets.clear();
        activity.petAdapter.notifyDataSetChanged();
        activity.lastUpdatedTime = 0;
        PetBuyMoreActivity.loadPetListFrom(activity);
    }

}
