/*
 * Opens the mall product list for the tapped category, taking its id from the fragment's
 * categoryList at the tapped position, so that list must match the adapter's order.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class CategoryClickListener implements AdapterView.OnItemClickListener {
    public final MallFragment fragment;

    public CategoryClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openMallProductList(fragment.context, fragment.categoryList.get(position).getCid());
    }
}
