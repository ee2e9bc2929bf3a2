/*
 * Connects the pull-to-refresh scroll view of PetRecipeMakeActivity to loadInfoFor. A pull down
 * reloads through it, while the pull-up method stays empty because the listener interface declares
 * both.
 */
package shop.recipe;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;

public class RecipeMakeScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetRecipeMakeActivity activity;

    public RecipeMakeScrollListener(PetRecipeMakeActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetRecipeMakeActivity.loadInfoFor(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
}
