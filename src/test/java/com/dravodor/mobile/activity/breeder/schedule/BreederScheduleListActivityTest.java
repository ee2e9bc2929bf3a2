/*
 * Tests the breeding schedule list and editor, and offers two static helpers that other tests
 * reuse: parent() seeds a parent and returns its pid, and type() fills a row's EditTextDialog.
 * Status 0 schedules are expected in productFragment and status 1 schedules in postFragment. The
 * list must reload on resume after a save, including after a recreate, where the static
 * AppState.scheduleListChanged flag is what signals the change.
 */
package com.dravodor.mobile.activity.breeder.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class BreederScheduleListActivityTest {

    public static int parent(UserInfo user, String gender, String name) throws Exception {
        // Sends pid 0 with the given gender and name to petParentUpdate and reads the new pid from
        // the response's data object; the schedule test hands these pids back as picker results.
        return AppHost.post("breeder/petParentUpdate", user, "pid", "0", "gender", gender, "name", name)
                .getJSONObject("data").getInt("pid");
    }

    /** Taps a row that opens an EditTextDialog, types the text and confirms. */
    public static void type(Activity activity, int row, String text) {
        activity.findViewById(row).performClick();
        // Uses the most recent dialog, so call this right after the row opens its dialog; the
        // dialog must contain et_content and flat_dialog_ok_btn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
    }

    @Test
    public void aNewScheduleShowsInTheUnbornTab() throws Exception {
        UserInfo user = AppHost.signIn();
        int father = parent(user, "1", "Leo");
        int mother = parent(user, "2", "Luna");
        ActivityController<BreederScheduleListActivity> list = Robolectric.buildActivity(BreederScheduleListActivity.class).setup();
        BreederScheduleListActivity activity = list.get();
        AppHost.waitFor(() -> activity.postFragment.refreshView != null);
        activity.findViewById(R.id.btn_create).performClick();
        BreederScheduleEditActivity editor = Robolectric.buildActivity(BreederScheduleEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        type(editor, R.id.rl_species, "Blue bicolour");
        type(editor, R.id.rl_birth_des, "Mid May");
        editor.findViewById(R.id.rl_birth).performClick();
        // The picker is confirmed with whatever date it starts on, and the wait below only checks
        // that some date text appeared.
        editor.birthDatePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> editor.birthDateView.length() > 0);
        editor.findViewById(R.id.rl_status).performClick();
        // Status item 0 is what puts the schedule in productFragment, which is checked at the end.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        editor.findViewById(R.id.rl_father).performClick();
        // The father and mother pickers are answered directly with RESULT_OK intents carrying the
        // pids from parent() and the names to show.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("pid", father).putExtra("name", "Leo"));
        editor.findViewById(R.id.rl_mother).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("pid", mother).putExtra("name", "Luna"));
        editor.submitButton.performClick();
        AppHost.waitFor(() -> editor.isFinishing());

        list.pause().resume();
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        // Row 0 is built from the adapter, and its father name must be the one that came back from
        // the picker.
        TextView fatherName = activity.productFragment.adapter.getView(0, null, new FrameLayout(activity))
                .findViewById(R.id.tv_father_name);
        assertEquals("Leo", fatherName.getText().toString());
    }

    @Test
    public void aListRestoredByTheSystemStillReloadsAfterASave() throws Exception {
        UserInfo user = AppHost.signIn();
        ActivityController<BreederScheduleListActivity> list = Robolectric.buildActivity(BreederScheduleListActivity.class).setup();
        AppHost.waitFor(() -> list.get().productFragment.refreshView != null);
        // Recreating after the first load replaces the instance, so the test goes on to check that
        // the rebuilt one still reloads.
        list.recreate();
        BreederScheduleListActivity activity = list.get();
        // The schedule is created directly on the server, so only a reload can bring it into the
        // list.
        AppHost.post("breeder/petScheduleUpdate", user, "status", "0", "species", "Blue bicolour");
        AppState.scheduleListChanged = true; // as the editor leaves it on a save
        // Resume is the point where the rebuilt list is expected to see the flag and reload.
        list.pause().resume();
        // The adapter may still be null right after recreation, so it is checked before getCount.
        AppHost.waitFor(() -> activity.productFragment.adapter != null && activity.productFragment.adapter.getCount() == 1);
    }

    @Test
    public void aRestoredListStillShowsTheBornSchedulesInTheirTab() throws Exception {
        UserInfo user = AppHost.signIn();
        // One status 0 and one status 1 schedule are seeded, and only the status 1 one belongs in
        // postFragment.
        AppHost.post("breeder/petScheduleUpdate", user, "status", "0", "species", "Blue bicolour");
        AppHost.post("breeder/petScheduleUpdate", user, "status", "1", "species", "Cream");
        ActivityController<BreederScheduleListActivity> list = Robolectric.buildActivity(BreederScheduleListActivity.class).setup();
        AppHost.waitFor(() -> list.get().postFragment.items.size() == 1);
        list.recreate();
        BreederScheduleListActivity activity = list.get();
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1);
        // The single item left in postFragment after recreate must be the status 1 schedule.
        assertEquals(1, activity.postFragment.items.get(0).getStatus());
    }
}
