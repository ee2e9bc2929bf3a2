/*
 * Opens the product detail screen for one bargain group, passing the product pid that is read from
 * the owning adapter when the view is clicked.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * Listener handling click that opens the product detail page.
 *
 */

public class ProductBargainOpenListener implements View.OnClickListener {

    public final BargainListAdapter owner;

    public final int parentIndex;

    public ProductBargainOpenListener(BargainListAdapter owner, int parentIndex) {
        this.owner = owner;
        this.parentIndex = parentIndex;
    }

    @Override
    public void onClick(View view) {

        // parentIndex must still be valid in the adapter's list at click time; the pid is passed
        // in the pid extra.
        BargainListAdapter.getContext(owner).startActivity(new Intent(BargainListAdapter.getContext(owner),
                ProductDetailActivity.class).putExtra("pid",
                BargainListAdapter.getBargainItems(owner).get(parentIndex).getProduct_info().getPid()));
    }

}
