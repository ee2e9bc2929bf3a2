/*
 * Builds its layout in code instead of from a resource: a vertical LinearLayout holding the prompt
 * and two buttons, set as content in the constructor. Each button's listener dismisses first and
 * then calls the matching PrivacyCallback method if a callback was given. With a null callback,
 * either button still closes the dialog but nothing is reported. Callers can change the prompt
 * through the public contentText field.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

/**
 * Asks for consent to the user agreement and privacy policy on first start; the answer goes to the
 * callback (agree -> onConfirm, decline -> onCancel) after the dialog closes.
 */
public class PrivacyDialog extends Dialog {

    public Context context;
    public PrivacyCallback callback;
    public TextView contentText;
    public Button confirmButton, cancelButton;

    public PrivacyDialog(Context context, PrivacyCallback callback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.callback = callback;
        // Consent is required: the dialog only closes through its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(context);
        // The text is set as a plain string, so the two titles in it are not clickable links.
        contentText.setText("请阅读并同意《用户协议》和《隐私政策》，以便正常使用宠乐的各项功能");
        contentView.addView(contentText);
        confirmButton = new Button(context);
        confirmButton.setText("同意");
        contentView.addView(confirmButton);
        cancelButton = new Button(context);
        cancelButton.setText("不同意");
        contentView.addView(cancelButton);
        setContentView(contentView);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling onConfirm means the dialog is already closing when the
                // callback starts any next step.
                dismiss();
                if (PrivacyDialog.this.callback != null) {
                    PrivacyDialog.this.callback.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decline path mirrors the agree path; only the callback method differs.
                dismiss();
                if (PrivacyDialog.this.callback != null) {
                    PrivacyDialog.this.callback.onCancel();
                }
            }
        });
    }

    /**
     * onConfirm when the user agrees, onCancel when the user declines.
     */
    public interface PrivacyCallback {
        void onConfirm();

        void onCancel();
    }
}
