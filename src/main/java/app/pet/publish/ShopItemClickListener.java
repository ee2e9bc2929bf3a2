/*
 * Handles a tap in the shop list by storing the shop at that position in AppState.shopInfo,
 * returning RESULT_OK with an empty intent and finishing the selection screen.
 */
package app.pet.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.config.AppState;

import com.dravodor.mobile.activity.adopt.publish.PetShopSelectActivity;

public class ShopItemClickListener implements AdapterView.OnItemClickListener {
    public final PetShopSelectActivity activity;

    public ShopItemClickListener(PetShopSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The choice travels through the global AppState, not the intent, so the receiving screen
        // must read AppState.shopInfo.
        AppState.shopInfo = activity.shops.get(position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
