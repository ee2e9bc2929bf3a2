/*
 * On tap, passes the message's send_time to the adapter's listener through onResend. The listener
 * therefore receives the send time, not the message or its position.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MessageContent;

class MessageTimeClickListener implements View.OnClickListener {

    private final MessageAdapter adapter;
    private final MessageContent content;

    MessageTimeClickListener(MessageAdapter adapter, MessageContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResend(content.getSend_time());
    }
}
