/*
 * Checks that picking a tag in NoteTagSelectActivity starts the next screen with the same
 * note_type and the chosen tag's name as note_tag.
 */
package com.dravodor.mobile.activity.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteTagSelectActivityTest {

    @Test
    public void aHealthTagOpensTheNoteFormWithIt() throws Exception {
        AppHost.signIn();
        NoteTagSelectActivity activity = Robolectric.buildActivity(NoteTagSelectActivity.class,
                new Intent().putExtra("note_type", NoteCreateActivity.MODE_VIDEO)).setup().get();
        // Picks position 1; the expected name is read from tagNames[1], so the test follows
        // whatever that array holds.
        activity.tagListView.performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteCreateActivity.MODE_VIDEO, next.getIntExtra("note_type", 0));
        assertEquals(activity.tagNames[1], next.getStringExtra("note_tag"));
    }
}
