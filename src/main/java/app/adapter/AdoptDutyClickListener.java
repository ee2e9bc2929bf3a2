/*
 * Click handler for a SenderAdapter row. It opens AdoptDutyListSenderActivity and passes the row's
 * AdoptSend oid under the "oid" extra. The position is fixed when the listener is created, and the
 * item is read from the adapter's items on each click.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListSenderActivity;
import com.dravodor.mobile.bean.AdoptSend;

public class AdoptDutyClickListener implements View.OnClickListener {

    public final int position;
    public final SenderAdapter owner;

    public AdoptDutyClickListener(SenderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SenderAdapter.getContext(owner).startActivity(new Intent(SenderAdapter.getContext(owner), AdoptDutyListSenderActivity.class)
                .putExtra("oid", ((AdoptSend) SenderAdapter.getItems(owner).get(position)).getOid()));
    }
}
