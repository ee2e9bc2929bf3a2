/*
 * Robolectric tests for the consultation index, whose fragments list holds three ConsultFragment
 * tabs. The tests use index 0 for all consultations, index 1 for the tab behind rl_tab_progress
 * and index 2 for the one behind rl_tab_finish. Data comes from ConsultData, and a consultation is
 * finished by posting consult/finish before the screen opens. Each tab loads asynchronously, so
 * every assertion follows a wait on that fragment's consults. The tests also cover opening rows,
 * the non-member dialog, a failed pull-down and a recreated activity.
 */
package com.dravodor.mobile.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.ConsultFragment;
import app.home.ConsultRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class ConsultIndexActivityTest {

    @Test
    public void myConsultationsAreListedAndOpen() throws Exception {
        UserInfo user = ConsultData.member();
        int cid = ConsultData.consult(user, "Cough");
        ConsultIndexActivity activity = Robolectric.buildActivity(ConsultIndexActivity.class).setup().get();
        ConsultFragment all = activity.fragments.get(0);
        AppHost.waitFor(() -> all.consults.size() == 1);
        all.listView.performItemClick(null, 0, 0);
        // The started detail intent must carry the clicked consultation's cid.
        assertEquals(cid, shadowOf(activity).getNextStartedActivity().getIntExtra("cid", 0));
        activity.findViewById(R.id.rl_publish).performClick();
        assertEquals(ConsultCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStatusTabsListOngoingAndFinishedConsultations() throws Exception {
        UserInfo user = ConsultData.member();
        int ongoing = ConsultData.consult(user, "Cough");
        int finished = ConsultData.consult(user, "Fleas");
        // Finishing one of the two consultations before opening lets the all tab show both while
        // each status tab shows one.
        AppHost.post("consult/finish", user, "cid", "" + finished);
        ConsultIndexActivity activity = Robolectric.buildActivity(ConsultIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.fragments.get(0).consults.size() == 2);
        // Clicking the tab starts fragment 1's load. The test waits for any row, then asserts that
        // there is exactly one.
        activity.findViewById(R.id.rl_tab_progress).performClick();
        AppHost.waitFor(() -> activity.fragments.get(1).consults.size() > 0);
        assertEquals(1, activity.fragments.get(1).consults.size());
        assertEquals(ongoing, activity.fragments.get(1).consults.get(0).getCid());
        activity.findViewById(R.id.rl_tab_finish).performClick();
        AppHost.waitFor(() -> activity.fragments.get(2).consults.size() > 0);
        assertEquals(1, activity.fragments.get(2).consults.size());
        assertEquals(finished, activity.fragments.get(2).consults.get(0).getCid());
    }

    @Test
    public void aNonMemberCannotAsk() throws Exception {
        AppHost.signIn();
        ConsultIndexActivity activity = Robolectric.buildActivity(ConsultIndexActivity.class).setup().get();
        activity.findViewById(R.id.rl_publish).performClick();
        // A plain signIn user starts no activity and instead sees a dialog whose description is
        // consult_enter_fail_desc.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.consult_enter_fail_desc), ((android.widget.TextView)
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        ConsultData.consult(ConsultData.member(), "Sneezing");
        ConsultIndexActivity activity = Robolectric.buildActivity(ConsultIndexActivity.class).setup().get();
        ConsultFragment all = activity.fragments.get(0);
        AppHost.waitFor(() -> all.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The refresh listener is called directly while offline, and a new toast marks the
            // failed request. Afterwards the list view's count must still match consults, so no
            // rows remain that the data no longer holds.
            new ConsultRefreshListener(all).onPullDownToRefresh(all.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(all.consults.size(), all.listView.getCount());
    }

    @Test
    public void aRestoredFinishedTabStillListsOnlyFinishedConsultations() throws Exception {
        UserInfo user = ConsultData.member();
        ConsultData.consult(user, "Cough");
        int finished = ConsultData.consult(user, "Fleas");
        AppHost.post("consult/finish", user, "cid", "" + finished);
        ActivityController<ConsultIndexActivity> index = Robolectric.buildActivity(ConsultIndexActivity.class).setup();
        AppHost.waitFor(() -> index.get().fragments.get(0).consults.size() == 2);
        // recreate() destroys and rebuilds the activity, so the fragments must be read from the
        // new instance.
        index.recreate();
        ConsultIndexActivity activity = index.get();
        activity.findViewById(R.id.rl_tab_finish).performClick();
        ConsultFragment finish = activity.fragments.get(2);
        AppHost.waitFor(() -> finish.consults.size() > 0);
        assertEquals(1, finish.consults.size());
        assertEquals(finished, finish.consults.get(0).getCid());
    }
}
