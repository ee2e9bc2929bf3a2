/*
 * Shows an image dialog for one forum reply, built from the adapter's context and the reply's
 * image name.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.ui.dialog.OptionDialog;

public class ReplyImageClickListener implements View.OnClickListener {
    public final ReplyListAdapter adapter;
    public final ForumReply reply;

    /**
     * Holds the reply object itself, so the click needs no position lookup in the adapter's list.
     */
    public ReplyImageClickListener(final ReplyListAdapter adapter, final ForumReply reply ) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        OptionDialog.imageDialog( ReplyListAdapter.getContext( adapter), reply.getImage_name() ).show();
    }
}
