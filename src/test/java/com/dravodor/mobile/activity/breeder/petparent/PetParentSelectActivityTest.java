/*
 * Tests the parent picker opened with a gender extra. Only parents of that gender are listed,
 * tapping one finishes with RESULT_OK and the parent's name, and a pull-up loads the rows after
 * the first 20.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.breeder.petparent.handlers.SelectRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class PetParentSelectActivityTest {

    @Test
    public void aFatherIsPickedAmongTheMaleParents() throws Exception {
        UserInfo user = AppHost.signIn();
        // One gender 1 and one gender 2 parent are seeded so that the filter has one to leave out.
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", "1", "name", "Leo");
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", "2", "name", "Luna");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetParentSelectActivity.class).putExtra("gender", 1);
        PetParentSelectActivity activity = Robolectric.buildActivity(PetParentSelectActivity.class, intent).setup().get();
        // Exactly one row for gender 1 means Luna, who is gender 2, was left out.
        AppHost.waitFor(() -> activity.petList.getCount() == 1);

        activity.petList.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked parent's name comes back in the result intent's name extra.
        assertEquals("Leo", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void pullUpAddsTheNextPageOfParents() throws Exception {
        UserInfo user = AppHost.signIn();
        StringBuilder rows = new StringBuilder();
        // Builds 25 gender 2 rows for the signed-in user, so with a first page of 20 a second page
        // of 5 remains.
        for (int i = 0; i < 25; i++) rows.append(i > 0 ? "," : "").append("{\"uid\": ").append(user.getUid()).append(", \"gender\": 2}");
        AppHost.install().load("{\"records\": {\"parent\": [" + rows + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetParentSelectActivity.class).putExtra("gender", 2);
        PetParentSelectActivity activity = Robolectric.buildActivity(PetParentSelectActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.pets.size() == 20);

        // The listener is given the activity, and its pull-up callback is called directly with the
        // activity's refreshLayout.
        new SelectRefreshListener(activity).onPullUpToRefresh(activity.refreshLayout);
        AppHost.waitFor(() -> activity.pets.size() == 25);
    }
}
