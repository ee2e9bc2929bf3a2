/*
 * Opens the product detail screen for a tapped cart row: the tap position indexes the activity's
 * products list, and that product's pid is passed to Navigator with the activity's context.
 */
package app.donate.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateCartListActivity;

import app.util.Navigator;

public class CartItemClickListener implements AdapterView.OnItemClickListener{

    public final DonateCartListActivity activity;

    public CartItemClickListener(DonateCartListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openProductDetail(activity.context,
                activity.products.get(position).getPid());
    }
}
