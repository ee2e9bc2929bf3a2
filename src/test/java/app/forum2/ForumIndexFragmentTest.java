package app.forum2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class ForumIndexFragmentTest {

    /** The main screen's home tab, as a user opens it; its forum page. */
    static HomeFragment home(MainActivity activity) throws Exception {
        AppHost.waitFor(() -> true);
        while (shadowOf(activity).getNextStartedActivity() != null) { // the start's permission request
        }
        activity.findViewById(R.id.main_tab_home_wrap).performClick();
        AppHost.waitFor(() -> activity.homeFragment != null && activity.homeFragment.forumFragment.isAdded());
        return activity.homeFragment;
    }

    @Test
    public void categoriesListPostsAndOpenThem() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = AppHost.post("forumPost/create", user, "topic_id", "0", "pet_id", "0", "content", "cat news")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumIndexFragment index = home(activity).forumFragment;
        AppHost.waitFor(() -> index.fragmentCache.get(0).posts.size() > 0);
        assertEquals(pid, index.fragmentCache.get(0).posts.get(0).getPid());

        index.cateGridView.performItemClick(null, 2, 0);
        ForumFragment qa = index.fragmentCache.get(2);
        AppHost.waitFor(() -> qa.posts.size() > 0);
        qa.postList.performItemClick(null, 0, 0);
        assertEquals(pid, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void publishOpensThePostForm() throws Exception {
        AppHost.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumIndexFragment index = home(activity).forumFragment;
        index.publishLayout.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_index", false));
    }
}
