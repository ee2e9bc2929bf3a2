/*
 * Tests the pet diary fragment on the main screen. A signed-in user whose pet was created on the
 * backend sees the pet's name, and can add a weight note by going through the chooser screen and
 * then the create screen. A user without a pet gets a dialog instead of a new screen. Each test
 * builds its own MainActivity and reaches the diary through diary, which waits until the fragment
 * has settled on a pet or on having none.
 */
package app.forum2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.note.NoteCreateActivity;
import com.dravodor.mobile.activity.note.NoteCreateChooseActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteHomeFragmentTest {

    /**
     * Takes the diary fragment from the forum home of the given activity, then idles the looper
     * until pet is loaded or hasNoPet is set. This way callers never read the diary's views before
     * the pet request has answered.
     */
    static NoteHomeFragment diary(MainActivity activity) throws Exception {
        NoteHomeFragment notes = ForumIndexFragmentTest.home(activity).noteFragment;
        AppHost.waitFor(() -> notes.pet != null || notes.hasNoPet);
        return notes;
    }

    @Test
    public void aWeightNoteIsRecordedInThePetsDiary() throws Exception {
        UserInfo user = AppHost.signIn();
        // The pet must exist on the backend before MainActivity is built, because the diary loads
        // it while the activity starts.
        AppHost.post("userPet/create", user, "name", "Mimi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteHomeFragment notes = diary(main);
        assertEquals("Mimi", notes.catNameText.getText().toString());

        notes.createLayout.performClick();
        // The click only records the chooser's intent. The chooser is then built by hand from that
        // intent, and the create screen from the chooser's own recorded intent, which follows the
        // app's flow one screen at a time.
        Intent choose = shadowOf(main).getNextStartedActivity();
        NoteCreateChooseActivity chooser = Robolectric.buildActivity(NoteCreateChooseActivity.class, choose).setup().get();
        chooser.findViewById(R.id.ll_weight).performClick();
        NoteCreateActivity create = Robolectric.buildActivity(NoteCreateActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        create.weightEdit.setText("4.2");
        create.contentEdit.setText("After dinner");
        create.publishButton.performClick();
        // Both must hold: a finished create screen alone does not prove that the diary has
        // reloaded its list with the new note.
        AppHost.waitFor(() -> create.isFinishing() && notes.notes.size() == 1);
        // The weight is a double, so it is compared within 0.001 rather than exactly.
        assertEquals(4.2, notes.notes.get(0).getWeight(), 0.001);
        assertEquals(View.VISIBLE, notes.noteListView.getVisibility());
    }

    @Test
    public void withoutAPetTheDiaryAsksForOne() throws Exception {
        AppHost.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoteHomeFragment notes = diary(main);
        assertEquals(View.VISIBLE, notes.noCatLayout.getVisibility());
        // Without a pet, tapping the weight type must start no screen (the next started intent is
        // null) and show a dialog instead.
        notes.getView().findViewById(R.id.ll_type_weight).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
