/*
 * Tests the "my" tab of the main screen. A member sees their name and member status, and a plain
 * user sees the member intro and can open conversations. The unread badges are drawn from
 * notification records loaded into the backend. openMyTab sets the role and the member expiry on
 * the signed-in user before MainActivity is built, then taps the tab and waits until the fragment
 * is visible.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.message.ConversationListActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * The role and expiry are written to the user kept in YMApplication before the activity
     * starts, because the fragment reads them from there. memberExpireTime is in epoch seconds:
     * the member test passes toEpochSecond, and the plain-user test passes role 0 with expiry 0.
     */
    private static MainActivity openMyTab(int roleType, long memberExpireTime) throws Exception {
        UserInfo user = AppHost.signIn();
        user.setCustomer_role_type(roleType);
        user.setMember_expire_time(memberExpireTime);
        YMApplication.getInstance().setUserInfo(user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_my_wrap).performClick();
        AppHost.waitFor(() -> activity.myFragment != null && activity.myFragment.isVisible());
        return activity;
    }

    @Test
    public void memberSeesNameAndMemberStatus() throws Exception {
        // Noon of that day in the system's own zone, as epoch seconds. Noon keeps the day the same
        // when it is formatted back in that zone.
        long expires = LocalDate.of(2028, 1, 1).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        MainActivity activity = openMyTab(1, expires);
        MyFragment my = activity.myFragment;
        assertEquals(YMApplication.getInstance().getUserInfo().getNickname(), my.usernameView.getText().toString());
        // The expected text is the member label followed directly by the bracketed expiry day,
        // which must match the date built above.
        assertEquals(activity.getString(R.string.user_type_member) + "【截止2028-01-01】", my.userTypeView.getText().toString());
        assertEquals(View.GONE, my.memberIntroLayout.getVisibility());
    }

    @Test
    public void plainUserSeesMemberIntroAndOpensConversations() throws Exception {
        MainActivity activity = openMyTab(0, 0);
        assertEquals(View.VISIBLE, activity.myFragment.memberIntroLayout.getVisibility());
        activity.myFragment.chatLayout.performClick();
        assertEquals(ConversationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds one notification record as JSON for the given user, with node_type 0. For example,
     * nid 19101 and uid 42 give {"nid": 19101, "uid": 42, "content": "Hello", "node_type": 0}.
     * Distinct nids keep the four records apart.
     */
    private static String notice(int nid, UserInfo user) {
        return "{\"nid\": " + nid + ", \"uid\": " + user.getUid() + ", \"content\": \"Hello\", \"node_type\": 0}";
    }

    @Test
    public void showsUnreadNoticeAndChatBadges() throws Exception {
        UserInfo user = AppHost.signIn();
        // The records are loaded after signIn so that they carry this user's uid. Four records are
        // expected to come back as the count "4" on both badges.
        AppHost.install().load("{\"records\": {\"notification\": [" + notice(19101, user) + ", " + notice(19102, user)
                + ", " + notice(19103, user) + ", " + notice(19104, user) + "]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the counts come from the unread poll's answer, which redraws the tab's badge
        AppHost.waitFor(() -> "4".equals(activity.msgNumText.getText().toString()));
        activity.findViewById(R.id.main_tab_my_wrap).performClick();
        AppHost.waitFor(() -> activity.myFragment != null && activity.myFragment.isVisible());
        assertEquals("4", activity.myFragment.noticeNewView.getText().toString());
        assertEquals(View.VISIBLE, activity.myFragment.noticeNewView.getVisibility());
        // No chat messages exist for this new user, so the chat badge stays hidden.
        assertEquals(View.GONE, activity.myFragment.chatNewView.getVisibility());
    }
}
