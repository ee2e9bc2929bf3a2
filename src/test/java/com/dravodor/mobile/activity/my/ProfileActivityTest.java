/*
 * Tests the user profile screen under Robolectric, seen either by another signed-in user or by its
 * owner. Tests seed accounts and data through AppHost, open ProfileActivity with the target uid in
 * "p_uid", and drive follow, block and report through the screen's own buttons and dialogs.
 * Server-side effects are read back with AppHost.post on the follow and block list endpoints.
 * Failure cases wrap the request-sending click in AppHost.offline() and count toasts to know when
 * the failed request has finished.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.my.callbacks.ProfileRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Set by open or by tests that seed data themselves: other is the profile being viewed and me
     * is signed in after it, so the follow and block lists below are read as me.
     */
    private UserInfo other;
    private UserInfo me;

    /**
     * The own flag picks whose uid goes into "p_uid". The wait assumes a new account's nickname is
     * "user" plus its uid, so uid 42 is ready when the view reads "user42".
     */
    private ProfileActivity open(boolean own) throws Exception {
        other = AppHost.signIn();
        me = AppHost.signIn();
        int uid = own ? me.getUid() : other.getUid();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("p_uid", uid)).setup().get();
        AppHost.waitFor(() -> ("user" + uid).equals(activity.nicknameView.getText().toString()));
        return activity;
    }

    /**
     * Always works on the newest dialog, so each call must come after the click that opened it;
     * when one dialog opens another, the later one is used.
     */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void showsTheUserAndFollowsThem() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.rl_follow).performClick();
        // A followState of 1 means the follow request has come back, so the server list can be
        // queried.
        AppHost.waitFor(() -> activity.followState == 1);
        String follows = AppHost.post("userRelation/followList", me, "p_uid", "" + me.getUid()).toString();
        assertTrue(follows.contains("\"uid\":" + other.getUid()));
        // A fresh activity shows that the followed state is loaded from the server rather than
        // kept in the first activity's field.
        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("p_uid", other.getUid())).setup().get();
        AppHost.waitFor(() -> reopened.followState == 1);
        assertEquals("已关注", reopened.followButton.getText().toString());
    }

    @Test
    public void aPlainUserHasNoShopEntriesAndTheFansListIsNamed() throws Exception {
        ProfileActivity activity = open(false);
        // Shop, breeder, foster, volunteer and sender rows must all be hidden for an account that
        // has none of these.
        for (int id : new int[] {R.id.ll_shop, R.id.rl_breeder, R.id.rl_foster, R.id.ll_volunteer, R.id.rl_send}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        activity.findViewById(R.id.rl_num_fan).performClick();
        // The fans screen is built from the intent the profile actually started, so the title
        // comes from the extras the profile passed.
        FollowListActivity fans = Robolectric.buildActivity(FollowListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Fans", fans.titleText.getText().toString());
    }

    @Test
    public void unfollowAsksFirst() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.rl_follow).performClick();
        AppHost.waitFor(() -> activity.followState == 1);
        // A second click while following does not unfollow at once; it opens a confirm dialog, and
        // only its OK button sends the request.
        activity.findViewById(R.id.rl_follow).performClick();
        clickInDialog(R.id.flat_dialog_ok_btn);
        AppHost.waitFor(() -> activity.followState == 0);
        String follows = AppHost.post("userRelation/followList", me, "p_uid", "" + me.getUid()).toString();
        assertTrue(!follows.contains("\"uid\":" + other.getUid()));
    }

    @Test
    public void blocksFromTheMoreMenu() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.iv_more).performClick();
        // Block is a row in the more-menu dialog and needs a further confirm before the request
        // goes out.
        clickInDialog(R.id.black_wrap);
        clickInDialog(R.id.flat_dialog_ok_btn);
        AppHost.waitFor(() -> activity.blackState == 1);
        String blacks = AppHost.post("userBlack/list", me).toString();
        assertTrue(blacks.contains("\"uid\":" + other.getUid()));
    }

    @Test
    public void unblocksFromTheMoreMenu() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.iv_more).performClick();
        clickInDialog(R.id.black_wrap);
        clickInDialog(R.id.flat_dialog_ok_btn);
        AppHost.waitFor(() -> activity.blackState == 1);
        activity.findViewById(R.id.iv_more).performClick();
        // Unblocking has no confirm step: the wait follows straight after the black_wrap click.
        clickInDialog(R.id.black_wrap);
        AppHost.waitFor(() -> activity.blackState == 0);
        assertTrue(!AppHost.post("userBlack/list", me).toString().contains("\"uid\":" + other.getUid()));
    }

    @Test
    public void aBlockOrUnblockThatCannotBeSentSaysSo() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.iv_more).performClick();
        clickInDialog(R.id.black_wrap);
        // Baseline for the counts below: the failed block adds one toast, making toasts + 1.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            clickInDialog(R.id.flat_dialog_ok_btn);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A failed block must leave the local state unchanged at 0.
        assertEquals(0, activity.blackState);
        activity.findViewById(R.id.iv_more).performClick();
        clickInDialog(R.id.black_wrap);
        clickInDialog(R.id.flat_dialog_ok_btn);
        AppHost.waitFor(() -> activity.blackState == 1);
        activity.findViewById(R.id.iv_more).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            clickInDialog(R.id.black_wrap);
            // Toasts + 3 counts the first failure, a toast from the successful block and the
            // failed unblock.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.blackState);
    }

    @Test
    public void reportsFromTheMoreMenu() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.iv_more).performClick();
        clickInDialog(R.id.report_wrap);
        // Picks a reason row in the report dialog, which sends the report.
        clickInDialog(R.id.seqing_wrap);
        // Waits for any toast, then checks that it is the success message.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功！我们会尽快核实并处理~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        ProfileActivity activity = open(false);
        activity.findViewById(R.id.iv_more).performClick();
        clickInDialog(R.id.report_wrap);
        try (AutoCloseable offline = AppHost.offline()) {
            // The report request goes out on the reason click, so only that click runs offline.
            clickInDialog(R.id.seqing_wrap);
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFosterHostAndCatteryOwnerShowsTheirHomeAndCattery() throws Exception {
        other = AppHost.signIn();
        // Here "data" is read as a JSON object, unlike the string payloads read elsewhere.
        int fid = AppHost.post("foster/update", other, "name", "Cosy home", "city_code", "0998").getJSONObject("data").getInt("fid");
        int bid = AppHost.post("breeder/infoUpdate", other, "name", "Moon").getJSONObject("data").getInt("bid");
        me = AppHost.signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("p_uid", other.getUid())).setup().get();
        // Same readiness check as open, inlined because the foster home and cattery had to be
        // created first.
        AppHost.waitFor(() -> ("user" + other.getUid()).equals(activity.nicknameView.getText().toString()));
        // The foster row opens FosterInfoActivity with the home's fid; the breeder row below opens
        // BreederProfileOldActivity with the bid.
        activity.findViewById(R.id.rl_foster).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(FosterInfoActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(fid, home.getIntExtra("fid", 0));
        activity.findViewById(R.id.rl_breeder).performClick();
        Intent cattery = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederProfileOldActivity.class.getName(), cattery.getComponent().getClassName());
        assertEquals(bid, cattery.getIntExtra("bid", 0));
    }

    @Test
    public void aSenderWithListedCatsOpensHerCatList() throws Exception {
        other = AppHost.signIn();
        AppHost.post("petPublish/petUpdateBasic", other, "species_name", "Ragdoll", "city_code", "t35-none");
        me = AppHost.signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("p_uid", other.getUid())).setup().get();
        // Waits on the sender row itself, because it appears only once the listed cat has been
        // loaded.
        AppHost.waitFor(() -> activity.sendLayout.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.rl_send).performClick();
        Intent cats = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileSenderActivity.class.getName(), cats.getComponent().getClassName());
        assertEquals(other.getUid(), cats.getIntExtra("p_uid", 0));
    }

    @Test
    public void ownProfileButtonEditsTheProfile() throws Exception {
        ProfileActivity activity = open(true);
        // On one's own profile the follow button opens ProfileUpdateActivity; no request is made,
        // so no wait is needed.
        activity.findViewById(R.id.rl_follow).performClick();
        assertEquals(ProfileUpdateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullAfterTheLastPostIsDeletedShowsNoPosts() throws Exception {
        me = AppHost.signIn();
        int pid = AppHost.post("forumPost/create", me, "content", "Hello").getJSONObject("data").getInt("pid");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("p_uid", me.getUid())).setup().get();
        AppHost.waitFor(() -> activity.posts.size() == 1);
        AppHost.post("forumPost/delete", me, "pid", "" + pid);
        // Clears any refreshing flag left by the initial load, because the wait below treats a
        // cleared flag as the end of this pull.
        activity.scrollView.setRefreshing(false);
        new ProfileRefreshListener(activity).onPullDownToRefresh(activity.scrollView);
        AppHost.waitFor(() -> !activity.scrollView.isRefreshing());
        // An empty list shows that the pull replaced the earlier rows rather than adding to them.
        assertTrue(activity.posts.isEmpty());
    }
}
