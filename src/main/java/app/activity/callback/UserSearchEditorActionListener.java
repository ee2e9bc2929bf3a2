/*
 * Starts a user search in UserSearchActivity when the search action on the soft keyboard is
 * pressed. Other editor actions are ignored.
 */
package app.activity.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravodor.mobile.activity.common.UserSearchActivity;

public class UserSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final UserSearchActivity activity;

    public UserSearchEditorActionListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                UserSearchActivity.startSearch(activity);
                break;
        }
        // The method returns false even after handling the search action, so the event is not
        // marked as consumed and the default handling still runs.
        return false;
    }
}
