/*
 * Click handler for the member badge on forum posts. It reaches the post adapter's context through
 * the static getContext and passes it to Navigator.openMemberDes.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * A tap opens the member description page for the adapter's context.
 */
public class ForumVipClickListener implements View.OnClickListener {
    public final ForumPostAdapter owner;

    public ForumVipClickListener(ForumPostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Navigator.openMemberDes(ForumPostAdapter.getContext(owner));
    }
}
