/*
 * Paged wallet log list that refreshes from both ends. loadLogs(true) starts over with an empty
 * list and lastId 0, while loadLogs(false) asks for the page after the current lastId.
 * WalletLogCallback takes the reply, and WalletLogScrollListener starts further loads through
 * loadLogsFor.
 */
package com.dravodor.mobile.activity.member;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.WalletLog;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.WalletLogAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.member.WalletLogCallback;
import app.member.WalletLogScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletLogActivity extends BaseActivity {

    public Context context;
    public PullToRefreshListView logList;
    public WalletLogAdapter logAdapter;
    public PageEmptyView emptyView;
    public List<WalletLog> logs = new ArrayList<WalletLog>();

    /**
     * Paging cursor sent as last_id; 0 asks for the first page.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_log);

        initViews();
        loadLogs(true);
    }

    private void initViews() {
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        logList = (PullToRefreshListView) findViewById(R.id.listView);

        logAdapter = new WalletLogAdapter(this, logs);
        logList.setAdapter(logAdapter);
        // BOTH allows pulling from the top and from the bottom.
        logList.setMode(PullToRefreshBase.Mode.BOTH);
        logList.setOnRefreshListener(new WalletLogScrollListener(this));
    }

    public static void loadLogsFor(WalletLogActivity activity, boolean clear) {
        activity.loadLogs(clear);
    }

    private void loadLogs(boolean clear) {
        // Resets the list and the cursor together, so a refresh never mixes old rows with the
        // first page.
        if (clear) {
            logs.clear();
            logAdapter.notifyDataSetChanged();
            lastId = 0;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // When clear is false the cursor is sent as it stands, so whichever code last set it
        // decides which page comes back.
        params.put("last_id", "" + lastId);

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://www.shop.example/API/index.php?r=wallet/logList", new WalletLogCallback(this));
    }
}
