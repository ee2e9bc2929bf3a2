/*
 * Click handler that keeps only the ReplyListAdapter, with no position. On each click it passes
 * the adapter's context to Navigator.openMemberDes.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * Click listener that opens a page through Navigator using the adapter's context.
 */
public class ReplyVipClickListener
        implements View.OnClickListener
{
    public final ReplyListAdapter parent;

    public ReplyVipClickListener(ReplyListAdapter parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View view)
    {
        Navigator.openMemberDes(parent.context);
    }
}
