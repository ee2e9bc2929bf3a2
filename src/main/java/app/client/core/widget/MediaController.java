/*
 * Holds one Dialog, created from the given context at construction and returned unchanged by
 * getDialog. It also carries a static helper that updates read flags on chat messages.
 */
package app.client.core.widget;

import android.app.Dialog;
import android.content.Context;

import com.dravodor.mobile.bean.MessageContent;
import com.pili.pldroid.player.IMediaController;

import java.util.List;

/**
 * Playback controller handed to the video views; its controls live in a dialog, which the video
 * screens close when they pause.
 */
public class MediaController implements IMediaController {

    public Dialog dialog;

    public MediaController(Context context) {
        dialog = new Dialog(context);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Chat read receipts: marks every message up to the peer's last read cid as read. Returns true
     * when a message changed, so the list needs redrawing.
     */
    public static boolean markMessagesRead(List<MessageContent> messages, int lastReadCid) {
        boolean changed = false;
        for (MessageContent message : messages) {
            // With lastReadCid 5, messages with cids 3 (unread), 5 (already read) and 7 leave only
            // cid 3 newly read and return true; a cid of 0 or below is always skipped, and flags
            // are never cleared.
            if (message.getCid() > 0 && message.getCid() <= lastReadCid && message.getIs_read() == 0) {
                message.setIs_read(1);
                changed = true;
            }
        }
        return changed;
    }
}
