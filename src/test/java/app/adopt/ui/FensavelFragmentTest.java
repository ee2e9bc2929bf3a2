/*
 * Drives the service tab of the main screen. Seeded outer/fensavelIndex data fills the parent,
 * batch and pet-buy lists. Clicking an item in each grid must start the matching profile activity,
 * carrying the id of the clicked item. The intro row opens an intro activity, whose embedded
 * fragment loads the introduction data seeded just before the tap. next() takes recorded starts in
 * order, so each click must be checked before the next one is made.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;
import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;
import com.dravodor.mobile.activity.outer.FensavelIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FensavelFragmentTest {

    /**
     * This assumes something was started. getNextStartedActivity returns null otherwise, and
     * getComponent then throws.
     */
    private static Intent next(MainActivity main, Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theCatteryTabOpensItsCatsLittersGuideAndIntro() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"outer/fensavelIndex\": {\"parent_count\": 2, \"parent_list\": "
                + "[{\"pid\": 1, \"name\": \"Leo\"}, {\"pid\": 2, \"name\": \"Luna\"}], \"batch_count\": 1, "
                + "\"batch_list\": [{\"bid\": 3, \"species_name\": \"Ragdoll\"}], \"petbuy_count\": 1, "
                + "\"petbuy_list\": [{\"pid\": 4, \"species_name\": \"Ragdoll\"}]}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_service_wrap).performClick();
        AppHost.waitFor(() -> main.service2Fragment != null && main.service2Fragment.parents.size() == 2);
        FensavelFragment fragment = main.service2Fragment;
        // The title shows the seeded parent_count, 2, inside it.
        assertEquals("猫舍种猫（2只）", fragment.parentTitle.getText().toString());
        assertEquals(1, fragment.batches.size());

        // Position 1 is the second parent, Luna, whose pid is 2.
        fragment.parentGrid.performItemClick(null, 1, 0);
        assertEquals(2, next(main, FensavelParentProfileActivity.class).getIntExtra("pid", 0));
        fragment.petbuyGrid.performItemClick(null, 0, 0);
        assertEquals(4, next(main, FensavelPetbuyProfileActivity.class).getIntExtra("pid", 0));
        fragment.batchGrid.performItemClick(null, 0, 0);
        assertEquals(3, next(main, FensavelBatchProfileActivity.class).getIntExtra("bid", 0));
        // The detail grid passes the clicked position itself on as selectPos, which is 2 here.
        fragment.detailGrid.performItemClick(null, 2, 0);
        assertEquals(2, next(main, FensavelDetailActivity.class).getIntExtra("selectPos", -1));

        // These data are loaded after the index has loaded and before the intro tap, so the intro
        // activity's fragment finds them.
        AppHost.install().load("{\"data\": {\"fensavel/introduce\": {\"intro_des\": \"Our partner cattery\"}}}");
        fragment.getView().findViewById(R.id.ll_intro).performClick();
        // The recorded intent is built into a real activity, so that its intro fragment is created
        // and runs.
        FensavelIntroActivity intro = Robolectric.buildActivity(FensavelIntroActivity.class,
                next(main, FensavelIntroActivity.class)).setup().get();
        FensavelFragment2 body = (FensavelFragment2) intro.getSupportFragmentManager().findFragmentById(R.id.fragment_intro);
        AppHost.waitFor(() -> body.introText.length() > 0);
        assertEquals("Our partner cattery", body.introText.getText().toString());
    }
}
