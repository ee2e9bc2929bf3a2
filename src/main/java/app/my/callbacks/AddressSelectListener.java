package app.my.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.AddressListActivity;

import app.config.AppState;

/**
 * Returns the tapped address to the caller and closes the list.
 */
public class AddressSelectListener implements AdapterView.OnItemClickListener {
    public final AddressListActivity activity;

    public AddressSelectListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The list has a header row, so positions are shifted by one
        AppState.userAddress = this.activity.addresses.get(i - 1);
        Intent intent = new Intent();
        // The id is sent back as "aid".
        intent.putExtra("aid", this.activity.addresses.get(i - 1).getAid());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
