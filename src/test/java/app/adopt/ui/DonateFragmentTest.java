/*
 * Robolectric tests that tap DonateFragment's controls as a signed-in user and check the toast or
 * started activity that each tap leads to.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class DonateFragmentTest {

    private DonateFragment host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DonateFragment fragment = new DonateFragment();
        // commitNow attaches the fragment synchronously, so its views exist before a test clicks
        // them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aSponsorshipApplicationIsSent() throws Exception {
        // Signing in first also makes the backend answer and gives the app a token for the
        // requests the fragment sends.
        AppHost.signIn();
        DonateFragment fragment = host();
        fragment.applyView.performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Town, a blind kitten needs food, wx_cat");
        dialog.okButton.performClick();
        // The wait ends when progressDialog is null, after the submission's answer has come back,
        // so the toast read next is the answer's.
        AppHost.waitFor(() -> fragment.progressDialog == null);
        assertEquals("提交成功，官方客服会在一个工作日内给您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExplanationPageOpens() throws Exception {
        AppHost.signIn();
        DonateFragment fragment = host();
        fragment.descriptionView.performClick();
        Intent page = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The explanation page is identified by its page_mark extra, not by its activity class.
        assertEquals("page_donate_adopt", page.getStringExtra("page_mark"));
    }

    @Test
    public void moreCitiesOpensThePetsOfAllCities() throws Exception {
        AppHost.signIn();
        DonateFragment fragment = host();
        // The more-cities button is looked up by id, since the test reads no field for it.
        fragment.getView().findViewById(R.id.btn_more_city).performClick();
        Intent more = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PetBuyMoreActivity.class.getName(), more.getComponent().getClassName());
    }
}
