/*
 * Connects the note screen's pull gestures to NoteHomeFragment.reloadNotes, passing true for
 * pull-down and false for pull-up.
 */
package app.forum2;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final NoteHomeFragment fragment;

    public NoteRefreshListener(NoteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Before reloading, pull-down sets the header's last-updated label to the current date and
        // time in abbreviated form.
        String label = DateUtils.formatDateTime(
                fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        NoteHomeFragment.reloadNotes(fragment, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        NoteHomeFragment.reloadNotes(fragment, false);
    }
}
