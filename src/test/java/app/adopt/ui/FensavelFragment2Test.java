/*
 * Attaches the introduction fragment to a bare activity. It waits until the seeded
 * fensavel/introduce data arrives, then checks the description, the parent count and the two
 * images.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FensavelFragment2Test {

    @Test
    public void theCatteryIntroductionShowsItsFiguresAndPhotos() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"fensavel/introduce\": {\"intro_des\": \"A partner cattery since 2015\", "
                + "\"img_list\": [\"a.png\", \"b.png\"], \"count_parent\": 12, \"intro_price\": \"2000-5000\"}}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FensavelFragment2 fragment = new FensavelFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The data comes in asynchronously after commitNow, so the test waits until the
        // description text is no longer empty.
        AppHost.waitFor(() -> fragment.introText.length() > 0);

        assertEquals("A partner cattery since 2015", fragment.introText.getText().toString());
        // count_parent arrives as the number 12 and is shown as the text "12".
        assertEquals("12", fragment.parentCountView.getText().toString());
        assertEquals(2, fragment.imageList.size());
    }
}
