/*
 * Robolectric tests of the forum page on the home tab: category tabs listing only the posts of
 * their topics, a single list after the activity is recreated, the follow tab, and the publish
 * button. Posts and follows are created through the backend API as signed-in users, and topic
 * records are loaded into the backend so each post's topic maps to a category.
 */
package app.forum2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class ForumIndexFragmentTest {

    /** The main screen's home tab, as a user opens it; its forum page. */
    static HomeFragment home(MainActivity activity) throws Exception {
        // A condition that is already true just idles the main looper once, letting the activity's
        // start-up work run.
        AppHost.waitFor(() -> true);
        // Every activity started so far is drained, so later getNextStartedActivity calls see only
        // what the test's own taps start.
        while (shadowOf(activity).getNextStartedActivity() != null) { // the start's permission request
        }
        activity.findViewById(R.id.main_tab_home_wrap).performClick();
        AppHost.waitFor(() -> activity.homeFragment != null && activity.homeFragment.forumFragment.isAdded());
        return activity.homeFragment;
    }

    /** A post of the user's in a topic; its pid. */
    private static int post(UserInfo user, int topicId) throws Exception {
        // The pid is read from data.post_info of the backend's answer; a missing key throws and
        // fails the test.
        return AppHost.post("forumPost/create", user, "topic_id", "" + topicId, "pet_id", "0", "content", "cat news")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
    }

    /** Taps the category tab at a position of the grid; its list, once it has posts. */
    private static ForumFragment tab(ForumIndexFragment index, int position) throws Exception {
        index.cateGridView.performItemClick(null, position, 0);
        // The list is taken from fragmentCache after the tap, so the tap is what fills that
        // position.
        ForumFragment fragment = index.fragmentCache.get(position);
        AppHost.waitFor(() -> fragment.posts.size() > 0);
        return fragment;
    }

    private static List<Integer> pids(ForumFragment fragment) {
        List<Integer> pids = new ArrayList<>();
        for (ForumPost post : fragment.posts) pids.add(post.getPid());
        return pids;
    }

    @Test
    public void categoriesListThePostsOfTheirTopicsAndOpenThem() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"topic\": [{\"tid\": 2101, \"name\": \"Photos\", \"cate_id\": 1},"
                + " {\"tid\": 2104, \"name\": \"First cat\", \"cate_id\": 4}]}}");
        int photo = post(user, 2101);
        int firstCat = post(user, 2104);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumIndexFragment index = home(activity).forumFragment;
        AppHost.waitFor(() -> index.fragmentCache.get(0).posts.size() > 0);
        // The post made last comes first in tab 0, so that list is ordered newest first.
        assertEquals(firstCat, index.fragmentCache.get(0).posts.get(0).getPid());

        ForumFragment photos = tab(index, 3); // 晒猫萌照, cid 1
        assertEquals(1, index.cates.get(3).getCid());
        // Each category's list holds posts of its own topics only: per the loaded records, topic
        // 2101 belongs to category 1 and 2104 to category 4.
        assertTrue(pids(photos).contains(photo));
        assertFalse(pids(photos).contains(firstCat));
        ForumFragment starters = tab(index, 5); // 新手养猫, cid 4
        assertEquals(4, index.cates.get(5).getCid());
        assertTrue(pids(starters).contains(firstCat));
        assertFalse(pids(starters).contains(photo));
        starters.postList.performItemClick(null, 0, 0);
        // Tapping the first row opens that post, passing its pid as the pid extra.
        assertEquals(firstCat, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
    }

    @Test
    public void aCategoryListRecreatedByTheSystemShowsItsPostsOnce() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"topic\": [{\"tid\": 2104, \"name\": \"First cat\", \"cate_id\": 4}]}}");
        int firstCat = post(user, 2104);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ForumIndexFragment before = home(main.get()).forumFragment;
        AppHost.waitFor(() -> before.fragmentCache.get(0).posts.size() > 0);
        // recreate destroys and rebuilds the activity as the system does, so the home fragment
        // must be found again by its tag.
        main.recreate();
        ForumIndexFragment index = ((HomeFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag("homeFragment")).forumFragment;
        AppHost.waitFor(() -> index.fragmentCache.get(0) != null && index.fragmentCache.get(0).posts.size() > 0);
        assertEquals(firstCat, index.fragmentCache.get(0).posts.get(0).getPid());
        int lists = 0;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ForumFragment) lists++;
        }
        // Exactly one ForumFragment in the activity's manager shows that a restored list is not
        // added again beside a new one.
        assertEquals(1, lists);
    }

    @Test
    public void theFollowTabListsThePostsOfFollowedUsers() throws Exception {
        UserInfo followed = AppHost.signIn();
        int pid = post(followed, 0);
        // This second user's post must stay out of the follow list; each signIn switches the app
        // to the new user, so the app runs as me.
        post(AppHost.signIn(), 0);
        UserInfo me = AppHost.signIn();
        AppHost.post("userRelation/follow", me, "f_uid", "" + followed.getUid());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumFragment follow = tab(home(activity).forumFragment, 1); // 关注动态
        // Only the followed user's single post is expected.
        assertEquals(Arrays.asList(pid), pids(follow));
    }

    @Test
    public void publishOpensThePostForm() throws Exception {
        AppHost.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumIndexFragment index = home(activity).forumFragment;
        index.publishLayout.performClick();
        // A dialog comes up before the form; its OK button leads on to the publish screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), next.getComponent().getClassName());
        // is_from_index marks the form as opened from this page.
        assertTrue(next.getBooleanExtra("is_from_index", false));
    }
}
