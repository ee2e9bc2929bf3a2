/*
 * Tests the protection project screen. A tile in the first page opens a describing dialog. Tapping
 * the finish tab moves the pager to page 1, shows that tab's marker view, and lets the page's join
 * button start ProtectApplyIntroActivity. Each page fragment is waited on until its view exists,
 * because the pager creates the pages after setup.
 */
package app.mall.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.protect.ProtectApplyIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtectMainActivity2Test {

    @Test
    public void projectTilesDescribeAndTheGroupTabJoins() throws Exception {
        AppHost.signIn();
        ProtectMainActivity2 activity = Robolectric.buildActivity(ProtectMainActivity2.class).setup().get();
        AppHost.waitFor(() -> activity.allFragment.getView() != null);
        activity.allFragment.tnrLayout.performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.rl_tab_finish).performClick();
        AppHost.waitFor(() -> activity.finishFragment.getView() != null);
        // Index 1 is the pager's second page, the one that holds finishFragment.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.viewFinish.getVisibility());
        activity.finishFragment.joinButton.performClick();
        assertEquals(ProtectApplyIntroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
