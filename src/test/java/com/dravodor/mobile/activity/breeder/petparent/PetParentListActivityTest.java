/*
 * Tests the breeder parent list, where postFragment holds active parents and productFragment
 * retired ones. Retiring a parent in PetParentEditActivity must move it across after a resume. A
 * pull-up must load a second page, and a recreated activity must still show the retired parent in
 * its tab. Data is seeded through AppHost.post or, for paging, by loading a JSON document of
 * parent records into AppHost.install().
 */
package com.dravodor.mobile.activity.breeder.petparent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.breeder.list.PetParentRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class PetParentListActivityTest {

    @Test
    public void aRetiredParentMovesToTheRetiredTab() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", "2", "name", "Luna",
                "species_name", "Ragdoll", "birthday", "2020-10-30", "cover_image", "c.png", "is_retire", "0");
        ActivityController<PetParentListActivity> list = Robolectric.buildActivity(PetParentListActivity.class).setup();
        PetParentListActivity activity = list.get();
        // Both conditions must hold, the active parent loaded and the retired tab's refreshView
        // built, so both fragments exist before either is counted.
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1 && activity.productFragment.refreshView != null);
        assertEquals(0, activity.productFragment.items.size());

        // Row 0 is built from the adapter under a throwaway FrameLayout parent so that its edit
        // view can be clicked.
        activity.postFragment.adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        PetParentEditActivity editor = Robolectric.buildActivity(PetParentEditActivity.class, edit).setup().get();
        // The editor loads the parent asynchronously. Waiting for the name means the fields are
        // filled before retire is changed, so the save carries them.
        AppHost.waitFor(() -> "Luna".equals(editor.nameText.getText().toString()));
        editor.findViewById(R.id.rl_retire).performClick();
        // Retire item 1 is the choice the assertions below expect to move the parent into
        // productFragment.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        editor.submitButton.performClick();
        AppHost.waitFor(() -> editor.isFinishing());

        list.pause().resume();
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        assertEquals(0, activity.postFragment.items.size());
    }

    @Test
    public void pullUpAddsTheNextPageToTheParents() throws Exception {
        UserInfo user = AppHost.signIn();
        StringBuilder rows = new StringBuilder();
        // Builds 25 comma-separated parent rows owned by the signed-in user, all with is_retire 0,
        // so every one belongs in postFragment.
        for (int i = 0; i < 25; i++) rows.append(i > 0 ? "," : "").append("{\"uid\": ").append(user.getUid()).append(", \"is_retire\": 0}");
        AppHost.install().load("{\"records\": {\"parent\": [" + rows + "]}}");
        PetParentListActivity activity = Robolectric.buildActivity(PetParentListActivity.class).setup().get();
        // The first load stops at 20, the page size the test relies on, so the pull-up must add
        // the remaining 5 to reach 25.
        AppHost.waitFor(() -> activity.postFragment.items.size() == 20);

        // The pull-up callback of a new PetParentRefreshListener on postFragment is called
        // directly instead of simulating a drag.
        new PetParentRefreshListener(activity.postFragment).onPullUpToRefresh(activity.postFragment.refreshView);
        AppHost.waitFor(() -> activity.postFragment.items.size() == 25);
    }

    @Test
    public void aRestoredListStillShowsTheRetiredParentsInTheirTab() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "name", "Luna", "is_retire", "0");
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "name", "Leo", "is_retire", "1");
        ActivityController<PetParentListActivity> list = Robolectric.buildActivity(PetParentListActivity.class).setup();
        AppHost.waitFor(() -> list.get().productFragment.items.size() == 1);
        // After recreate() the new instance is taken from list.get(), and its retired tab must
        // load Leo again.
        list.recreate();
        PetParentListActivity activity = list.get();
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        assertEquals("Leo", activity.productFragment.items.get(0).getName());
    }
}
