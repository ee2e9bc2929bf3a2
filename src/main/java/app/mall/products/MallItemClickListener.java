/*
 * Opens ProductDetailActivity for a tapped mall product, passing the product's pid as the "pid"
 * extra.
 */
package app.mall.products;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.protect.ProtectMallActivity;

public class MallItemClickListener implements AdapterView.OnItemClickListener {
   public final ProtectMallActivity activity;

   public MallItemClickListener(ProtectMallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position is used directly as an index into products, so it relies on the list rows
      // matching products one to one and in the same order.
      this.activity.startActivity((new Intent(this.activity.context, ProductDetailActivity.class)).putExtra("pid", this.activity.products.get(position).getPid()));
   }
}
