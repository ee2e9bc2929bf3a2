/*
 * Checks a pet's diary screen. Two entries posted through diaryCreate are listed. Deleting the
 * first through its row's more menu leaves one entry on the server. The publish button starts the
 * editor with the pet's pid.
 */
package com.dravodor.mobile.activity.adopt.diary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PetDiaryActivityTest {

    @Test
    public void theCatsDiaryIsListedAndAnEntryDeleted() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("petPublish/diaryCreate", user, "pet_id", "8501", "content", "Day one");
        AppHost.post("petPublish/diaryCreate", user, "pet_id", "8501", "content", "Day two");
        PetDiaryActivity activity = Robolectric.buildActivity(PetDiaryActivity.class,
                new Intent().putExtra("pid", 8501)).setup().get();
        AppHost.waitFor(() -> activity.diaries.size() == 2);
        // getView builds row 0 afresh with a null convertView. Clicking its iv_more opens the menu
        // dialog, whose report_wrap row performs the delete in this test.
        activity.diaryAdapter.getView(0, null, activity.diaryList).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        // Waiting for the local list to drop to one entry comes before the server list is read,
        // which must also hold one entry.
        AppHost.waitFor(() -> activity.diaries.size() == 1);
        assertEquals(1, AppHost.post("petPublish/diaryIndex", user, "pet_id", "8501")
                .getJSONObject("data").getJSONArray("diary_list").length());
    }

    @Test
    public void publishOpensTheEditorForThisCat() throws Exception {
        AppHost.signIn();
        PetDiaryActivity activity = Robolectric.buildActivity(PetDiaryActivity.class,
                new Intent().putExtra("pid", 8502)).setup().get();
        activity.findViewById(R.id.btn_publish).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDiaryPublishActivity.class.getName(), next.getComponent().getClassName());
        // The pid extra is passed on unchanged so the editor publishes for the same pet.
        assertEquals(8502, next.getIntExtra("pid", 0));
    }
}
