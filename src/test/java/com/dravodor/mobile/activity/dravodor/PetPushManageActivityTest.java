/*
 * Checks the kitten alert settings screen. Each choice is made by clicking a row and then an item
 * in the alert dialog it opens. Every choice is saved separately through adoption/pushInfo, and a
 * fresh activity reads the saved values back. Status can only be set once an age exists.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetPushManageActivityTest {

    /**
     * Clicks the settings row, then the item at the given position in the latest AlertDialog's
     * list. Each call relies on the row having just opened that dialog.
     */
    static void choose(PetPushManageActivity activity, int row, int item) {
        activity.findViewById(row).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
    }

    @Test
    public void kittenAlertsAreTurnedOnAndKept() throws Exception {
        UserInfo user = AppHost.signIn();
        PetPushManageActivity activity = Robolectric.buildActivity(PetPushManageActivity.class).setup().get();
        AppHost.waitFor(() -> activity.push != null);
        // Picking list item 1 for age is stored as age 2 on the server, as the poll below
        // confirms.
        choose(activity, R.id.rl_age, 1);
        // each choice is saved on its own: the status is chosen once the age's save has landed
        AppHost.waitFor(() -> AppHost.post("adoption/pushInfo", user).getJSONObject("data")
                .getJSONObject("push_info").optInt("age") == 2);
        choose(activity, R.id.rl_status, 1);
        // the age's answer may still be on its way and toasts too once the status is 1: wait for the stored status
        AppHost.waitFor(() -> AppHost.post("adoption/pushInfo", user).getJSONObject("data")
                .getJSONObject("push_info").optInt("status") == 1);
        JSONObject push = AppHost.post("adoption/pushInfo", user).getJSONObject("data").getJSONObject("push_info");
        assertEquals(2, push.getInt("age"));
        assertEquals(1, push.getInt("status"));
        // A second activity instance loads pushInfo from the server. Its status of 1 shows the
        // choice persisted rather than living only in the first screen.
        PetPushManageActivity again = Robolectric.buildActivity(PetPushManageActivity.class).setup().get();
        AppHost.waitFor(() -> again.push != null);
        assertEquals(1, again.status);
    }

    @Test
    public void alertsNeedAnAgeFirst() throws Exception {
        AppHost.signIn();
        PetPushManageActivity activity = Robolectric.buildActivity(PetPushManageActivity.class).setup().get();
        AppHost.waitFor(() -> activity.push != null);
        // With no age saved yet, the status choice is rejected at once with the literal toast, and
        // activity.status keeps 0.
        choose(activity, R.id.rl_status, 1);
        assertEquals("请先设置年龄", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.status);
    }
}
