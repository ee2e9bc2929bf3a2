/*
 * Shows an image dialog for a live-room message's file_url, built on the adapter's context and
 * shown at once.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MessageLiveRoom;

import app.ui.dialog.OptionDialog;

public class MessageFileClick implements View.OnClickListener {

    /**
     * The message itself is held, so the dialog shows the file of the message that was bound.
     */
    private final MessageLiveRoom room;
    private final LiveRoomMessageAdapter adapter;

    public MessageFileClick(LiveRoomMessageAdapter adapter, MessageLiveRoom room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        OptionDialog.imageDialog(adapter.context, room.getFile_url()).show();
    }
}
