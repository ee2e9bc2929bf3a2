/*
 * Opens the product detail screen for a tapped product. The pid of the entry at the tapped
 * position in the activity's products list is passed as the pid extra. That list is the one the
 * parse task appends to and a pull-down or category switch clears.
 */
package app.mall.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.MallProductListActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * Opens product detail when an item is selected.
 */
public class MallProductListItemClickListener implements AdapterView.OnItemClickListener {

    public final MallProductListActivity activity;

    public MallProductListItemClickListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, ProductDetailActivity.class)
                .putExtra("pid", activity.products.get(position).getPid()));
    }
}
