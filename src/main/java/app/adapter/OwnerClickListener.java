package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * A tap opens the member description page for the adapter's context.
 */
public class OwnerClickListener implements View.OnClickListener {
    public final ForumPostAdapter owner;

    public OwnerClickListener(ForumPostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Navigator.openMemberDes(ForumPostAdapter.getContext(owner));
    }
}
