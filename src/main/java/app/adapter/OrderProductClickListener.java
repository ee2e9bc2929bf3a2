/*
 * Opens ProductAttachActivity for one product row of an OrderProductAdapter, passing the row's pid
 * and attach_id with is_edit false.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

public class OrderProductClickListener implements View.OnClickListener {
    public final OrderProductAdapter adapter;
    public final int position;

    public OrderProductClickListener(final OrderProductAdapter adapter, final int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The product is looked up at click time through the adapter's static accessors, using the
        // position captured at construction.
        Intent i = new Intent( OrderProductAdapter.getContext( adapter), ProductAttachActivity.class ).putExtra( "pid", OrderProductAdapter.getProducts( adapter).get( position ).getPid() ).
                putExtra( "attach_id", OrderProductAdapter.getProducts( adapter).get( position ).getAttach_id() ).putExtra( "is_edit", false );
        OrderProductAdapter.getContext( adapter).startActivity( i );
    }
}
