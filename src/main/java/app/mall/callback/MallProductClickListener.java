/*
 * Opens product detail for a tapped recommended product. The pid is taken from the activity's
 * recommendProducts list at the tapped position and handed to the Navigator helper, so that list
 * must stay in step with the recommend adapter.
 */
package app.mall.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.MallIndexActivity;

import app.util.Navigator;

/**
 * Opens detail page for recommended products.
 */
public class MallProductClickListener implements AdapterView.OnItemClickListener {

    public final MallIndexActivity activity;

    public MallProductClickListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openProductDetail(activity.context, activity.recommendProducts.get(position).getPid());
    }
}
