package com.dravodor.mobile.activity.breeder.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederBatchEditActivityTest {

    @Test
    public void aLitterWithoutCoverIsRefused() throws Exception {
        AppHost.signIn();
        BreederBatchEditActivity activity = Robolectric.buildActivity(BreederBatchEditActivity.class).setup().get();
        activity.submitButton.performClick();
        assertEquals("请上传猫咪封面图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLitterWithoutParentsIsRefused() throws Exception {
        AppHost.signIn();
        BreederBatchEditActivity activity = Robolectric.buildActivity(BreederBatchEditActivity.class).setup().get();
        activity.coverUrl = "cover.png";
        BreederScheduleListActivityTest.type(activity, R.id.rl_count, "4");
        BreederScheduleListActivityTest.type(activity, R.id.rl_description, "2 boys, 2 girls");
        BreederScheduleListActivityTest.type(activity, R.id.rl_species, "Ragdoll");
        activity.birthView.setText("2020-10-30");
        activity.statusView.setText("待售状态");
        activity.submitButton.performClick();
        assertEquals("父母信息未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
