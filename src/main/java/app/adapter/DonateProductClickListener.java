/*
 * Click handler tied to one donation cart row. On click it reads its DonateCartAdapter's product
 * list at the position captured in the constructor and opens that product's detail screen by pid
 * through Navigator.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.DonateProduct;

import app.util.Navigator;

public class DonateProductClickListener implements View.OnClickListener {
    public final DonateCartAdapter owner;
    public final int position;

    public DonateProductClickListener(DonateCartAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProductDetail(DonateCartAdapter.getContext(owner), DonateCartAdapter.getProducts(owner).get(position).getPid());
    }
}
