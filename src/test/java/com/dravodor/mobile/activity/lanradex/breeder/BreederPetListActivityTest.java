/*
 * Follows two of a breeder's cats, both created with status 0, through the list and the per-cat
 * screen BreederPetMainActivity. The first row is opened, and its status is changed with item 1 of
 * the status dialog. After pause and resume, the list must show that cat with status 1. Item 2
 * then deletes it, which finishes the per-cat screen, and the resumed list must hold only the kept
 * cat.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BreederPetListActivityTest {

    @Test
    public void aCatTakenOffTheShelfShowsSoInTheListAndADeletedOneLeavesIt() throws Exception {
        UserInfo user = AppHost.signIn();
        int kept = AppHost.post("lanraDex/petUpdateBasic", user, "pid", "0", "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        int pid = AppHost.post("lanraDex/petUpdateBasic", user, "pid", "0", "status", "0", "species_name", "Ragdoll")
                .getJSONObject("data").getInt("pid");
        ActivityController<BreederPetListActivity> list = Robolectric.buildActivity(BreederPetListActivity.class).setup();
        BreederPetListActivity activity = list.get();
        AppHost.waitFor(() -> activity.petList.size() == 2);

        activity.petListView.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The second cat created is listed first, so position 0 opens pid, not kept.
        assertEquals(pid, open.getIntExtra("pid", 0));
        BreederPetMainActivity main = Robolectric.buildActivity(BreederPetMainActivity.class, open).setup().get();
        AppHost.waitFor(() -> main.petInfo != null);
        assertEquals("已上架", main.statusText.getText().toString());
        main.findViewById(R.id.rl_status).performClick();
        // The wait covers the request behind the status change; the label switches only once it
        // has finished.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        AppHost.waitFor(() -> "未上架".equals(main.statusText.getText().toString()));

        // Pause and resume stand in for returning to the list; the wait then expects the first cat
        // to show status 1 with both cats still listed.
        list.pause().resume();
        AppHost.waitFor(() -> activity.petList.size() == 2 && activity.petList.get(0).getStatus() == 1);

        main.findViewById(R.id.rl_status).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2); // 删除
        AppHost.waitFor(() -> main.isFinishing());
        list.pause().resume();
        // The one cat left must be kept, which shows that the deletion removed the cat that was
        // opened.
        AppHost.waitFor(() -> activity.petList.size() == 1 && activity.petList.get(0).getPid() == kept);
    }
}
