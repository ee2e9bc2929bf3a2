/*
 * Robolectric tests for publishing a consultation. Each test starts with ConsultData.member(), and
 * the first test uses the user it returns to query the server. chooseType runs ConsultTypeActivity
 * for real and hands its result back. The pet picker's result is faked with pet_id and pet_avatar
 * extras. The tests check the stored consultation, the toasts shown when a type or pet is missing,
 * and that an upload failing offline dismisses the progress dialog.
 */
package com.dravodor.mobile.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultCreateActivityTest {

    /** Picks the type on ConsultTypeActivity as the user does and hands its result back. */
    private void chooseType(ConsultCreateActivity activity, int position) {
        // The captured request intent is used twice: to build ConsultTypeActivity and as the
        // request in receiveResult, which delivers the result to the activity that started it.
        activity.findViewById(R.id.rl_topic).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        ConsultTypeActivity types = Robolectric.buildActivity(ConsultTypeActivity.class, request).setup().get();
        types.typeListView.performItemClick(null, position, 0);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(types).getResultIntent());
    }

    @Test
    public void askingAnAdvisorStoresTheConsultation() throws Exception {
        UserInfo user = ConsultData.member();
        ConsultCreateActivity activity = Robolectric.buildActivity(ConsultCreateActivity.class).setup().get();
        chooseType(activity, 1);
        activity.findViewById(R.id.rl_pet).performClick();
        // Stands in for the pet picker's answer: pet 5 with an avatar name.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("pet_id", 5).putExtra("pet_avatar", "a.jpg"));
        activity.contentEdit.setText("Hair loss");
        activity.titleEdit.setText("Fur");
        activity.findViewById(R.id.btn_publish).performClick();
        // The screen finishing is the sign that publishing completed.
        AppHost.waitFor(() -> activity.isFinishing());

        // Queries the member's consultations with status -1 and last_updated_time 0 and reads the
        // first entry of consult_list.
        JSONObject consult = AppHost.post("consult/index", user, "status", "-1", "last_updated_time", "0")
                .getJSONObject("data").getJSONArray("consult_list").getJSONObject(0);
        assertEquals("Fur", consult.getString("title"));
        // Type position 1 chosen in the list is stored as type 2.
        assertEquals(2, consult.getInt("type"));
        assertEquals(5, consult.getInt("pet_id"));
    }

    @Test
    public void aConsultationNeedsAType() throws Exception {
        ConsultData.member();
        ConsultCreateActivity activity = Robolectric.buildActivity(ConsultCreateActivity.class).setup().get();
        activity.findViewById(R.id.btn_publish).performClick();
        // Publishing with no type shows its toast right away, so no wait is needed.
        assertEquals("请选择咨询类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConsultationNeedsAPet() throws Exception {
        ConsultData.member();
        ConsultCreateActivity activity = Robolectric.buildActivity(ConsultCreateActivity.class).setup().get();
        // A type is chosen here but no pet, so the pet toast is expected.
        chooseType(activity, 0);
        activity.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择猫咪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        ConsultData.member();
        ConsultCreateActivity activity = Robolectric.buildActivity(ConsultCreateActivity.class).setup().get();
        chooseType(activity, 1);
        activity.findViewById(R.id.rl_pet).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("pet_id", 5).putExtra("pet_avatar", "a.jpg"));
        // Adds a photo through the grid, so publishing has an upload to start.
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGridView);
        activity.contentEdit.setText("Hair loss");
        activity.titleEdit.setText("Fur");
        // The toast count is recorded first, so any new toast marks the failed attempt.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.findViewById(R.id.btn_publish).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // After the failure the progress dialog must be closed.
        assertFalse(activity.progressDialog.isShowing());
    }
}
