/*
 * Writes the text submitted in the budget edit dialog into the fragment's budget field, which
 * submitApply requires to be non-empty; onOk does nothing.
 */
package app.adopt.ui;

import app.ui.dialog.EditTextDialog;

public class BudgetInputListener implements EditTextDialog.EditListener {

    public final FensavelIndexFragment fragment;

    public BudgetInputListener(FensavelIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String value) {
        fragment.budgetText.setText(value);
    }
}
