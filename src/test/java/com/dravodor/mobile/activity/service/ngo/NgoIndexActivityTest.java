/*
 * Checks the groups-by-city index. open() starts NgoIndexActivity with a city name and a city code
 * as extras, and the list shows the backend's groups for that code. Tests cover listing and
 * opening a group, the empty view for a city without groups, and the suggest-a-group dialog both
 * online and with its send made offline. Each test passes its own city code, so groups seeded for
 * one city stay out of another test's list.
 */
package com.dravodor.mobile.activity.service.ngo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class NgoIndexActivityTest {

    /**
     * Both extras are set; only the code differs between tests.
     */
    private NgoIndexActivity open(String cityCode) {
        Intent intent = new Intent().putExtra("city_name", "Town").putExtra("city_code", cityCode);
        return Robolectric.buildActivity(NgoIndexActivity.class, intent).setup().get();
    }

    @Test
    public void groupsOfTheCityAreListedAndOpenTheirDetail() throws Exception {
        AppHost.signIn();
        // The seeded group carries city_code 61001, the code this test opens.
        AppHost.install().load("{\"records\": {\"ngo\": [{\"nid\": 6101, \"name\": \"Cat Aid\", \"city_code\": \"61001\", \"weight\": 5}]}}");
        NgoIndexActivity activity = open("61001");
        // The list fills after the request, so the wait is on ngos before its visibility is
        // checked.
        AppHost.waitFor(() -> activity.ngos.size() > 0);
        assertEquals(View.VISIBLE, activity.ngoListView.getVisibility());
        // Other groups of 61001 may be listed too, so the loop finds the position of 6101; it runs
        // off the end and throws if 6101 is absent.
        int index = 0;
        while (activity.ngos.get(index).getNid() != 6101) index++;

        // The position found above is clicked as is, with no header offset added.
        activity.ngoListView.performItemClick(null, index, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NgoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is told which group to show through the nid extra.
        assertEquals(6101, next.getIntExtra("nid", 0));
    }

    @Test
    public void aCityWithoutGroupsShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        NgoIndexActivity activity = open("61999");
        // With no group for 61999, the index shows the empty view and hides the list.
        AppHost.waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.ngoListView.getVisibility());
    }

    @Test
    public void suggestingAGroupIsConfirmed() throws Exception {
        AppHost.signIn();
        NgoIndexActivity activity = open("61002");
        // The publish button opens a text dialog for the suggestion, and its OK sends it.
        activity.findViewById(R.id.btn_publish).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Paws club, Town, weibo @paws");
        dialog.okButton.performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功！我们会尽快核实并收录~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuggestionThatCannotBeSentSaysSo() throws Exception {
        AppHost.signIn();
        NgoIndexActivity activity = open("61003");
        activity.findViewById(R.id.btn_publish).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Paws club, Town, weibo @paws");
        // The dialog was opened online; only its send runs offline.
        try (AutoCloseable offline = AppHost.offline()) {
            dialog.okButton.performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }
}
