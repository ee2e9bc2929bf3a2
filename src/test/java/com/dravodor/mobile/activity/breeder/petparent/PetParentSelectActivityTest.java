/*
 * Creates one parent of each gender, then opens the selector with gender 1. Only one row may be
 * listed, and picking it must return RESULT_OK with the name Leo, which ties gender 1 to the male
 * parent posted for Leo.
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

@RunWith(RobolectricTestRunner.class)
public class PetParentSelectActivityTest {

    @Test
    public void aFatherIsPickedAmongTheMaleParents() throws Exception {
        UserInfo user = AppHost.signIn();
        // pid 0 asks petParentUpdate for a new record, as the parent helper in
        // BreederScheduleListActivityTest also does.
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", "1", "name", "Leo");
        AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", "2", "name", "Luna");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetParentSelectActivity.class).putExtra("gender", 1);
        PetParentSelectActivity activity = Robolectric.buildActivity(PetParentSelectActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petList.getCount() == 1);

        // The click reaches the list's item listener for position 0 without a drawn row view.
        activity.petList.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Leo", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }
}
