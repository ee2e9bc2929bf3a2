/*
 * Builds a two-button confirm dialog whose title, message and button texts are set by callers
 * after construction. The constructor inflates the layout, stops the back key and outside touches
 * from closing the dialog, and binds the OK and cancel buttons to handlers that call
 * ConfirmListener and then dismiss. The setters change text and visibility directly on the
 * inflated views, so they work before or after show(). onCreate attaches that same view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravodor.mobile.R;

/**
 * 确认按钮对话框
 */
public class ConfirmDialog extends Dialog {
    public Context context;
    public ConfirmListener listener;
    public Button confirmButton;
    public Button cancelButton;
    public View rootView;
    public TextView titleView;
    public TextView contentView;

    /**
     * 构造方法
     */
    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_confirm, null);
        // With this off, the dialog closes only through its two buttons, and each button calls the
        // listener first. Turning it on lets the back key or an outside tap close the dialog with
        // no callback.
        setDismissEnabled(false);
        initViews();
    }

    private void initViews() {
        confirmButton = (Button) rootView.findViewById(R.id.flat_dialog_ok_btn);
        cancelButton = (Button) rootView
                .findViewById(R.id.flat_dialog_cancel_btn);

        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        contentView = (TextView) rootView.findViewById(R.id.dialog_content);

        confirmButton.setOnClickListener(new ConfirmOkClickListener(this));
        cancelButton.setOnClickListener(new ConfirmCancelClickListener(this));

    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE; for example, GONE removes the OK button
     * from the layout.
     */
    public void setConfirmButton(String text, int visibility) {
        confirmButton.setText(text);
        confirmButton.setVisibility(visibility);
    }

    public void setContentText(String text, int visibility) {
        contentView.setText(text);
        contentView.setVisibility(visibility);
    }

    public void setTitleText(String text, int visibility) {
        titleView.setText(text);
        titleView.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    public void setDismissEnabled(boolean dismissible) {
        setCanceledOnTouchOutside(dismissible);
        setCancelable(dismissible);
    }

    public void setCancelButton(String text, int visibility) {
        cancelButton.setText(text);
        cancelButton.setVisibility(visibility);
    }

    /**
     * 回调结果
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
