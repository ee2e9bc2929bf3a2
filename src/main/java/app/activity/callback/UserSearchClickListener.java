/*
 * Search-button handler that calls UserSearchActivity.startSearch, the same entry point that
 * UserSearchEditorActionListener uses for the keyboard search key.
 */
package app.activity.callback;

import android.view.View;

import com.dravodor.mobile.activity.common.UserSearchActivity;

public class UserSearchClickListener implements View.OnClickListener {
    public final UserSearchActivity activity;

    public UserSearchClickListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSearchActivity.startSearch(activity);
    }
}
