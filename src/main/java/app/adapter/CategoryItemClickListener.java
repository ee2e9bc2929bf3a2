/*
 * Handles a click on a category item by opening the mall product list for the category at a fixed
 * position in the adapter's cates list.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

public class CategoryItemClickListener implements View.OnClickListener {
  public final MallCateAdapter adapter;
  public final int position;

  public CategoryItemClickListener(MallCateAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The id is looked up only when clicked, so the list must still hold an entry at this
    // position.
    Navigator.openMallProductList(adapter.context, adapter.cates.get(position).getCate_id());
  }
}
