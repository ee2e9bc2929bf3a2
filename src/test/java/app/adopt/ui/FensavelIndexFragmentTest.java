/*
 * Tests the buying-request form. The setup seeds lanraDex/index, attaches the fragment and waits
 * until its single description image is in items. type() opens a row's text dialog, enters the
 * text and confirms it. With all four rows filled, sending hides the form and shows the filled-in
 * layout. Without a city, a toast refuses the request and the form stays.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class FensavelIndexFragmentTest {

    private FensavelIndexFragment fragment;

    @Before
    public void open() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"lanraDex/index\": {\"top_des\": \"Tell us what cat you look for\", "
                + "\"description_img\": [\"a.png\"]}}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FensavelIndexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // description_img has exactly one entry, so items reaching one shows the index load is
        // done.
        AppHost.waitFor(() -> fragment.items.size() == 1);
    }

    /**
     * The clicked row must open an EditTextDialog, or the cast fails. The typed text only counts
     * once OK is clicked.
     */
    private void type(int row, String text) {
        fragment.getView().findViewById(row).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText(text);
        dialog.okButton.performClick();
    }

    @Test
    public void aBuyingRequestIsSent() throws Exception {
        type(R.id.rl_city, "Dover");
        type(R.id.rl_species, "Ragdoll");
        type(R.id.rl_budget, "3000");
        type(R.id.rl_weixin, "wx-buyer");
        fragment.getView().findViewById(R.id.btn_apply).performClick();
        // The answer arrives asynchronously, so the test waits for the form to be hidden before
        // checking the filled-in layout.
        AppHost.waitFor(() -> fragment.formLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment.fillLayout.getVisibility());
    }

    @Test
    public void aRequestWithoutCityIsRefused() throws Exception {
        type(R.id.rl_species, "Ragdoll");
        // Nothing is awaited: the refusal toast must already be shown when the click returns.
        fragment.getView().findViewById(R.id.btn_apply).performClick();
        assertEquals("请填写所在城市", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.GONE, fragment.formLayout.getVisibility());
    }
}
