/*
 * Checks the list of the signed-in user's adoption applications. The open helper seeds one
 * adoptApply owned by that user and waits for applies to fill. The tests then open the pet from a
 * row, or delete the application through the row's more menu and a dialog.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PetCommuniActivityTest {

    static PetCommuniActivity open(int aid) throws Exception {
        UserInfo user = AppHost.signIn();
        // One number serves as the apply id, the pet_id and the nested pet pid. The uid ties the
        // record to the current user, so it appears in "my" list.
        AppHost.install().load("{\"records\": {\"adoptApply\": [{\"aid\": " + aid + ", \"uid\": " + user.getUid()
                + ", \"pet_id\": " + aid + ", \"status\": 0, \"pet_info\": {\"pid\": " + aid + ", \"type\": 1}}]}}");
        PetCommuniActivity activity = Robolectric.buildActivity(PetCommuniActivity.class).setup().get();
        AppHost.waitFor(() -> !activity.applies.isEmpty());
        return activity;
    }

    @Test
    public void myAdoptionIntentsAreListedAndOpenThePet() throws Exception {
        PetCommuniActivity activity = open(8801);
        assertEquals(1, activity.applies.size());
        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        // 8801 is the aid, the pet_id and the pet pid at once, so this check does not tell which
        // of them the screen forwards.
        assertEquals(8801, next.getIntExtra("pid", 0));
    }

    @Test
    public void anIntentIsDeleted() throws Exception {
        PetCommuniActivity activity = open(8802);
        // The row view is built through the adapter's getView so its iv_more button can be
        // clicked. That click opens a dialog whose report_wrap item performs the delete.
        activity.communiAdapter.getView(0, null, activity.listView).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        // The deletion is asynchronous, and success is observed as the applies list emptying.
        AppHost.waitFor(() -> activity.applies.isEmpty());
    }
}
