/*
 * Starts PetDetailActivity for the pet of the order at a fixed position, passing the pet's pid as
 * the "pid" extra. The adapter's list entry is cast to Order, and the adapter's context launches
 * the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.Order;

public class OrderPetDetailClickListener implements View.OnClickListener {
  public final BreederOrderAdapter adapter;
  public final int position;

  public OrderPetDetailClickListener(BreederOrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    BreederOrderAdapter.getContext(adapter).startActivity(
        new Intent(BreederOrderAdapter.getContext(adapter), PetDetailActivity.class)
            .putExtra("pid", ((Order) BreederOrderAdapter.getOrders(adapter).get(position)).getOrder_pet().getPid())
    );
  }
}
