/*
 * Express button of one period-schedule row. The position is fixed at creation and the schedule is
 * looked up only at click time, so the list must still hold that index and the listener must be
 * set.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderPeriodSchedule;

/**
 * Express button of a schedule row; passes that schedule's op_sid to the adapter's listener.
 */
public class OrderScheduleExpressClickListener implements View.OnClickListener{
    public final OrderPeriodAdapter adapter;
    public final int position;

    public OrderScheduleExpressClickListener(OrderPeriodAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        OrderPeriodAdapter.getListener(adapter).onExpressClick(OrderPeriodAdapter.getItems(adapter).get(position).getOp_sid());
    }
}
