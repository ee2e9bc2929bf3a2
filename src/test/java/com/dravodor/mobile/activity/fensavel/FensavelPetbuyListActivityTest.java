package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelPetbuyListActivityTest {

    @Test
    public void myCatteryCatsOnSaleOpenTheirPage() throws Exception {
        UserInfo user = AppHost.signIn();
        int pid = AppHost.post("breeder/petbuyUpdate", user, "pid", "0", "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelPetbuyListActivity.class).putExtra("bid", 1);
        FensavelPetbuyListActivity activity = Robolectric.buildActivity(FensavelPetbuyListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petbuys.size() == 1);

        activity.petbuyList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelPetbuyProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pid, next.getIntExtra("pid", 0));
    }
}
