/*
 * Opens the product detail page for the tapped recommendation, taking its id from the fragment's
 * recommendList at that position, so the list must match the adapter's order.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class ProductClickListener implements AdapterView.OnItemClickListener {
    public final MallFragment fragment;

    public ProductClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openProductDetail(fragment.context, fragment.recommendList.get(position).getPid());
    }
}
