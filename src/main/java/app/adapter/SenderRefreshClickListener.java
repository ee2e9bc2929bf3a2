/*
 * Click handler for one sender row's refresh button. It reads the callback and the item list from
 * the SenderAdapter through its static accessors, casts the item at the stored position to
 * AdoptSend, and passes that item's pid to onRefresh.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.AdoptSend;

/**
 * Handles the refresh button of one sender row and passes that row's pid to the adapter's
 * callback.
 */
public class SenderRefreshClickListener implements View.OnClickListener {
    public final int position;
    public final SenderAdapter adapter;

    public SenderRefreshClickListener(SenderAdapter adp, int pos){
        adapter = adp;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        SenderAdapter.SenderCallback callback = SenderAdapter.getCallback(adapter);
        // The position is fixed when the listener is built, so the list must not shrink before the
        // click happens.
        callback.onRefresh(((AdoptSend) SenderAdapter.getItems(adapter).get(position)).getPid());
    }
}
