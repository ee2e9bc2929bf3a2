/*
 * Tests the team member list: a team is made with TeamMainActivityTest.newTeam and given one
 * member through team/weixinApply, then TeamMemberListActivity is opened with its tid. One test
 * edits that member's introduction through the row's edit control and the EditTextDialog it opens;
 * the other checks that a failed, offline pull-down leaves the list's row count equal to the
 * members list.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.team.TeamMemberListScrollListener;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamMemberListActivityTest {

    @Test
    public void membersAreListedAndIEditMyIntroduction() throws Exception {
        UserInfo user = AppHost.signIn();
        int tid = TeamMainActivityTest.newTeam(user);
        // Adds the single member the screen is expected to list; both tests wait for exactly one
        // row.
        AppHost.post("team/weixinApply", user, "tid", "" + tid, "description", "wx_cat");
        TeamMemberListActivity activity = Robolectric.buildActivity(TeamMemberListActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        AppHost.waitFor(() -> activity.members.size() == 1);

        // Row 0 is built straight from the adapter so its edit control can be clicked without
        // relying on the list's own layout.
        View row = activity.memberList.getAdapter().getView(0, null, activity.memberList);
        row.findViewById(R.id.tv_edit).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("I feed the gate cats");
        dialog.okButton.performClick();
        // The description is compared on the loaded member object, so this waits for the screen's
        // own update after the dialog's OK.
        AppHost.waitFor(() -> "I feed the gate cats".equals(activity.members.get(0).getDescription()));
        // One row afterwards shows the edit replaced the member in place instead of adding a
        // second entry.
        assertEquals(1, activity.memberList.getAdapter().getCount());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        UserInfo user = AppHost.signIn();
        int tid = TeamMainActivityTest.newTeam(user);
        AppHost.post("team/weixinApply", user, "tid", "" + tid, "description", "wx_tabby");
        TeamMemberListActivity activity = Robolectric.buildActivity(TeamMemberListActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        AppHost.waitFor(() -> activity.memberList.getCount() == 1);
        // Same pattern as the team home test: refresh inside the offline block, wait for the error
        // toast, then compare adapter rows with the backing members list.
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            new TeamMemberListScrollListener(activity).onPullDownToRefresh(activity.scrollWrap);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(activity.members.size(), activity.memberList.getCount());
    }
}
