/*
 * Tests the list of cats the signed-in user is rehoming. A listed cat must appear with its status
 * label and open the publishing hub with its pid. An empty list must show the empty page, whose
 * button starts publishing.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptSendSquareActivityTest {

    @Test
    public void myListedCatsAreShownAndOpenTheirHub() throws Exception {
        UserInfo user = AppHost.signIn();
        // Status 2 is the state whose row label the test expects to read as under review.
        int pid = AppHost.post("petPublish/petUpdateBasic", user, "type", "1", "species_name", "Tabby", "status", "2")
                .getJSONObject("data").getJSONObject("pet_info").getInt("pid");
        AdoptSendSquareActivity activity = Robolectric.buildActivity(AdoptSendSquareActivity.class).setup().get();
        AppHost.waitFor(() -> !activity.sendList.isEmpty());
        // Exactly one row is expected, because the fresh user has listed only this cat.
        assertEquals(1, activity.sendList.size());
        // Builds row 0 through the adapter's getView with no recycled view, so the status label
        // can be read without laying out the list.
        assertEquals("猫咪信息审核中", ((TextView) activity.sendAdapter.getView(0, null, activity.sendLv)
                .findViewById(R.id.tv_adopt_status)).getText().toString());
        activity.sendLv.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetPubMainActivity.class.getName(), next.getComponent().getClassName());
        // The hub is opened with the pid created above, so it loads the same cat.
        assertEquals(pid, next.getIntExtra("pid", 0));
    }

    @Test
    public void withNothingListedTheEmptyPageInvitesToList() throws Exception {
        AppHost.signIn();
        AdoptSendSquareActivity activity = Robolectric.buildActivity(AdoptSendSquareActivity.class).setup().get();
        // searchPev is the empty page; it becomes visible once the load returns with no cats.
        AppHost.waitFor(() -> activity.searchPev.getVisibility() == View.VISIBLE);
        activity.applyBtn.performClick();
        assertEquals(PetPubBasicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
