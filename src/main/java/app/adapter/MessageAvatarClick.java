/*
 * Opens the profile of a live-room message's sender, using the MessageLiveRoom captured at
 * construction rather than a list position, together with the adapter's context field.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MessageLiveRoom;

import app.util.Navigator;

/**
 * 用来监听消息列表项的头像的点击事件。
 *
 */
public class MessageAvatarClick implements View.OnClickListener {

    private final MessageLiveRoom room;
    private final LiveRoomMessageAdapter adapter;

    public MessageAvatarClick(LiveRoomMessageAdapter adapter, MessageLiveRoom room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        Navigator.openProfile(adapter.context, room.getUid());
    }
}
