/*
 * Switches the product list screen to another category. It resets the list, paging and search
 * state, then reloads products and redraws the title and the category bar.
 */
package app.mall.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.MallProductListActivity;

/**
 * Switches the product list to the selected category.
 */
public class MallProductListCategoryClickListener implements AdapterView.OnItemClickListener {

    public final MallProductListActivity activity;

    public MallProductListCategoryClickListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is cleared and lastId is zeroed before loading, so the reply appends to an
        // empty list. Clearing keyword also keeps the parse task from showing the search-empty
        // view for an empty category.
        activity.products.clear();
        activity.productAdapter.notifyDataSetChanged();
        activity.lastId = 0;
        activity.keyword = "";
        activity.cateId = activity.categories.get(position).getCid();
        MallProductListActivity.refreshTitle(activity);
        MallProductListActivity.loadProductList(activity);
        MallProductListActivity.refreshCategories(activity);
    }
}
