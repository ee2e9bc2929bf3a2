/*
 * Robolectric tests of the screen that records a community cat. An existing cat is opened by its
 * pid, renamed through the name dialog and saved, and the new name is then read back from the
 * server. A new cat is opened by team id only and must be refused at submit while it has no cover
 * image.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class ComPetEditInfoActivityTest {

    @Test
    public void aRecordedCatIsEdited() throws Exception {
        UserInfo user = AppHost.signIn();
        int[] ids = ComPets.teamWithCat(user, "Tiger");
        ComPetEditInfoActivity activity = Robolectric.buildActivity(ComPetEditInfoActivity.class,
                new Intent().putExtra("pid", ids[1])).setup().get();
        // The cat is filled in after setup returns, so the test polls until pet is set before it
        // reads nameView.
        AppHost.waitFor(() -> activity.pet != null);
        assertEquals("Tiger", activity.nameView.getText().toString());

        activity.findViewById(R.id.rl_name).performClick();
        // Tapping the name row shows an EditTextDialog; getLatestDialog gives the one just shown,
        // and its OK button hands the typed name back to the screen.
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Big Tiger");
        dialog.okButton.performClick();
        activity.submitButton.performClick();
        // Submitting saves the cat and then closes the screen, so waiting for finishing also waits
        // for the save to be done.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The name is read back from the server rather than from the screen, so the check covers
        // what was stored.
        assertEquals("Big Tiger", AppHost.post("community/petInfo", user, "pid", "" + ids[1])
                .getJSONObject("data").getJSONObject("pet_info").getString("name"));
    }

    @Test
    public void aNewCatNeedsACoverFirst() throws Exception {
        AppHost.signIn();
        ComPetEditInfoActivity activity = Robolectric.buildActivity(ComPetEditInfoActivity.class,
                new Intent().putExtra("tid", 1)).setup().get();
        activity.submitButton.performClick();
        // The toast asks for the cat's cover image. No cover was chosen, so submit stops here and
        // the screen stays open.
        assertEquals("请上传猫咪封面图", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
