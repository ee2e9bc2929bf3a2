/*
 * Builds a dialog with a title, message, single text input and OK/cancel buttons, whose layout is
 * inflated in the constructor but only attached as content in onCreate. Callers set texts,
 * visibility, input type and an optional character counter through setters. OK, cancel and text
 * changes go to separate listener objects that receive this dialog, and results reach the caller
 * through EditListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;

/*
 * 包含输入框和按钮的弹窗
 */
public class EditTextDialog extends Dialog {

    public Context context;

    public Button okButton;
    public Button cancelButton;
    public TextView titleView;
    public TextView contentView;
    public EditText inputEdit;
    public View rootView;

    public boolean countEnabled = false;
    public String countText = "";
    public TextView countView;

    public int countMax = 0;
    public EditListener listener;

    /**
     * 输入框弹窗
     *
     * @param context    上下文
     * @param listener 回调监听
     */
    public EditTextDialog(Context context, EditListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null);
        // By default neither the back key nor a touch outside closes the dialog; callers may
        // re-enable both with setDismissable(true).
        setDismissable(false);
        // Views are looked up from rootView rather than the window, so the setters work even
        // before onCreate runs.
        bindViews();
    }

    private void bindViews() {
        okButton = (Button) rootView.findViewById(R.id.flat_dialog_ok_btn);
        cancelButton = (Button) rootView.findViewById(R.id.flat_dialog_cancel_btn);
        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        contentView = (TextView) rootView.findViewById(R.id.dialog_content);
        countView = (TextView) rootView.findViewById(R.id.tv_count);
        inputEdit = (EditText) rootView.findViewById(R.id.et_content);

        okButton.setOnClickListener(new SubmitInputListener(this));
        cancelButton.setOnClickListener(new CancelInputClickListener(this));
        inputEdit.addTextChangedListener(new CharCountWatcher(this));
    }

    /**
     * 设置点击外部和按返回键时是否可关闭
     *
     * @param dismissable 是否dismiss
     */
    public void setDismissable(boolean dismissable) {
        this.setCanceledOnTouchOutside(dismissable);
        this.setCancelable(dismissable);
    }

    public void setInputLines(int lines) {
        inputEdit.setLines(lines);
    }

    /**
     * Stores the counter label and limit and shows the count view; countEnabled stays true
     * afterwards, as nothing here clears it.
     */
    public void enableCount(String text, int max) {
        countEnabled = true;
        countText = text;
        countMax = max;
        countView.setVisibility(View.VISIBLE);
    }

    /**
     * visibility takes a View constant such as VISIBLE or GONE; the same holds for the other
     * text-and-visibility setters.
     */
    public void setTitleText(String text, int visibility) {
        titleView.setText(text);
        titleView.setVisibility(visibility);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    /**
     * After showing, places the cursor after any preset text and gives the input focus.
     */
    @Override public void show() {
        super.show();
        inputEdit.setSelection(inputEdit.getText().toString().length());
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }

    public void setNumericInput() {
        // Uses the phone-number input class, which brings up a dialpad-style keyboard rather than
        // a strict number-only one.
        inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setInputLineCount(int n) {
        inputEdit.setLines(n);
    }

    public void setOkButton(String text, int visibility) {
        okButton.setText(text);
        okButton.setVisibility(visibility);
    }

    public void setCancelButton(String text, int visibility) {
        cancelButton.setText(text);
        cancelButton.setVisibility(visibility);
    }

    public void setInputText(String text) {
        inputEdit.setText(text);
    }

    public void setInputHint(String hint) {
        inputEdit.setHint(hint);
    }
    public EditText getInputView() {
        return inputEdit;
    }

    public void setContentText(String text, int visibility) {
        contentView.setText(text);
        contentView.setVisibility(visibility);
    }

    /**
     * 弹窗监听器
     */
    public interface EditListener {

        void onSubmit(String editText);

        void onOk();
    }
}
