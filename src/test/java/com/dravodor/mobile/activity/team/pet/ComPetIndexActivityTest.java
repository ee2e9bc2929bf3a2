/*
 * Tests the community stray-cat index, built with one team and one cat from ComPets.teamWithCat.
 * The screen keeps its tab fragments in a list: fragment 0 lists the team's cats, fragment 1 the
 * adopted ones, and tapping a cat opens its profile while the manage control opens the author
 * screen. Other tests check that a failed offline pull-down leaves no stale rows, and that after
 * the activity is recreated the fragment restored by the fragment manager still loads the team's
 * cat. Each test resets AppState.thirdPartyLoggedIn before the screen is built.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.community.pet.CommunityPetFragment;
import app.community.pet.PetListRefreshListener;
import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class ComPetIndexActivityTest {

    @Test
    public void strayCatsAreListedByStatusAndOpenTheirProfile() throws Exception {
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Tiger");
        AppState.thirdPartyLoggedIn = false; // no WeChat login just made (that asks the screen to refresh)
        ComPetIndexActivity activity = Robolectric.buildActivity(ComPetIndexActivity.class,
                new Intent().putExtra("tid", ids[0]).putExtra("is_from_manage", true)).setup().get();
        // Fragment 0 is the street tab; it loads its cats on its own, so the test waits on its
        // pets list.
        CommunityPetFragment street = activity.fragments.get(0);
        AppHost.waitFor(() -> street.pets.size() == 1);
        street.listView.performItemClick(null, 0, 0);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComPetProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ids[1], profile.getIntExtra("pid", 0));

        // Switching to the rl_tab_progress tab shows fragment 1, which for a team with one
        // un-adopted cat must end empty.
        activity.findViewById(R.id.rl_tab_progress).performClick();
        CommunityPetFragment adopted = activity.fragments.get(1);
        // The empty view may not exist yet when the tab opens, hence the null check inside the
        // wait.
        AppHost.waitFor(() -> adopted.emptyView != null && adopted.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, adopted.pets.size());

        // Opened with is_from_manage true, the manage control starts ComPetAuthorActivity.
        activity.findViewById(R.id.rl_manage).performClick();
        assertEquals(ComPetAuthorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Smudge");
        // Same reset as in the first test, so no login-triggered refresh overlaps the load being
        // checked.
        AppState.thirdPartyLoggedIn = false;
        ComPetIndexActivity activity = Robolectric.buildActivity(ComPetIndexActivity.class,
                new Intent().putExtra("tid", ids[0])).setup().get();
        CommunityPetFragment street = activity.fragments.get(0);
        AppHost.waitFor(() -> street.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The listener is built on the street fragment and called directly, standing in for a
            // pull on its refresh view.
            new PetListRefreshListener(street).onPullDownToRefresh(street.refreshView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The list view's count must match the fragment's pets list after the failed refresh.
        assertEquals(street.pets.size(), street.listView.getCount());
    }

    @Test
    public void aRestoredListStillShowsTheTeamsStrayCats() throws Exception {
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Tiger");
        AppState.thirdPartyLoggedIn = false;
        ActivityController<ComPetIndexActivity> index = Robolectric.buildActivity(ComPetIndexActivity.class,
                new Intent().putExtra("tid", ids[0])).setup();
        AppHost.waitFor(() -> index.get().fragments.get(0).pets.size() == 1);
        // recreate() destroys and rebuilds the activity, so the fragment list read earlier no
        // longer describes the live screen.
        index.recreate();
        // The pager's tag for page 0 reaches the fragment the fragment manager restored, not one
        // the new activity might build.
        CommunityPetFragment street = (CommunityPetFragment) index.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        AppHost.waitFor(() -> street.pets.size() == 1);
        // The restored fragment must still be tied to the team's tid: its one cat has the pid made
        // above.
        assertEquals(ids[1], street.pets.get(0).getPid());
    }
}
