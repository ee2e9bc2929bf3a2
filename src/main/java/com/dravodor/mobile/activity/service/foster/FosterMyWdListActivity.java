/*
 * Lists the host's withdrawal records in a pull-to-refresh list, requested page by page from the
 * withdraw list endpoint with a last_id cursor. The withdraws list is shared by reference with
 * WithdrawAdapter, and both pull gestures go to WithdrawListRefreshListener, which receives this
 * activity. WithdrawListCallback handles each response.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Withdraw;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.foster.task.WithdrawListRefreshListener;
import app.foster.task.WithdrawListCallback;
import app.adapter.WithdrawAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FosterMyWdListActivity extends BaseActivity {
    public Context context;
    public PullToRefreshListView listView;
    public WithdrawAdapter adapter;

    public List<Withdraw> withdraws = new ArrayList<>();

    /**
     * Cursor sent as last_id; it starts at 0 and nothing in this class changes it, so any
     * advancing or resetting happens outside this class.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_list);

        initViews();

        loadWithdraws();


    }

    private void initViews() {
        context = this;
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        adapter = new WithdrawAdapter(context, withdraws);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new WithdrawListRefreshListener(this));
    }

    private void loadWithdraws() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId+"");
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=withdraw/list",
                new WithdrawListCallback(this));
    }

    /**
     * Lets outside code request a page with whatever lastId is current.
     */
    public static void loadWithdrawsTask(FosterMyWdListActivity activity) {
        activity.loadWithdraws();
    }
}
