/*
 * Checks the team's group-join screen. A member's application is recorded and makes the apply
 * button unclickable. A leader's join instructions are shown and still appear when the screen
 * reopens. An empty application is refused. open creates a fresh team and waits until weixinView
 * is hidden, the state of a team with no instructions yet. answer fills and confirms whatever
 * EditTextDialog is latest.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamWeixinActivityTest {

    private TeamWeixinActivity open() throws Exception {
        int tid = TeamMainActivityTest.newTeam(AppHost.signIn());
        TeamWeixinActivity activity = Robolectric.buildActivity(TeamWeixinActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        // The start state is only reached once weixinView is GONE, so every test begins after the
        // first load.
        AppHost.waitFor(() -> activity.weixinView.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * The dialog is taken as the latest one, so answer must follow directly after the click that
     * opened it.
     */
    private void answer(String text) {
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText(text);
        dialog.okButton.performClick();
    }

    @Test
    public void applyingToTheGroupIsRecorded() throws Exception {
        TeamWeixinActivity activity = open();
        activity.findViewById(R.id.btn_weixin_apply).performClick();
        answer("wx_cat");
        // The apply button turning unclickable marks the application as accepted, and the "申请提交成功"
        // (application submitted) toast is then checked.
        AppHost.waitFor(() -> !activity.applyButton.isClickable());
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLeaderSetsTheWayToJoin() throws Exception {
        TeamWeixinActivity activity = open();
        activity.createButton.performClick();
        answer("Add wx_lead first");
        // The instructions appear in weixinView once saved, changing it from GONE to VISIBLE.
        AppHost.waitFor(() -> activity.weixinView.getVisibility() == View.VISIBLE);
        assertEquals("Add wx_lead first", activity.weixinView.getText().toString());

        // A second instance for the same teamId loads the instructions anew, showing they were
        // stored and not only shown on the first screen.
        TeamWeixinActivity again = Robolectric.buildActivity(TeamWeixinActivity.class,
                new Intent().putExtra("tid", activity.teamId)).setup().get();
        AppHost.waitFor(() -> again.weixinView.getText().length() > 0);
        assertEquals("Add wx_lead first", again.weixinView.getText().toString());
    }

    @Test
    public void anEmptyApplicationIsNotSent() throws Exception {
        TeamWeixinActivity activity = open();
        activity.findViewById(R.id.btn_weixin_apply).performClick();
        answer("");
        // A toast is shown for the empty answer.
        assertFalse(ShadowToast.getTextOfLatestToast() == null);
        // The button stays clickable, so no application was recorded.
        assertEquals(true, activity.applyButton.isClickable());
    }
}
