/*
 * Opens ShopDetailActivity for a tapped shop row, passing that shop's sid as the "sid" extra.
 */
package app.shop.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.shop.ShopDetailActivity;
import com.dravodor.mobile.activity.shop.ShopIndexActivity;

public class ShopIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopIndexActivity activity;

    public ShopIndexItemClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: a tap at position 3 opens the shop at index 2 of the activity's shops list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions are offset by one for the list header
        this.activity.startActivity(new Intent(this.activity.context, ShopDetailActivity.class).putExtra("sid", this.activity.shops.get(position - 1).getSid()));
    }
}
