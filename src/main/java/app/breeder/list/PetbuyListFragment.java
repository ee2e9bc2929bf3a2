/*
 * Shows a paged list of PetbuyInfo rows filtered by status. onCreateView restores status from the
 * arguments, sets up the list and pull-to-refresh views, then requests the first page. requestList
 * posts last_id and status with a PetbuyCallback, and its PetbuyResponseTask appends rows and
 * moves lastId to the last row's pid. PetbuyRefreshListener maps pull down to a restart and pull
 * up to a request with the current lastId.
 */
package app.breeder.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetBuyAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetbuyListFragment extends Fragment implements View.OnClickListener {

    public int status;

    public Context context;

    public ExpandableHeightListView listView;

    public PullToRefreshScrollView refreshView;

    public List<PetbuyInfo> items = new ArrayList<PetbuyInfo>();

    public PetBuyAdapter adapter;

    /**
     * Paging cursor sent as last_id: 0 for the first page, then the pid of the last loaded row.
     */
    public int lastId;

    /**
     * The system recreates the fragment with the empty constructor; status then comes from the
     * arguments.
     */
    @SuppressLint("ValidFragment")
    public PetbuyListFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    /**
     * Static entry used by PetbuyRefreshListener: isNext true restarts from the first page, false
     * keeps the rows and sends the current lastId.
     */
    public static void refreshList(PetbuyListFragment fragment, boolean isNext) {
        fragment.requestList(isNext);
    }

    public void reload(){
        requestList(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        // initViews has to run before requestList, which uses the context and adapter it sets.
        initViews(rootView);
        requestList(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void initViews(View ground) {
        // The callbacks cast context to Activity for runOnUiThread, so the host must be an
        // Activity.
        context = this.getActivity();
        listView = (ExpandableHeightListView) ground.findViewById(R.id.lv_node);
        listView.setExpanded(true);
        adapter = new PetBuyAdapter(context, items);
        listView.setAdapter(adapter);
        adapter.enableEdit();

        refreshView = (PullToRefreshScrollView) ground.findViewById(R.id.scroll_wrap);
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        // The refresh and click listeners here are the Petbuy ones in this package.
        refreshView.setOnRefreshListener(new PetbuyRefreshListener(this));
        listView.setOnItemClickListener(new PetbuyItemClickListener(this));
    }

    public PetbuyListFragment() {}

    private void requestList(boolean isNext){
        // Clearing the rows and zeroing lastId make the request send last_id 0.
        if(isNext) {
            items.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // For example, lastId 64 and status 1 send last_id "64" and status "1".
        params.put("last_id",""+lastId);
        params.put("status",""+status);
        new ApiClient(context).postUrl(params, "http://www.api-host.example/API/index.php?r=breeder/petbuyList", new PetbuyCallback(this));
    }
}
