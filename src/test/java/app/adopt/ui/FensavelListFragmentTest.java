/*
 * Tests the cattery list fragment in a bare activity. open() attaches the fragment and waits until
 * at least one seeded breeder has loaded. For an ordinary user, the list shows the apply layout,
 * and clicking a cattery opens its profile with its bid. A user flagged as breeder gets a manage
 * entry that opens the breeder main screen.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.breeder.BreederMainActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FensavelListFragmentTest {

    private static FensavelListFragment open(FragmentActivity host) throws Exception {
        FensavelListFragment fragment = new FensavelListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The load is asynchronous. Callers get the fragment only once breeders is non-empty.
        AppHost.waitFor(() -> fragment.breeders.size() > 0);
        return fragment;
    }

    @Test
    public void catteriesListAndOpenTheirHomepage() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": 99999999, \"name\": \"Star Cattery\"}]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FensavelListFragment fragment = open(host);
        assertEquals("Star Cattery", fragment.breeders.get(0).getName());
        assertEquals(View.VISIBLE, fragment.applyLayout.getVisibility());

        fragment.breederList.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FensavelProfileActivity.class.getName(), next.getComponent().getClassName());
        // The large bid of 99999999 must arrive intact as the int extra "bid".
        assertEquals(99999999, next.getIntExtra("bid", 0));
    }

    @Test
    public void aBreederManagesTheirCattery() throws Exception {
        UserInfo user = AppHost.signIn();
        // The flag is set on the signed-in user before the fragment is created. The test expects
        // the manage entry to work for that user.
        user.setIs_breeder(1);
        // This record has no bid. It only needs to exist, so that open() stops waiting.
        AppHost.install().load("{\"records\": {\"breeder\": [{\"name\": \"Any Cattery\"}]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FensavelListFragment fragment = open(host);
        fragment.manageLayout.performClick();
        assertEquals(BreederMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
