/*
 * Starts the refund screen for the clicked foster order, passing its oid as the "oid" extra with
 * request code 100 for the hosting activity's result handling.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;

/**
 * 退款点击事件监听器。
 */
public class FosterOrderRefundClick implements View.OnClickListener {
    private final FosterOrderAdapter adapter;
    private final int position;

    public FosterOrderRefundClick(FosterOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    /**
     * The adapter's context is cast to Activity, so the adapter must be built with an Activity or
     * this throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((Activity) FosterOrderAdapter.contextOf(adapter)).startActivityForResult(
                new Intent(FosterOrderAdapter.contextOf(adapter), FosterOrderRefundActivity.class)
                        .putExtra("oid", FosterOrderAdapter.ordersOf(adapter).get(position).getOid()), 100);
    }
}
