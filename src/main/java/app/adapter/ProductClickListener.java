/*
 * Opens the product detail page for the cart product at the captured position and passes its pid.
 * It looks up the context and the list through DonateCartAdapter's static accessors when tapped.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

class ProductClickListener implements View.OnClickListener {
    private final DonateCartAdapter adapter;

    private final int position;

    ProductClickListener(DonateCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProductDetail(DonateCartAdapter.getContext(adapter), DonateCartAdapter.getProducts(adapter).get(position).getPid());
    }
}
