/*
 * Lists NGOs for one city, one page at a time. The city name and code arrive as intent extras, and
 * loadList posts the city code with the lastId cursor. NgoListCallback handles the reply for the
 * shared ngos list, which the adapter shows. Refresh and item clicks go to listener objects that
 * hold this activity. The publish button opens a text dialog whose text is posted by postInclude.
 */
package com.dravodor.mobile.activity.service.ngo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NgoInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import ngo.callbacks.NgoIndexRefreshListener;
import ngo.callbacks.NgoIndexSearchListener;
import ngo.callbacks.NgoItemClickListener;
import ngo.callbacks.NgoListCallback;
import ngo.callbacks.NgoSubmitCallback;
import app.adapter.NgoInfoAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.dialog.EditTextDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NgoIndexActivity extends BaseActivity implements View.OnClickListener {
    public Context context;

    /**
     * The adapter is built on this same list object, so it must be changed in place rather than
     * replaced for the adapter to see the changes.
     */
    public List<NgoInfo> ngos = new ArrayList<>();
    public NgoInfoAdapter ngoAdapter;
    public ExpandableHeightListView ngoListView;
    public PullToRefreshScrollView scrollView;
    public PageEmptyView emptyView;
    public TextView publishButton;
    /**
     * Paging cursor sent as last_id. 0 asks for the first page, and every refresh sets it back to
     * 0.
     */
    public int lastId = 0;
    public String cityName;
    public String cityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngo_index);
        initViews();
        loadList(true);
    }

    private void initViews() {
        context = this;
        cityName = getIntent().getStringExtra("city_name");
        cityCode = getIntent().getStringExtra("city_code");
        publishButton = (TextView) findViewById(R.id.btn_publish);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        ngoListView = (ExpandableHeightListView) findViewById(R.id.lv_ngo);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        ngoListView.setExpanded(true);
        // Pulls from both the top and the bottom are enabled, and NgoIndexRefreshListener decides
        // what each one does.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        ngoAdapter = new NgoInfoAdapter(context, ngos);
        ngoListView.setAdapter(ngoAdapter);
        scrollView.setOnRefreshListener(new NgoIndexRefreshListener(this));
        ngoListView.setOnItemClickListener(new NgoItemClickListener(this));

        publishButton.setOnClickListener(this);
    }

    public void loadList(boolean isRefresh) {
        // A refresh empties the list and notifies the adapter before the request goes out, so old
        // rows disappear at once instead of mixing with the new first page.
        if (isRefresh) {
            ngos.clear();
            ngoAdapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        // String concatenation turns a missing city_code extra into the text "null" instead of
        // throwing.
        params.put("city_code", cityCode + "");
        ApiClient apiClient = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=ngo/index";
        apiClient.postUrl(params, url, new NgoListCallback(this));
    }

    /**
     * Six-line input dialog. NgoIndexSearchListener, given this activity, handles the
     * confirmation.
     */
    private void showPublishDialog() {
        NgoIndexSearchListener ngoIndexSearchListener = new NgoIndexSearchListener(this);
        Dialog contentInputDialog = new EditTextDialog(context, ngoIndexSearchListener);
        ((EditTextDialog) contentInputDialog).setInputLines(6);
        ((EditTextDialog) contentInputDialog).setInputHint("请简述相关团体所在城市、名称及联系方式（官方微博，公众号或者官网）");
        ((EditTextDialog) contentInputDialog).setOkButton("提交", 0);
        contentInputDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                showPublishDialog();
                break;
        }
    }

    /**
     * Sends the user's free text under "content" to the include endpoint, and NgoSubmitCallback
     * handles the reply.
     */
    public void postInclude(String content) {
        HashMap<String, String> params = new HashMap<>();
        // The loading indicator is shown before the request is built. Nothing in this class hides
        // it.
        showLoading();
        ApiService apiService = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=ngo/include";
        params.put("content", content);
        apiService.postUrl(params, url, new NgoSubmitCallback(this));
    }

}
