/*
 * Shows a paged list of PetBatch rows filtered by one status value. onCreateView restores status
 * from the arguments, sets up the list and pull-to-refresh views, then requests the first page.
 * requestList posts last_id and status with a PetBatchCallback. Its PetBatchResponseTask appends
 * the returned rows to items and moves lastId to the last row's bid, which the next request sends.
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
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.BreederPetBatchAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetBatchListFragment extends Fragment implements View.OnClickListener {

    public int status;

    public Context context;

    public ExpandableHeightListView listView;

    public PullToRefreshScrollView refreshView;

    public List<PetBatch> items = new ArrayList<PetBatch>();

    public BreederPetBatchAdapter adapter;

    /**
     * Paging cursor sent as last_id: 0 for the first page, then the bid of the last loaded row.
     */
    public int lastId;

    /**
     * Recreation by the system uses the empty constructor; status then comes from the arguments.
     */
    @SuppressLint("ValidFragment")
    public PetBatchListFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    /**
     * Static entry point to requestList: isNext true restarts from the first page, false keeps the
     * rows and sends the current lastId.
     */
    public static void refreshList(PetBatchListFragment fragment, boolean isNext) {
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
        // initViews must run before requestList, which needs the context and adapter it sets.
        initViews(rootView);
        requestList(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void initViews(View ground) {
        // The callbacks cast this to Activity to reach runOnUiThread, so the host must be an
        // Activity.
        context = this.getActivity();
        listView = (ExpandableHeightListView) ground.findViewById(R.id.lv_node);
        listView.setExpanded(true);
        adapter = new BreederPetBatchAdapter(context, items);
        listView.setAdapter(adapter);

        refreshView = (PullToRefreshScrollView) ground.findViewById(R.id.scroll_wrap);
        // Mode.BOTH allows both pull-down and pull-up gestures on the scroll view.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        // Wired to the PetBatch listener classes, which refer to this fragment type.
        refreshView.setOnRefreshListener(new PetBatchRefreshListener(this));
        listView.setOnItemClickListener(new PetBatchItemClickListener(this));
    }

    public PetBatchListFragment() {}

    private void requestList(boolean isNext){
        if(isNext) {
            items.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // Both values go out as strings; for example, lastId 57 and status 2 send last_id "57" and
        // status "2".
        params.put("last_id",""+lastId);
        params.put("status",""+status);
        new ApiClient(context).postUrl(params, "http://www.api-host.example/API/index.php?r=breeder/batchList", new PetBatchCallback(this));
    }
}
