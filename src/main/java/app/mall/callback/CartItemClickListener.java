/*
 * Opens the product detail page for the tapped cart row. The row position is used directly as an
 * index into the activity's products, so list order and row order must match.
 */
package app.mall.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.CartListActivity;

import app.util.Navigator;

public class CartItemClickListener implements AdapterView.OnItemClickListener {

    public final CartListActivity activity;

    public CartItemClickListener(CartListActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Navigator.openProductDetail(activity.context, activity.products.get(pos).getPid());
    }
}
