/*
 * Opens the product detail screen for the tapped row, passing that product's pid as an extra.
 */
package team.propage.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.team.propapge.ComPropageActivity;

/**
 * 商品列表点击监听器
 */
public class PropageItemClickListener implements AdapterView.OnItemClickListener {

    public final ComPropageActivity activity;

    public PropageItemClickListener(ComPropageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.products directly, so the adapter must show exactly this list
        // in the same order with no header rows; otherwise get(position) picks the wrong product
        // or throws.
        activity.startActivity(new Intent(activity.context, ProductDetailActivity.class)
                .putExtra("pid", activity.products.get(position).getPid()));
    }

}
