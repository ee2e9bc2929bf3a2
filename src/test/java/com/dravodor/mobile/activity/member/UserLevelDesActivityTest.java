/*
 * Checks the level page. The user's level is set on the backend with "userInfo/regUpdate" before
 * the activity is built. At level 3, the seeded "rewardPoint/rule" reply must show the points to
 * go, the next level, the progress and the rules text. At level 30, only myLevelText must show,
 * with myLevelLayout gone.
 */
package com.dravodor.mobile.activity.member;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLevelDesActivityTest {

    @Test
    public void showsMyLevelAndTheRewardRules() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("userInfo/regUpdate", user, "user_level", "3");
        AppHost.install().load("{\"data\": {\"rewardPoint/rule\": {\"next_point\": 120, \"next_percent\": 40,"
                + " \"reward_des\": \"Points rules\", \"reward_list\": [{\"name\": \"Sign in\", \"point\": 5, \"limit\": 1}]}}}");
        UserLevelDesActivity activity = Robolectric.buildActivity(UserLevelDesActivity.class).setup().get();
        // rewardPoints holding the one seeded rule shows the reply has been applied before its
        // other fields are read.
        AppHost.waitFor(() -> activity.rewardPoints.size() == 1);
        assertEquals("120", activity.pointNextText.getText().toString());
        // Lv4 is one above the level 3 set above.
        assertEquals("Lv4", activity.levelNextText.getText().toString());
        // 120 and 40 are the seeded next_point and next_percent, shown unchanged.
        assertEquals(40, activity.nextProgressBar.getProgress());
        assertEquals("Points rules", activity.levelDesText.getText().toString());
    }

    @Test
    public void aTopLevelUserSeesNoNextLevel() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("userInfo/regUpdate", user, "user_level", "30");
        UserLevelDesActivity activity = Robolectric.buildActivity(UserLevelDesActivity.class).setup().get();
        // This test seeds no reply, so it waits only for userInfo.
        AppHost.waitFor(() -> activity.userInfo != null);
        assertEquals(View.VISIBLE, activity.myLevelText.getVisibility());
        assertEquals(View.GONE, activity.myLevelLayout.getVisibility());
    }
}
