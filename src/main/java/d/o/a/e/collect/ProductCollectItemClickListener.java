/*
 * Opens the detail view of the clicked product by its pid.
 */
package d.o.a.e.collect;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class ProductCollectItemClickListener implements AdapterView.OnItemClickListener {

    public final ProductCollectFragment fragment;

    public ProductCollectItemClickListener(ProductCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes items directly, so the rows must stay aligned with items in
        // both order and count.
        Navigator.openProductDetail(fragment.context, fragment.items.get(position).getPid());
    }
}
