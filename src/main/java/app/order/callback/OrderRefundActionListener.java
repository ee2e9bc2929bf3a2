/*
 * Image grid listener for the refund screen. Add calls OrderRefundActivity.pickImages, and delete
 * calls removeImage with the tapped position.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.adapter.ImageGridAdapter;

public class OrderRefundActionListener implements ImageGridAdapter.OnImageActionListener {
    public final OrderRefundActivity activity;

    public OrderRefundActionListener(OrderRefundActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAddClick() {
        OrderRefundActivity.pickImages(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        // The position is passed as given; its range must match the activity's image list.
        OrderRefundActivity.removeImage(activity, position);
    }
}
