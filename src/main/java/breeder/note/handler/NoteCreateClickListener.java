/*
 * Opens the note create screen from the note index when clicked, passing the index screen's
 * current nodeType and nodeId as the node_type and node_id extras of the Intent built on the
 * activity's context.
 */
package breeder.note.handler;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;
import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

public class NoteCreateClickListener implements View.OnClickListener {
    public final BreederNoteIndexActivity activity;

    public NoteCreateClickListener(BreederNoteIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, BreederNoteCreateActivity.class)
                .putExtra("node_type", activity.nodeType)
                .putExtra("node_id", activity.nodeId));
    }
}
