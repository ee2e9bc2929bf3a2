/*
 * Checks the pet detail screen. It shows the sender's texts, finishes on a missing pid, offers the
 * sender's contact to copy, and sends the user to the quiz, the live room, the application form or
 * the report form. The open helper seeds one pet with caller-supplied extra fields, builds the
 * activity and waits for petInfo. Buttons are clicked directly on the activity's fields, and
 * dialogs are reached through Robolectric's latest-dialog shadow.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.exam.AdoptExamIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetDetailActivityTest {

    /**
     * fields is spliced raw into the JSON object after a trailing comma. Callers must pass at
     * least one complete key/value pair, such as "\"status\": 0".
     */
    static PetDetailActivity open(int pid, String fields) throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": " + pid + ", \"type\": 1, \"adopt_send_uid\": 1,"
                + " \"species_name\": \"Ragdoll\", " + fields + "}]}}");
        PetDetailActivity activity = Robolectric.buildActivity(PetDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.petInfo != null);
        return activity;
    }

    @Test
    public void showsThePetItsSenderAndHealth() throws Exception {
        PetDetailActivity activity = open(7101, "\"adopt_sender_say\": \"A gentle cat\","
                + " \"vaccine_desc\": \"Two shots\", \"adopt_sender_demand\": \"Indoors only\"");
        // Each seeded text shows verbatim in its own view: the sender's words, the vaccine
        // description and the sender's demands.
        assertEquals("A gentle cat", activity.senderSayText.getText().toString());
        assertEquals("Two shots", activity.vaccineDesText.getText().toString());
        assertEquals("Indoors only", activity.adopterDemandText.getText().toString());
    }

    @Test
    public void withoutAPetIdTheScreenCloses() throws Exception {
        AppHost.signIn();
        // With no pid extra the screen finishes during setup, before any load is attempted.
        PetDetailActivity activity = Robolectric.buildActivity(PetDetailActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactingTheSenderShowsTheirWeChatToCopy() throws Exception {
        PetDetailActivity activity = open(7102, "\"adopt_sender_contact\": \"wx-sender-7102\"");
        // sureButton opens a dialog whose tv_weixin shows adopt_sender_contact. btn_know then puts
        // that same text on the system clipboard as the first item of the primary clip.
        activity.sureButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("wx-sender-7102", ((TextView) dialog.findViewById(R.id.tv_weixin)).getText().toString());
        dialog.findViewById(R.id.btn_know).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService("clipboard");
        assertEquals("wx-sender-7102", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void contactBeforePassingTheQuizOpensTheQuiz() throws Exception {
        PetDetailActivity activity = open(7103, "\"adopt_sender_contact\": \"wx\"");
        // The contact layout leads to the quiz intro with type 0 instead of a dialog. The start
        // happens after an asynchronous step, so the test peeks until an intent is queued before
        // consuming it.
        activity.senderContactLayout.performClick();
        AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptExamIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void liveButtonOpensThePetsLiveRoom() throws Exception {
        // room_id 31 from the pet record is forwarded as the live screen's room_id extra.
        PetDetailActivity activity = open(7104, "\"room_id\": 31");
        activity.liveLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("room_id", 0));
    }

    @Test
    public void applyButtonOpensTheApplicationForThePet() throws Exception {
        PetDetailActivity activity = open(7105, "\"status\": 0");
        activity.applyButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The application screen is checked by its fully qualified class name string.
        assertEquals("com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity", next.getComponent().getClassName());
        assertEquals(7105, next.getIntExtra("pid", 0));
    }

    @Test
    public void moreMenuReportsThePet() throws Exception {
        PetDetailActivity activity = open(7106, "\"status\": 0");
        // shareImage opens a menu dialog. Its ll_delete item starts the report form for the same
        // pid, 7106.
        activity.shareImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetBuyReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7106, next.getIntExtra("pid", 0));
    }

    @Test
    public void visitingTheCatteryOfAPetThatDidNotLoadOpensNothing() throws Exception {
        AppHost.signIn();
        // Pet 7199 is never seeded, so the load ends in the "Not found" toast and petInfo stays
        // null.
        PetDetailActivity activity = Robolectric.buildActivity(PetDetailActivity.class,
                new Intent().putExtra("pid", 7199)).setup().get();
        AppHost.waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        activity.breederGoLayout.performClick();
        // Robolectric resets dialog shadows between tests, so null here means the cattery click
        // raised no dialog in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
