/*
 * Receive button of one period-schedule row. It keeps only the position and reads the schedule
 * when tapped, so a click after the list shrinks can hit a missing index. The listener must be
 * non-null by then.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.OrderPeriodSchedule;

/**
 * Receive button of a schedule row; passes that schedule's op_sid to the adapter's listener.
 */
public class OrderScheduleReceiveClickListener implements View.OnClickListener{
    public final OrderPeriodAdapter adapter;
    public final int position;

    public OrderScheduleReceiveClickListener(OrderPeriodAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        OrderPeriodAdapter.getListener(adapter).onReceiveClick(OrderPeriodAdapter.getItems(adapter).get(position).getOp_sid());
    }
}
