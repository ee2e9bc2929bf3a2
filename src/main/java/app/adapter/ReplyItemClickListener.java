/*
 * Handles taps on sub-replies nested under one forum reply. It opens the reply detail screen for
 * the parent reply and marks which sub-reply was tapped. The list adapter that creates it supplies
 * the context used to start the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;
import com.dravodor.mobile.bean.ForumReply;

public class ReplyItemClickListener implements AdapterView.OnItemClickListener
{
    public final ReplyListAdapter parent;

    public final ForumReply reply;

    public ReplyItemClickListener(ReplyListAdapter parent, ForumReply reply)
    {
        this.parent = parent;
        this.reply = reply;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The clicked position is used as an index into the reply's reply_list, so list rows must
        // match that list one for one. "rid" carries the parent reply and "select_rid" carries the
        // tapped sub-reply.
        parent.context.startActivity(new Intent(parent.context, ForumReplyInfoActivity.class)
                .putExtra("rid", reply.getRid())
                .putExtra("select_rid", reply.getReply_list().get(position).getRid()));
    }
}
