/*
 * Handles a click in a category's product grid. The fixed position picks the category in the
 * adapter's cates list, the clicked index picks the product, and that product's pid opens the
 * product detail page.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

import com.dravodor.mobile.bean.ProductInfo;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {
  public final MallCateAdapter adapter;
  public final int position;

  public ProductItemClickListener(MallCateAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
    Navigator.openProductDetail(
        adapter.context,
        adapter.cates.get(position).getProduct_list().get(index).getPid()
    );
  }
}
