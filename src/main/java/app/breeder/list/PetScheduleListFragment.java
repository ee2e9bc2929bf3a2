/*
 * Shows a paged list of PetSchedule rows filtered by status, paged by a date string instead of a
 * numeric id. onCreateView restores status, sets up the list and pull-to-refresh views, then
 * requests the first page. requestList posts last_date and status with a PetScheduleCallback. Its
 * PetScheduleResponseTask appends rows and sets lastDate to the last row's birth_date, which the
 * next request sends.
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
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.PetScheduleAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetScheduleListFragment extends Fragment implements View.OnClickListener {

    public int status;

    public Context context;

    public ExpandableHeightListView listView;

    public PullToRefreshScrollView refreshView;

    public List<PetSchedule> items = new ArrayList<PetSchedule>();

    public PetScheduleAdapter adapter;

    /**
     * Paging cursor sent as last_date: the empty string for the first page, then the birth_date of
     * the last loaded row.
     */
    public String lastDate = "";

    /**
     * System recreation uses the empty constructor; status then comes from the arguments.
     */
    @SuppressLint("ValidFragment")
    public PetScheduleListFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    /**
     * Static entry used by PetScheduleRefreshListener: true restarts at the first page, false
     * keeps the rows and sends the current lastDate.
     */
    public static void refreshList(PetScheduleListFragment fragment, boolean isNext) {
        fragment.requestList(isNext);
    }

    public void reload() {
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
        // initViews must come first, since requestList needs the context and adapter it sets.
        initViews(rootView);
        requestList(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View ground) {
        // The callbacks cast context to Activity to reach runOnUiThread, so the host must be an
        // Activity.
        context = this.getActivity();
        listView = (ExpandableHeightListView) ground.findViewById(R.id.lv_node);
        listView.setExpanded(true);
        adapter = new PetScheduleAdapter(context, items);
        listView.setAdapter(adapter);

        refreshView = (PullToRefreshScrollView) ground.findViewById(R.id.scroll_wrap);
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new PetScheduleRefreshListener(this));
        listView.setOnItemClickListener(new PetScheduleItemClickListener(this));
    }

    public PetScheduleListFragment() {}

    private void requestList(boolean isNext) {
        // Clearing the rows and emptying lastDate together make the request a first-page load.
        if (isNext) {
            items.clear();
            adapter.notifyDataSetChanged();
            lastDate = "";
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // lastDate goes out as it is; on a first page last_date is sent as an empty string.
        params.put("last_date", "" + lastDate);
        params.put("status", "" + status);
        new ApiClient(context).postUrl(params, "http://www.api-host.example/API/index.php?r=breeder/petScheduleList", new PetScheduleCallback(this));
    }
}
