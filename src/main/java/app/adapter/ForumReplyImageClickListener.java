/*
 * Opens an image dialog for a forum reply when its image is tapped.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.ui.dialog.OptionDialog;

class ForumReplyImageClickListener implements View.OnClickListener {

    private final ForumReplyAdapter adapter;
    /**
     * Holds the reply rather than a position, so the dialog uses the reply bound at creation even
     * if the list changes.
     */
    private final ForumReply reply;

    ForumReplyImageClickListener(ForumReplyAdapter adapter, ForumReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        // Shows the reply's image name as it is stored, unlike the thumbnail URL used for the row.
        OptionDialog.imageDialog(ForumReplyAdapter.getContext(adapter), reply.getImage_name()).show();
    }
}
