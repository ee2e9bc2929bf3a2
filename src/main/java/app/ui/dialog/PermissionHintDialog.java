/*
 * Explains why a permission is needed and offers either to ask again or to open the app's settings
 * page. showHint stores the mode in openSettings, sets the button label and message, and shows the
 * dialog. PermissionSettingsClick reads that flag on click, and PermissionCancelClick closes the
 * dialog. Both handlers notify the optional listener.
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

public class PermissionHintDialog extends Dialog {

    public Context context;
    public View contentView;
    public Button setButton, cancelButton;
    public TextView contentText;

    public PermissionHintDialogListener listener;
    public boolean openSettings = false;

    public PermissionHintDialog(Context context, PermissionHintDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_hint, null);
        // Content is attached in the constructor, not in onCreate, so showHint can fill the texts
        // right after construction.
        this.setContentView(contentView);
        bindViews();
    }

    /**
     * Returns the listener as passed to the constructor, which may be null.
     */
    public static PermissionHintDialogListener getListener(PermissionHintDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void bindViews() {
        setButton = (Button) contentView.findViewById(R.id.btn_set);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);

        setButton.setOnClickListener(new PermissionSettingsClick(this));
        cancelButton.setOnClickListener(new PermissionCancelClick(this));
    }

    /**
     * title and content are spliced into fixed message text. openSettings must be stored here
     * because the settings button's handler reads it later.
     */
    public void showHint(String title, String content, boolean openSettings) {
        this.openSettings = openSettings;
        if (openSettings) {
            setButton.setText("去设置");
            contentText.setText("在“设置-应用-宠乐-权限 ”中开启" + content + "权限，以便正常使用宠乐" + title + "功能");
        } else {
            contentText.setText("请允许" + content + "权限，以便正常使用宠乐" + title + "功能");
            setButton.setText("继续授权");
        }
        show();
    }

    public interface PermissionHintDialogListener {
        void onSettingsResult(boolean openSettings);

        void onCancel();
    }
}
