/*
 * Opens the mall product list for the category at a fixed position in the adapter's cates list
 * when the view is clicked.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

public class CategoryClickListener implements View.OnClickListener {
  public final MallCateAdapter adapter;
  public final int position;

  public CategoryClickListener(MallCateAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The category id is read at click time, so it reflects whatever entry sits at this position
    // then.
    Navigator.openMallProductList(adapter.context, adapter.cates.get(position).getCate_id());
  }
}
