/*
 * Opens the product detail page for the tapped item, reading its id from the fragment's
 * recommendList by position, so that list must match the adapter's order.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class ShopProductClickListener implements AdapterView.OnItemClickListener {
    public final MallFragment fragment;

    public ShopProductClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openProductDetail(fragment.context, fragment.recommendList.get(position).getPid());
    }
}
