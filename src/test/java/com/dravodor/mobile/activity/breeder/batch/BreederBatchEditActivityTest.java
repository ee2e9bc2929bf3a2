/*
 * Exercises the litter editor three ways: opening a litter built through the server, and two
 * submits its input checks must refuse. The first test chains posts, each taking an id from the
 * previous response's data: two parent cats, then a schedule naming them as father and mother,
 * then a litter bound to that schedule. The refusal tests build the editor with no bid, so it
 * opens empty.
 */
package com.dravodor.mobile.activity.breeder.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederBatchEditActivityTest {

    @Test
    public void aLitterOpensWithItsParentsAndStatus() throws Exception {
        UserInfo user = AppHost.signIn();
        int father = BreederScheduleListActivityTest.parent(user, "1", "Leo");
        int mother = BreederScheduleListActivityTest.parent(user, "2", "Luna");
        // The schedule id comes back under data.sid, and it is what ties the litter below to the
        // two parents.
        int sid = AppHost.post("breeder/petScheduleUpdate", user, "father_id", father + "", "mother_id", mother + "",
                "status", "1").getJSONObject("data").getInt("sid");
        int bid = AppHost.post("breeder/batchUpdate", user, "schedule_id", sid + "", "status", "1", "cat_count", "4")
                .getJSONObject("data").getInt("bid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederBatchEditActivity.class).putExtra("bid", bid);
        BreederBatchEditActivity activity = Robolectric.buildActivity(BreederBatchEditActivity.class, intent).setup().get();
        // The status text is filled only once the litter has loaded, so a non-empty status marks
        // the point where the parent line can be read as well.
        AppHost.waitFor(() -> activity.statusView.length() > 0);
        // The parent line joins the father's name and the mother's name with an ampersand, father
        // first.
        assertEquals("Leo&Luna", activity.parentView.getText().toString());
        assertEquals("在售状态", activity.statusView.getText().toString());
    }

    @Test
    public void aLitterWithoutCoverIsRefused() throws Exception {
        AppHost.signIn();
        BreederBatchEditActivity activity = Robolectric.buildActivity(BreederBatchEditActivity.class).setup().get();
        // With every field empty the cover message is the latest toast, so the cover check decides
        // the outcome here.
        activity.submitButton.performClick();
        assertEquals("请上传猫咪封面图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLitterWithoutParentsIsRefused() throws Exception {
        AppHost.signIn();
        BreederBatchEditActivity activity = Robolectric.buildActivity(BreederBatchEditActivity.class).setup().get();
        // Every field except the parents is set, so the parent check is the only one left to fail.
        activity.coverUrl = "cover.png";
        BreederScheduleListActivityTest.type(activity, R.id.rl_count, "4");
        BreederScheduleListActivityTest.type(activity, R.id.rl_description, "2 boys, 2 girls");
        BreederScheduleListActivityTest.type(activity, R.id.rl_species, "Ragdoll");
        activity.birthView.setText("2020-10-30");
        activity.statusView.setText("待售状态");
        activity.submitButton.performClick();
        assertEquals("父母信息未填写", ShadowToast.getTextOfLatestToast());
        // A refused submit must leave the editor open.
        assertFalse(activity.isFinishing());
    }
}
