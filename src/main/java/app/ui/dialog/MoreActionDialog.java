/*
 * Offers delete and edit actions that call back into MoreActionDialogListener; each button's
 * handler calls the listener and then dismisses. showDeleteButton and showEditButton only make a
 * button visible and nothing here hides one, so callers choose which actions appear before showing
 * the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

public class MoreActionDialog extends Dialog {

    public View contentView;
    public Context context;
    public MoreActionDialogListener listener;
    public TextView deleteButton, editButton;

    public MoreActionDialog(Context context, MoreActionDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_more_action, null);
        bindViews();
    }

    private void bindViews() {
        deleteButton = (TextView) contentView.findViewById(R.id.btn_delete);
        editButton = (TextView) contentView.findViewById(R.id.btn_edit);
        deleteButton.setOnClickListener(new DeleteActionClick(this));
        editButton.setOnClickListener(new EditActionClick(this));
    }

    public void showDeleteButton() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void showEditButton() {
        editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views were already found from contentView in the constructor, so the click listeners
        // are in place before the content is attached here.
        this.setContentView(contentView);
    }

    public interface MoreActionDialogListener {
        void onDelete();

        void onEdit();
    }
}
