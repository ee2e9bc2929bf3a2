/*
 * Opens ProductDetailActivity for the tapped row and passes that product's pid as the "pid" extra.
 */
package app.breeder.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.BreederProductListActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

public class BreederProductItemClickListener implements AdapterView.OnItemClickListener {
    public final BreederProductListActivity activity;

    public BreederProductItemClickListener(BreederProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View view, int position, long id) {
        // Position is used directly as an index into products, so the rows must match that list
        // one to one, with no header rows before it.
        activity.startActivity(new Intent(activity.context, ProductDetailActivity.class).putExtra("pid", activity.products.get(position).getPid()));
    }
}
