/*
 * Click handler for a SenderAdapter row. It opens AdoptIdentifyInfoActivity with the row's
 * adopter_uid and pid as extras. The item is looked up at click time, through SenderAdapter's
 * static accessors, using the position captured when the listener was created.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.adopt.sender.AdoptIdentifyInfoActivity;
import com.dravodor.mobile.bean.AdoptSend;

public class AdoptIdentifyClickListener implements View.OnClickListener {

    public final int position;
    public final SenderAdapter owner;

    public AdoptIdentifyClickListener(SenderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SenderAdapter.getContext(owner).startActivity(new Intent(SenderAdapter.getContext(owner), AdoptIdentifyInfoActivity.class)
                .putExtra("adopter_uid", ((AdoptSend) SenderAdapter.getItems(owner).get(position)).getAdopter_uid())
                .putExtra("pid", ((AdoptSend) SenderAdapter.getItems(owner).get(position)).getPid()));
    }
}
