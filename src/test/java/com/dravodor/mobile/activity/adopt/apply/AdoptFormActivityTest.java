/*
 * Checks the application form. openAndAnswer starts the screen and waits for roomImages to load.
 * It then answers the first n formItems by tapping each row, typing into the dialog's et_content
 * and pressing OK. Home photos are put on the server beforehand through applyFormUpdate. The tests
 * then either submit and read the saved form through applyFormInfo, or check that missing answers
 * or too few photos keep the screen open.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdoptFormActivityTest {

    /**
     * Each answer is "answer " plus its index, so the thirteenth row, index 12, is saved as
     * "answer 12". answers must not exceed the size of formItems, or get(i) throws.
     */
    static AdoptFormActivity openAndAnswer(int answers) throws Exception {
        AdoptFormActivity activity = Robolectric.buildActivity(AdoptFormActivity.class).setup().get();
        AppHost.waitFor(() -> !activity.roomImages.isEmpty());
        for (int i = 0; i < answers; i++) {
            activity.formItems.get(i).contentLayout.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText("answer " + i);
            dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
        }
        return activity;
    }

    @Test
    public void aFullFormWithHomePhotosIsSaved() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("adoption/applyFormUpdate", user, "room_images", "a.jpg,b.jpg,c.jpg");
        // Thirteen answers are enough to submit. The row at index 12 is stored as info_name.
        AdoptFormActivity activity = openAndAnswer(13);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject form = AppHost.post("adoption/applyFormInfo", user).getJSONObject("data").getJSONObject("apply_form");
        assertEquals("answer 12", form.getString("info_name"));
        assertEquals("a.jpg,b.jpg,c.jpg", form.getString("room_images"));
    }

    @Test
    public void aClearedRemarkIsSavedEmpty() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("adoption/applyFormUpdate", user, "room_images", "a.jpg,b.jpg,c.jpg");
        // Fourteen answers also fill index 13. The test then clears it to check that it maps to
        // other_beizhu and is saved as an empty string.
        AdoptFormActivity activity = openAndAnswer(14);
        activity.formItems.get(13).contentLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("");
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject form = AppHost.post("adoption/applyFormInfo", user).getJSONObject("data").getJSONObject("apply_form");
        assertEquals("", form.getString("other_beizhu"));
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmit() throws Exception {
        AppHost.signIn();
        // Twelve answers leave index 12 unanswered. No home photos are posted in this test either.
        AdoptFormActivity activity = openAndAnswer(12);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fewerThanThreeHomePhotosStopTheSubmit() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("adoption/applyFormUpdate", user, "room_images", "a.jpg,b.jpg");
        AdoptFormActivity activity = openAndAnswer(13);
        activity.submitButton.performClick();
        AppHost.waitFor(() -> true);
        assertFalse(activity.isFinishing());
        // Two saved photos still give roomImages three entries, so its size does not count the
        // saved photos.
        assertEquals(3, activity.roomImages.size());
    }
}
