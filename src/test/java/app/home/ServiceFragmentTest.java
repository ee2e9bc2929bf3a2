/*
 * Tests the service hub fragment, hosted in a bare FragmentActivity. The backend's service/index
 * answer lists which service codes are open. Each tile then either opens ServiceDetailActivity
 * with its type and city code, refuses with a toast, or shows a terms dialog. openHub runs before
 * every test and waits until serviceCodes has been filled from that answer.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    private FragmentActivity host;
    private ServiceFragment fragment;

    /** The hub as a host would show it, once service/index told which services the city has. */
    @Before
    public void openHub() throws Exception {
        AppHost.signIn();
        // open_type is a comma-separated list of codes. The first test's tile opens with type 0,
        // which is in this list.
        AppHost.install().load("{\"data\": {\"service/index\": {\"open_type\": \"0,3,9,16\"}}}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ServiceFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the wait on the
        // service request begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Taps are only meaningful once serviceCodes is set; before that, the fragment has no list
        // to check a tile against.
        AppHost.waitFor(() -> fragment.serviceCodes != null);
    }

    @Test
    public void anOpenServiceOpensItsDetailForTheCity() throws Exception {
        fragment.getView().findViewById(R.id.rl_lumao).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with a default of -1, so a missing type fails the comparison instead
        // of passing as 0.
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals("021", next.getStringExtra("city_code"));
    }

    @Test
    public void aServiceNotOpenInTheCityIsRefused() throws Exception {
        fragment.getView().findViewById(R.id.rl_weiyang).performClick();
        // A refused tile starts nothing; the only sign of the refusal is the toast text below.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("此服务暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdopterOnlyServiceShowsItsTermsToOthers() throws Exception {
        fragment.getView().findViewById(R.id.rl_yimiao).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        // For a user who has not adopted, this tile starts no screen and shows a dialog instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
