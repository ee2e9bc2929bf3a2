/*
 * Maps the two pull gestures of the pull-to-refresh scroll view to
 * BreederNoteIndexActivity.reloadNotes. Pulling down passes true and pulling up passes false.
 */
package breeder.note.handler;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NoteListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final BreederNoteIndexActivity activity;

    public NoteListRefreshListener(BreederNoteIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        BreederNoteIndexActivity.reloadNotes(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        BreederNoteIndexActivity.reloadNotes(activity, true);
    }
}
