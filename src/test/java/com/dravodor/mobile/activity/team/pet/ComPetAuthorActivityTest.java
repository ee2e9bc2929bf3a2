/*
 * Checks the screen listing a team's cats. Tapping a cat opens its edit screen, and the row's
 * photo button opens its photos, both with the cat's pid. A long press, delete and confirm removes
 * the cat. open uses ComPets.teamWithCat to make a team with one cat named "Tiger" and waits for
 * that single cat to load.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import app.ui.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class ComPetAuthorActivityTest {

    private ComPetAuthorActivity open() throws Exception {
        // ids[0] is the team id. ComPetChooseActivityTest shows that ids[1] is the cat's pid.
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Tiger");
        ComPetAuthorActivity activity = Robolectric.buildActivity(ComPetAuthorActivity.class,
                new Intent().putExtra("tid", ids[0])).setup().get();
        AppHost.waitFor(() -> activity.pets.size() == 1);
        return activity;
    }

    @Test
    public void myCatsOpenForEditingAndForTheirPhotos() throws Exception {
        ComPetAuthorActivity activity = open();
        // The pid is read from the loaded list, so both intents are compared against the cat the
        // screen actually shows.
        int pid = activity.pets.get(0).getPid();
        activity.listView.performItemClick(null, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComPetEditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(pid, edit.getIntExtra("pid", 0));

        // The row for position 0 is built through the adapter so its btn_photo can be clicked
        // directly.
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        row.findViewById(R.id.btn_photo).performClick();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComPetPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(pid, photos.getIntExtra("pid", 0));
    }

    @Test
    public void aCatIsDeleted() throws Exception {
        ComPetAuthorActivity activity = open();
        // The long press is fired straight through the list's listener with a null view, which
        // opens a menu dialog.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        // ll_delete in that menu opens a ConfirmDialog, which then becomes the latest dialog and
        // is confirmed on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // The wait needs both the "删除成功" (deleted) toast and an empty pets list before the count
        // is asserted.
        AppHost.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && activity.pets.isEmpty());
        assertEquals(0, activity.pets.size());
    }
}
