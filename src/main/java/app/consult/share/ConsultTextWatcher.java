/*
 * Text watcher for the consult reply popup; only afterTextChanged acts, calling
 * ConsultReplyPopup.onInputChanged after every edit, whether typed or set by code.
 */
package app.consult.share;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the send button colour of the consult reply bar in step with the typed text.
 */
public class ConsultTextWatcher implements TextWatcher {

    public final ConsultReplyPopup popup;

    public ConsultTextWatcher(ConsultReplyPopup popup) {
        this.popup = popup;
    }

    /**
     * Required by TextWatcher but empty, as is onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        ConsultReplyPopup.onInputChanged(popup);
    }
}
