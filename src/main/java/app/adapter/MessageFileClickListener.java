/*
 * Handles a tap on a message attachment by showing an image dialog built from the message's
 * file_url, using the adapter's context.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MessageContent;

import app.ui.dialog.OptionDialog;

class MessageFileClickListener implements View.OnClickListener {
    private final MessageAdapter adapter;
    private final MessageContent content;

    MessageFileClickListener(MessageAdapter adapter, MessageContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        OptionDialog.imageDialog(adapter.context, content.getFile_url()).show();
    }
}
