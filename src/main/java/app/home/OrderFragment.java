/*
 * Shows a pull-to-refresh list of orders for one status code, requested through ApiClient with
 * OrderListCallback taking the reply. Status is kept in the fragment arguments. onCreate sets
 * created, onCreateView binds the views and loads at once only for status 0, and triggerFetch or
 * reload start later requests.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.OrderAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderFragment extends Fragment {

    public Context activity;
    /**订单数据**/
    public List<Order> orders = new ArrayList<>();
    public PullToRefreshScrollView refreshView;

    /**
     * Paging cursor sent as last_id; reload resets it to 0.
     */
    public int lastId = 0;
    /**
     * Without arguments this stays -1, so no load starts in onCreateView.
     */
    public int status = -1;
    public boolean requested = false;
    public boolean created = false;
    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;
    public OrderAdapter adapter;

    /**
     * The status goes into the arguments so a fragment re-created through the no-argument
     * constructor gets it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public OrderFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    public OrderFragment() {

    }

    /**
     * Static hook so callers outside the class can start a request; fetchOrders itself is private.
     */
    public static void triggerFetch(OrderFragment fragment) {
        fragment.fetchOrders();
    }

    private void fetchOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", "" + lastId);
        params.put("status", "" + status);
        // Uses the activity assigned in initViews, so this expects onCreateView to have run.
        new ApiClient(this.activity).postUrl(params, "http://www.mobile-api.example/API/index.php?r=order/index",
                new OrderListCallback(this));
    }

    public void loadIfNeeded() {
        // Sends at most one request per view until initViews clears requested again.
        if (!requested && created) {
            fetchOrders();
            requested = true;
        }
    }

    public void reload() {
        this.orders.clear();
        // Skips notifying when no view exists yet; clearing and fetching still happen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        lastId = 0;
        fetchOrders();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        initViews(view);
        // Only status 0 starts loading when the view is built.
        if (status == 0) {
            this.loadIfNeeded();
        }
        return view;
    }

    private void initViews(View view) {

        activity  = this.getActivity();
        requested = false;
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_order);
        listView.setExpanded(true);
        // BOTH enables pull gestures at the top and the bottom.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new OrderRefreshListener(this));
        // The adapter shares the orders list and also gets a listener built on this fragment.
        adapter = new OrderAdapter(activity, orders, new OrderProductClickListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

}
