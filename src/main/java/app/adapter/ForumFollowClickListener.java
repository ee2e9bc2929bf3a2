/*
 * Relays a follow tap to the post adapter's followListener, which is read at click time, so a
 * listener set after binding is still called.
 */
package app.adapter;

import android.view.View;

/**
 * Tapping calls the follow listener only if one has been set.
 */
public class ForumFollowClickListener implements View.OnClickListener {
    public final ForumPostAdapter owner;

    public ForumFollowClickListener(ForumPostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.followListener != null){
            owner.followListener.onAction();
        }
    }
}
