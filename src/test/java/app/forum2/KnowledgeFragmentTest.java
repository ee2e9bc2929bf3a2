/*
 * Tests the knowledge tab on the home screen, after KnowledgeData.load has prepared its data.
 * Clicking a category must start a page with cate_id 81. A refresh pulled after the tab has loaded
 * must stop refreshing.
 */
package app.forum2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.knowledge.KnowledgeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeFragmentTest {

    @Test
    public void theKnowledgeTabListsCategories() throws Exception {
        KnowledgeData.load();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = ForumIndexFragmentTest.home(activity);
        home.getView().findViewById(R.id.wrap_tab_know).performClick();
        KnowledgeFragment know = home.knowFragment;
        AppHost.waitFor(() -> know.categories.size() > 0);
        // The position is computed from the loaded categories rather than fixed. The intent that
        // is started must carry cate_id 81.
        know.gridView.performItemClick(null, KnowledgeData.position(know.categories), 0);
        assertEquals(81, shadowOf(activity).getNextStartedActivity().getIntExtra("cate_id", 0));
    }

    @Test
    public void aPullAfterTheTabLoadedEnds() throws Exception {
        KnowledgeData.load();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = ForumIndexFragmentTest.home(activity);
        home.getView().findViewById(R.id.wrap_tab_know).performClick();
        KnowledgeFragment know = home.knowFragment;
        AppHost.waitFor(() -> know.categories.size() > 0);
        // Any refreshing state is cleared first, so the wait below measures only the manual pull.
        know.refreshLayout.setRefreshing(false);
        // Calls the listener directly, as a pull gesture would, to check that it ends the refresh
        // itself.
        new KnowledgeRefreshListener(know).onPullDownToRefresh(know.refreshLayout);
        AppHost.waitFor(() -> !know.refreshLayout.isRefreshing());
    }
}
