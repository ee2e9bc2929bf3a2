/*
 * Keeps EditTextDialog's character counter in step with its input: each change writes the whole
 * text's current length plus a fixed suffix into countView, and the before and after hooks do
 * nothing.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class CharCountWatcher implements TextWatcher {
    public final EditTextDialog dialog;

    public CharCountWatcher(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    public void afterTextChanged(Editable arg0) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.countView.setText(s.toString().length() + "个字");
    }
}
