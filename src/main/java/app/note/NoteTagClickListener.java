/*
 * When a tag row is tapped, opens NoteCreateActivity with the screen's noteType and the tapped tag
 * name, then finishes the tag screen.
 */
package app.note;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.note.NoteCreateActivity;
import com.dravodor.mobile.activity.note.NoteTagSelectActivity;

public class NoteTagClickListener implements AdapterView.OnItemClickListener {

    public final NoteTagSelectActivity activity;

    public NoteTagClickListener(NoteTagSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(activity.context, NoteCreateActivity.class);
        intent.putExtra("note_type", activity.noteType);
        // The row position indexes tagNames directly, so the list rows must be in the same order
        // as that array, or the wrong tag is sent.
        intent.putExtra("note_tag", activity.tagNames[position]);
        activity.startActivity(intent);
        activity.finish();
    }
}
