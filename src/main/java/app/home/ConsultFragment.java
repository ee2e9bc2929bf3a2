/*
 * Shows a pull-to-refresh list of consult posts for one status code, requested through ApiClient
 * with ConsultCallback taking the reply. Status is kept in the fragment arguments. onCreate sets
 * created, onCreateView binds the views and may start the first load, and triggerFetch or reload
 * start later requests.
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
import com.dravodor.mobile.bean.ConsultPost;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.ConsultPostAdapter;
import app.api.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultFragment extends Fragment {

    public Context activity;
    /**咨询数据**/
    public List<ConsultPost> consults = new ArrayList<>();
    public PullToRefreshScrollView refreshView;

    /**
     * Paging cursor sent as last_updated_time; reload resets it to 0.
     */
    public int lastUpdatedTime = 0;
    /**
     * Stays -1 when no arguments exist; only -1 makes onCreateView load at once.
     */
    public int status = -1;
    public boolean requested = false;
    public boolean created = false;
    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;
    public ConsultPostAdapter adapter;

    /**
     * Stores status in the arguments because the framework re-creates fragments with the
     * no-argument constructor; onCreateView reads it back.
     */
    @SuppressLint("ValidFragment")
    public ConsultFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    public ConsultFragment() {

    }

    /**
     * Lets code outside the class start a request while fetchConsults stays private.
     */
    public static void triggerFetch(ConsultFragment fragment) {
        fragment.fetchConsults();
    }

    /**
     * activity is set in initViews, so a request expects onCreateView to have run.
     */
    private void fetchConsults() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_updated_time", "" + lastUpdatedTime);
        params.put("status", "" + status);
        new ApiClient(this.activity).postUrl(params, "http://www.mobile-api.example/API/index.php?r=consult/index",
                new ConsultCallback(this));
    }

    public void loadIfNeeded() {
        // Loads at most once per view: created comes from onCreate, and initViews clears
        // requested.
        if (!requested && created) {
            fetchConsults();
            requested = true;
        }
    }

    /**
     * Needs the adapter from initViews; clears the shared list, then fetches again from cursor 0.
     */
    public void reload() {
        this.consults.clear();
        this.adapter.notifyDataSetChanged();
        lastUpdatedTime = 0;
        fetchConsults();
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
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        initViews(view);
        // Other statuses do not load here.
        if (-1 == status) {
            this.loadIfNeeded();
        }
        return view;
    }

    private void initViews(View view) {

        activity = this.getActivity();
        requested = false;
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        emptyView = (PageEmptyView) view.findViewById(R.id.pg_view);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_consult);
        listView.setExpanded(true);
        // BOTH allows pulling at the top and at the bottom.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new ConsultRefreshListener(this));
        // The adapter shares the consults list, so changes to that list show after
        // notifyDataSetChanged.
        this.adapter = new ConsultPostAdapter(activity, consults);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ConsultItemClickListener(this));
    }

}
