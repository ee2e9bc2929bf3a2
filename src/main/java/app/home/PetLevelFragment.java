/*
 * Shows a pull-to-refresh list of page detail entries chosen by a page mark string, requested
 * through ApiClient with PetLevelCallback taking the reply. The page mark is kept in the fragment
 * arguments, and each onCreateView binds the views and sends a fresh request.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ProductDetailAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetLevelFragment extends Fragment {

    public ExpandableHeightListView listView;
    public PullToRefreshScrollView refreshView;

    public List<NodeDetail> details = new ArrayList<NodeDetail>();
    public ProductDetailAdapter adapter;
    public Context activity;
    /**
     * Sent as page_mark; a null value goes out as the text "null" because of string concatenation.
     */
    public String pageMark;

    /**
     * Stores the page mark in the arguments so a fragment re-created with the no-argument
     * constructor can read it in onCreateView.
     */
    public PetLevelFragment(String pageMark) {
        this.pageMark = pageMark;
        Bundle arguments = new Bundle();
        arguments.putString("page_mark", pageMark);
        setArguments(arguments);
    }

    public PetLevelFragment() {

    }

    /**
     * Static hook for outside callers; requestDetails is private.
     */
    public static void refreshFrom(PetLevelFragment fragment) {
        fragment.requestDetails();
    }

    private void requestDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_mark", "" + pageMark);
        // activity comes from initViews, so a request expects the view to be built.
        new ApiClient(this.activity).postUrl(params, "http://www.mobile-api.example/API/index.php?r=pageInfo/index",
                new PetLevelCallback(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_petbuy_level, container, false);
        if (getArguments() != null) {
            pageMark = getArguments().getString("page_mark");
        }
        initViews(view);
        // There is no requested flag here, so every new view requests again.
        this.requestDetails();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {

        activity = this.getActivity();
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) view.findViewById(R.id.lv_detail);
        listView.setExpanded(true);
        // The adapter shares the details list; at this point activity and getActivity() are the
        // same object.
        adapter = new ProductDetailAdapter(activity, details, this.getActivity());
        listView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new PetLevelRefreshListener(this));
    }

}
