/*
 * Robolectric tests of the adoption tab on the main screen. Each test signs in, gives AppHost pet
 * records and builds MainActivity. It then taps the tab and waits until the asynchronous load has
 * filled the inner adopt fragment's pets list. The tests check three things: a listed pet opens
 * the detail screen with its pid, a reload for a city with no pets shows the empty page, and a
 * city chosen after the activity is recreated still reloads the list. PetTabFragment.cityCode is
 * static, so any test that changes it sets it back to "021" at its end.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.PetTabFragment;

@RunWith(RobolectricTestRunner.class)
public class AdoptIndexFragmentTest {

    @Test
    public void adoptablePetsOfTheCityAreListedAndOpenTheirDetail() throws Exception {
        AppHost.signIn();
        // The only pet has city code 021. The test expects it to be listed without any city being
        // chosen.
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7001, \"species_name\": \"Ragdoll\", \"type\": 1,"
                + " \"city_code\": \"021\", \"updated_time\": 5}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_dravodor_wrap).performClick();
        // Everything must be ready before going on: the tab fragment under tag adoptFragment, its
        // inner adopt fragment, and at least one pet.
        AppHost.waitFor(() -> {
            PetTabFragment tab = (PetTabFragment) main.getSupportFragmentManager().findFragmentByTag("adoptFragment");
            return tab != null && tab.adoptFragment != null && tab.adoptFragment.pets.size() > 0;
        });
        AdoptIndexFragment fragment = ((PetTabFragment) main.getSupportFragmentManager()
                .findFragmentByTag("adoptFragment")).adoptFragment;
        assertEquals(7001, fragment.pets.get(0).getPid());
        // The view passed is null and the id is 0. The click therefore reaches the detail screen
        // through the position alone, which is row 0, pet 7001.
        fragment.mPetListView.performItemClick(null, 0, 0);
        // Robolectric records started activities instead of running them. The first one recorded
        // here is the detail screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7001, next.getIntExtra("pid", 0));
    }

    @Test
    public void aCityWithoutPetsShowsTheEmptyPage() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7001, \"species_name\": \"Ragdoll\", \"type\": 1,"
                + " \"city_code\": \"021\", \"updated_time\": 5}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_dravodor_wrap).performClick();
        // the first city's answer is in (a late one would add its pets after the reload)
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("adoptFragment") != null
                && ((PetTabFragment) main.getSupportFragmentManager().findFragmentByTag("adoptFragment")).adoptFragment != null
                && ((PetTabFragment) main.getSupportFragmentManager().findFragmentByTag("adoptFragment")).adoptFragment.pets.size() > 0);
        AdoptIndexFragment fragment = ((PetTabFragment) main.getSupportFragmentManager()
                .findFragmentByTag("adoptFragment")).adoptFragment;
        // No seeded pet has this city code, so the reload should end with an empty list.
        PetTabFragment.cityCode = "t1-no-pets";
        fragment.reload();
        // The test waits for the empty page rather than an empty list, because the list is also
        // empty before the answer arrives.
        AppHost.waitFor(() -> fragment.emptyLayout.getVisibility() == android.view.View.VISIBLE);
        assertTrue(fragment.pets.isEmpty());
        PetTabFragment.cityCode = "021";
    }

    @Test
    public void aCityChosenAfterTheSystemRestoredTheAppListsItsPets() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7002, \"species_name\": \"Ragdoll\", \"type\": 1,"
                + " \"city_code\": \"t8-town\", \"updated_time\": 5}]}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.main_tab_dravodor_wrap).performClick();
        // The inner fragment must be attached before recreating, so that recreation goes through
        // the restore of fragments that were really added.
        AppHost.waitFor(() -> controller.get().adoptFragment != null && controller.get().adoptFragment.adoptFragment.isAdded());
        // Recreation destroys and rebuilds the activity. The activity and the tab fragment are
        // therefore fetched again from the controller, not reused.
        controller.recreate();
        MainActivity main = controller.get();
        PetTabFragment tab = (PetTabFragment) main.getSupportFragmentManager().findFragmentByTag("adoptFragment");
        AppHost.waitFor(() -> true);
        // This loop empties the recorded started activities, so the next one fetched after the
        // city tap is the picker itself.
        while (shadowOf(main).getNextStartedActivity() != null) { // the start's permission request
        }
        // The picker's intent is answered with RESULT_OK and city code t8-town. That is the city
        // of the seeded pet 7002, the only pet that should then be listed.
        tab.getView().findViewById(R.id.rl_city).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("city_code", "t8-town").putExtra("city_name", "Town"));
        AppHost.waitFor(() -> tab.adoptFragment.pets.size() == 1 && tab.adoptFragment.pets.get(0).getPid() == 7002);
        PetTabFragment.cityCode = "021";
    }
}
