/*
 * Lists the deliveries of a periodic order, one row per OrderPeriodSchedule, showing the period
 * number with a "期" suffix and the formatted delivery date. The express status decides whether a
 * row shows a colored status label or the express and receive buttons. Clicks reach the
 * OnPeriodActionListener given to the constructor. Rows are recycled through a ViewHolder stored
 * as the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderPeriodSchedule;

import app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the periods of a periodic order; buttons are forwarded to the listener with the delivery's id.
 */
public class OrderPeriodAdapter extends BaseAdapter {
    public Context context;
    /**
     * The empty default list is replaced by whatever the constructor receives, so a null argument
     * makes getCount throw.
     */
    public List<OrderPeriodSchedule> items = new ArrayList<>();
    public OnPeriodActionListener listener;

    /**
     * Although the parameter is named position, getView passes each schedule's op_sid here, not
     * the row index.
     */
    public interface OnPeriodActionListener {
        void onExpressClick( int position );

        void onReceiveClick( int position );
    }

    public OrderPeriodAdapter( Context context, List<OrderPeriodSchedule> items, OnPeriodActionListener listener ) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Static accessors expose the list and listener to code holding only the adapter.
     */
    public static List<OrderPeriodSchedule> getItems( OrderPeriodAdapter adapter ) {
        return adapter.items;
    }

    public static OnPeriodActionListener getListener( OrderPeriodAdapter adapter ) {
        return adapter.listener;
    }

    private class ViewHolder {
        public TextView periodNum;
        public TextView deliverDate;
        public TextView status;
        public LinearLayout actionLayout;
        public TextView expressButton;
        public TextView receiveButton;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem( int i ) {
        return null;
    }

    @Override
    public long getItemId( int i ) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        View v = convertView;
        ViewHolder holder;
        if ( v == null ) {
            holder = new ViewHolder();
            v = LayoutInflater.from( context ).inflate( R.layout.item_order_period, null );
            holder.periodNum = ( TextView ) v.findViewById( R.id.tv_num );
            holder.deliverDate = ( TextView ) v.findViewById( R.id.tv_date );
            holder.status = ( TextView ) v.findViewById( R.id.tv_status );
            holder.actionLayout = ( LinearLayout ) v.findViewById( R.id.ll_action );
            holder.expressButton = ( TextView ) v.findViewById( R.id.at_express );
            holder.receiveButton = ( TextView ) v.findViewById( R.id.at_receive );
            v.setTag( holder );
        } else {
            holder = ( ViewHolder ) v.getTag();
        }

        // Example: period_order 3 is shown as "3期".
        holder.periodNum.setText( items.get( position ).getPeriod_order() + "期" );
        holder.deliverDate.setText( DateUtil.formatDate( items.get( position ).getDeliver_date() ) );

        // Status 2 gives grey "交易完成", status 0 gives main-colored "待发货", and any other value hides
        // the label and shows both buttons.
        if ( items.get( position ).getExpress_status() == 2 ) {
            holder.actionLayout.setVisibility( View.GONE );
            holder.status.setVisibility( View.VISIBLE );
            holder.status.setTextColor( context.getResources().getColor( R.color.grey ) );
            holder.status.setText( "交易完成" );
        } else if ( items.get( position ).getExpress_status() == 0 ) {
            holder.actionLayout.setVisibility( View.GONE );
            holder.status.setVisibility( View.VISIBLE );
            holder.status.setTextColor( context.getResources().getColor( R.color.main ) );
            holder.status.setText( "待发货" );
        } else {
            holder.status.setVisibility( View.GONE );
            holder.actionLayout.setVisibility( View.VISIBLE );

            // Listeners are replaced on every bind in this branch, so a recycled row's buttons act
            // on the current position.
            holder.expressButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Both listener and op_sid are read at click time, not when the row was bound.
                    listener.onExpressClick( items.get( position ).getOp_sid() );
                }
            } );

            holder.receiveButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    listener.onReceiveClick( items.get( position ).getOp_sid() );
                }
            } );
        }

        return v;
    }
}
