/*
 * Text watcher for the forum reply popup; the first two hooks do nothing, and afterTextChanged
 * calls ForumReplyPopup.onInputChanged once each edit is applied.
 */
package app.consult.share;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the send button colour of the forum reply bar in step with the typed text.
 */
public class ForumTextWatcher implements TextWatcher {

    public final ForumReplyPopup popup;

    public ForumTextWatcher(ForumReplyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Also fires when code sets the text, not only when the user types.
        ForumReplyPopup.onInputChanged(popup);
    }
}
