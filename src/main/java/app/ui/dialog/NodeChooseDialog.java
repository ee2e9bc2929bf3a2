/*
 * The layout is inflated in the constructor, and its five TextViews are found and given this
 * dialog as their click listener at once; onCreate later sets that prebuilt view as the content.
 * The text and delete choices are optional: their starting visibility comes from the layout, and
 * callers make them visible with showFontOption or showDeleteOption. onClick always dismisses
 * first, then maps the clicked view id to one NodeChooseCallback method. Cancel matches no branch,
 * so it only closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

/**
 * Chooses what to add to (or do with) a content node: a picture or a video, and, when switched
 * on, a text or deleting the node. Each choice closes the dialog and tells the callback.
 */
public class NodeChooseDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public NodeChooseCallback callback;
    public View contentView;
    public TextView fontButton;
    public TextView pictureButton;
    public TextView videoButton;
    public TextView deleteButton;
    public TextView cancelButton;

    public NodeChooseDialog(Context context, NodeChooseCallback callback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.callback = callback;
        // Inflating with a null parent here, rather than in onCreate, means the buttons exist as
        // soon as the constructor returns.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_node_choose, null);
        initViews();
    }

    private void initViews() {
        fontButton = (TextView) contentView.findViewById(R.id.tv_node_font);
        pictureButton = (TextView) contentView.findViewById(R.id.tv_node_picture);
        videoButton = (TextView) contentView.findViewById(R.id.tv_node_video);
        deleteButton = (TextView) contentView.findViewById(R.id.tv_node_delete);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_node_cancel);

        fontButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    /**
     * Adds the text choice.
     */
    public void showFontOption() {
        // Can be called before show(), because the button was created in the constructor.
        fontButton.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the delete choice.
     */
    public void showDeleteOption() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before any callback runs, on every button, including cancel.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_node_font) {
            callback.onFont();
        } else if (id == R.id.tv_node_picture) {
            callback.onPicture();
        } else if (id == R.id.tv_node_video) {
            callback.onVideo();
        } else if (id == R.id.tv_node_delete) {
            // A null callback throws here for every choice except cancel, which never reaches a
            // callback.
            callback.onDelete();
        }
    }

    /**
     * What the user chose.
     */
    public interface NodeChooseCallback {
        void onFont();

        void onPicture();

        void onVideo();

        void onDelete();
    }
}
