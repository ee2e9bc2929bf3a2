/*
 * Starts a mall search through the activity's static startSearch when the keyboard's search action
 * fires in the editor; other actions are ignored.
 */
package app.mall.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravodor.mobile.activity.mall.MallSearchActivity;

/**
 * Handles keyboard action in the search editor.
 */
public class MallSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MallSearchActivity activity;

    public MallSearchEditorActionListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MallSearchActivity.startSearch(activity);
        }
        // Returning false reports the action as not consumed, so the platform may still apply its
        // default handling after the search has started.
        return false;
    }
}
