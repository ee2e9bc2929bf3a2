/*
 * Click handler for the member badge in forum reply rows. Every instance behaves the same way: it
 * reads the context through ForumReplyAdapter's static getContext and hands it to Navigator.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * Opens the member description screen using the owning adapter's context. It does not depend on
 * which row was clicked.
 */
public class ForumReplyVipClickListener implements View.OnClickListener {
    public final ForumReplyAdapter owner;

    public ForumReplyVipClickListener(ForumReplyAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMemberDes(ForumReplyAdapter.getContext(owner));
    }
}
