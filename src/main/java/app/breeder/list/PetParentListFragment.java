/*
 * Shows a paged list of PetParent rows selected by isRetire and bid. onCreateView restores both
 * from the arguments, builds the list and the pull-to-refresh view, then asks for the first page.
 * requestList posts last_id, is_retire and bid with a PetParentCallback, and its
 * PetParentResponseTask fills items and moves lastId to the last row's pid.
 * PetParentRefreshListener maps pull down to a restart and pull up to a request with the current
 * lastId.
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
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetParentAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetParentListFragment extends Fragment implements View.OnClickListener {

    public int isRetire;

    public int bid;

    public Context context;

    public ExpandableHeightListView listView;

    public PullToRefreshScrollView refreshView;

    public List<PetParent> items = new ArrayList<PetParent>();

    public PetParentAdapter adapter;

    /**
     * Paging cursor sent as last_id: 0 for the first page, afterwards the pid of the last row
     * loaded.
     */
    public int lastId;

    /**
     * System recreation uses the empty constructor; isRetire and bid then come from the arguments.
     */
    @SuppressLint("ValidFragment")
    public PetParentListFragment(int isRetire, int bid) {
        this.isRetire = isRetire;
        this.bid = bid;
        Bundle arguments = new Bundle();
        arguments.putInt("is_retire", isRetire);
        arguments.putInt("bid", bid);
        setArguments(arguments);
    }

    /**
     * Static entry used by PetParentRefreshListener: true restarts from the first page, false
     * keeps the rows and sends the current lastId.
     */
    public static void refreshList(PetParentListFragment fragment, boolean isNext) {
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
        // Read before initViews and the first request, so a recreated fragment sends the same
        // is_retire and bid.
        if (getArguments() != null) {
            isRetire = getArguments().getInt("is_retire");
            bid = getArguments().getInt("bid");
        }
        // initViews sets context and adapter, which requestList uses, so it has to run first.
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
        adapter = new PetParentAdapter(context, items);
        adapter.enableEdit();
        listView.setAdapter(adapter);

        refreshView = (PullToRefreshScrollView) ground.findViewById(R.id.scroll_wrap);
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        // The refresh and click listeners are the PetParent classes, which are bound to this
        // fragment type.
        refreshView.setOnRefreshListener(new PetParentRefreshListener(this));
        listView.setOnItemClickListener(new PetParentItemClickListener(this));
    }

    public PetParentListFragment() {}

    private void requestList(boolean isNext){
        // Clearing here and setting lastId to 0 makes PetParentResponseTask treat the reply as a
        // first page.
        if(isNext) {
            items.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // For example, lastId 21, isRetire 0 and bid 4 send last_id "21", is_retire "0" and bid
        // "4".
        params.put("last_id", "" + lastId);
        params.put("is_retire", "" + isRetire);
        params.put("bid", "" + bid);
        new ApiClient(context).postUrl(params, "http://www.api-host.example/API/index.php?r=breeder/petParentList", new PetParentCallback(this));
    }
}
