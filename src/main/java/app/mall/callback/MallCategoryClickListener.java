/*
 * Opens the product list for a tapped category on the mall home screen. The category id at the
 * tapped position in the activity's categories list is handed to the Navigator helper.
 */
package app.mall.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.MallIndexActivity;

import app.util.Navigator;

/**
 * Opens product list page for the selected category.
 */
public class MallCategoryClickListener implements AdapterView.OnItemClickListener {

    public final MallIndexActivity activity;

    public MallCategoryClickListener(MallIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openMallProductList(activity.context, activity.categories.get(position).getCid());
    }
}
