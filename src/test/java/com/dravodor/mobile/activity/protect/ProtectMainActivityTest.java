/*
 * Checks that the welfare hub behaves differently for volunteers and non-volunteers. A
 * non-volunteer sees the intro block, gets a guide dialog instead of a new screen, and can start
 * the join application. A volunteer whose flag is set before the activity is built can open the
 * hospital screen from its row.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtectMainActivityTest {

    @Test
    public void aNonVolunteerGetsProjectDescriptionsAndTheJoinButton() throws Exception {
        AppHost.signIn();
        ProtectMainActivity activity = Robolectric.buildActivity(ProtectMainActivity.class).setup().get();
        // With no volunteer flag the intro block is visible. The guide row then shows a dialog,
        // and the test identifies that dialog by its tv_title text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_intro).getVisibility());
        activity.findViewById(R.id.rl_guide).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("流浪关爱救助指南", title.getText().toString());
        // Null here proves the guide click started nothing, so the intent read after the join
        // click can only belong to that click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_join).performClick();
        assertEquals(ProtectApplyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVolunteerOpensTheProjects() throws Exception {
        // signIn returns the signed-in user, and is_volunteer is set to 1 on it before the
        // activity is built. This way the screen is set up for a volunteer from the start.
        AppHost.signIn().setIs_volunteer(1);
        ProtectMainActivity activity = Robolectric.buildActivity(ProtectMainActivity.class).setup().get();
        activity.findViewById(R.id.rl_hospital).performClick();
        assertEquals(ProtectHospitalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
