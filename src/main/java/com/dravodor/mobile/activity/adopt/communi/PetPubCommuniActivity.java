/*
 * Lists the applications for the pet given by the "pid" extra, inside a pull-to-refresh scroll
 * view. The applies list is shared with the adapter: loadList empties it, shows the empty list and
 * posts a request whose reply goes to CommuniListCallback. A RESULT_OK result for request 1001
 * triggers a reload. The static instance is set in initViews and cleared in onDestroy, so it is
 * non-null only while this activity exists.
 */
package com.dravodor.mobile.activity.adopt.communi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCommuniApply;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import adopt.communi.callback.CommuniItemClickListener;
import adopt.communi.callback.CommuniListCallback;
import adopt.communi.callback.CommuniRefreshListener;
import app.adapter.CommuniApplyAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetPubCommuniActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public PullToRefreshScrollView refreshLayout;
    public ExpandableHeightListView listView;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned, or the list view stops reflecting it.
     */
    public List<PetCommuniApply> applies = new ArrayList<PetCommuniApply>();
    public CommuniApplyAdapter adapter;
    public int petId;
    public static PetPubCommuniActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_communi);
        initViews();
        loadList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initViews() {
        context = this;
        instance = this;
        petId = getIntent().getIntExtra("pid", 0);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and the bottom, and both gestures go to
        // CommuniRefreshListener.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new CommuniRefreshListener(this));

        listView = (ExpandableHeightListView) findViewById(R.id.lv_post);
        listView.setExpanded(true);
        listView.setOnItemClickListener(new CommuniItemClickListener(this));

        adapter = new CommuniApplyAdapter(context, applies);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The clear here repeats the one at the start of loadList and changes nothing.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            applies.clear();
            loadList();
        }
    }

    public void loadList() {
        // Clearing and notifying before the request removes stale rows while the new list loads.
        applies.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(context);
        String url = "http://www.adoption-service.example/API/index.php?r=petPublish/communiList";
        // The pet id is sent as a decimal string, or "0" when the extra was absent.
        params.put("pid", "" + petId);
        apiService.postUrl(params, url, new CommuniListCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }
}
