/*
 * Opens DonateProductDetailActivity for a tapped row, passing that product's pid as the "pid"
 * extra.
 */
package app.donate.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;
import com.dravodor.mobile.activity.donate.DonateProductListActivity;

public class ProductListItemClickListener implements AdapterView.OnItemClickListener{

    public final DonateProductListActivity activity;

    public ProductListItemClickListener(DonateProductListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes activity.products directly. Row positions must therefore map
        // one-to-one onto that list, or a different product opens, or the get throws.
        Intent intent = new Intent(activity.context,
                DonateProductDetailActivity.class)
                .putExtra("pid", activity.products.get(position).getPid());
        activity.startActivity(intent);
    }
}
