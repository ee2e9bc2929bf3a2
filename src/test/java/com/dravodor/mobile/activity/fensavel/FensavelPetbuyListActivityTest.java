/*
 * Builds real cattery data through the backend as one signed-in user, then opens that cattery's
 * sale list as a different user. It checks that the single listing shows without its edit control
 * and that tapping it opens the sale cat's profile.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelPetbuyListActivityTest {

    @Test
    public void aCatteryCatsOnSaleOpenTheirPage() throws Exception {
        UserInfo owner = AppHost.signIn();
        // The bid returned for the new cattery is the extra the list screen is opened with.
        int bid = AppHost.post("breeder/infoUpdate", owner, "name", "Moon").getJSONObject("data").getInt("bid");
        int pid = AppHost.post("breeder/petbuyUpdate", owner, "pid", "0", "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        // A second sign-in makes the viewer someone other than the owner, and the hidden edit
        // control is checked under that viewer.
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelPetbuyListActivity.class).putExtra("bid", bid);
        FensavelPetbuyListActivity activity = Robolectric.buildActivity(FensavelPetbuyListActivity.class, intent).setup().get();
        // This counts rendered rows rather than adapter items, so the row view exists before
        // findViewById is called on it.
        AppHost.waitFor(() -> activity.petbuyList.getChildCount() == 1);
        assertEquals(View.GONE, activity.petbuyList.getChildAt(0).findViewById(R.id.tv_edit).getVisibility());

        activity.petbuyList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelPetbuyProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile must receive the pid that petbuyUpdate returned for a request sent with pid
        // 0.
        assertEquals(pid, next.getIntExtra("pid", 0));
    }
}
