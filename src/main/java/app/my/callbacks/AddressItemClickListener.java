/*
 * Reloads the whole address list when any row is clicked, ignoring the clicked position and view,
 * so every row has the same effect.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.AddressListActivity;

public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressListActivity activity;

    public AddressItemClickListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AddressListActivity.reloadList(this.activity);
    }
}
