/*
 * Shows a pull-to-refresh list of service items with a buy button. loadServices posts last_id as a
 * paging cursor, and ServiceListCallback hands the reply to ServiceListRunnable. That runnable
 * appends to services and moves lastId to the weight of the last item. initViews must run before
 * loadServices, because the request and the runnable use the context, adapter and refresh view set
 * there.
 */
package app.adopt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.bean.ServiceCat;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ServiceCatAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LuCatFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public TextView buyButton;
    /**
     * Cursor sent as last_id. It starts at 0, and ServiceListRunnable advances it.
     */
    public int lastId = 0;
    public PullToRefreshScrollView refreshLayout;
    public ExpandableHeightListView serviceListView;
    public ServiceCatAdapter serviceAdapter;
    /**
     * Backing list of serviceAdapter. ServiceListRunnable appends to it in place.
     */
    public List<ServiceCat> services = new ArrayList();

    /**
     * Static access to the private loadServices for other classes.
     */
    public static void triggerLoad(LuCatFragment luCatFragment) {
        luCatFragment.loadServices();
    }

    private void loadServices() {
        HashMap<String, String> postData = new HashMap<>();
        // Posted as text, so a lastId of 12 is sent as "12".
        postData.put("last_id", "" + this.lastId);
        new ApiClient(this.context).postUrl(postData, "http://www.app.example/API/index.php?r=lucat/index", new ServiceListCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The detail screen opens with an int extra named type set to 1.
        if (v.getId() == R.id.btn_buy) {
            startActivity(new Intent(this.context, ServiceDetailActivity.class).putExtra("type", 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lu_cat, container, false);
        initViews(v);
        // Runs on every view creation with the current lastId. Nothing here resets the cursor or
        // the list.
        loadServices();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View v) {
        this.context = getActivity();
        this.context = getActivity();
        this.refreshLayout = (PullToRefreshScrollView) v.findViewById(R.id.scroll_wrap);
        this.serviceListView = (ExpandableHeightListView) v.findViewById(R.id.lv_pet);
        this.serviceListView.setExpanded(true);
        this.buyButton = (TextView) v.findViewById(R.id.btn_buy);
        this.buyButton.setOnClickListener(this);
        // Both pull directions go to ServiceRefreshListener.
        this.refreshLayout.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        this.refreshLayout.setOnRefreshListener(new ServiceRefreshListener(this));
        this.serviceAdapter = new ServiceCatAdapter(this.context, this.services);
        this.serviceListView.setAdapter(this.serviceAdapter);
        this.serviceListView.setOnItemClickListener(new ServiceItemClickListener(this));
    }
}
