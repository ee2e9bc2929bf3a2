/*
 * Checks that a signed-in user who has not joined the volunteer group gets a dialog asking them to
 * join first when tapping help in the donate fragment. The fragment is added with commitNow, so
 * helpLayout exists right away. The title view is looked up in the dialog itself, not in the host
 * activity.
 */
package app.protect;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtectDonateFragmentTest {

    @Test
    public void aNonVolunteerIsToldToJoinFirst() throws Exception {
        AppHost.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProtectDonateFragment fragment = new ProtectDonateFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.helpLayout.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("您还未加入护猫志愿团", title.getText().toString());
    }
}
