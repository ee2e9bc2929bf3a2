/*
 * Shows the user's own send-for-adoption posts in a pull-to-refresh list and keeps that list in
 * step with the server. onCreate wires the views and sends the first page request, and the reply
 * goes to SquareListCallback, which receives this activity. lastId and sendList hold the paging
 * state. onResume resets both and reloads from the first page when AppState reports a new
 * publication or a pending refresh. The static wrappers forward to private methods so that code
 * outside the class can start requests and redraws.
 */
package com.dravodor.mobile.activity.adopt.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import app.base.BaseActivity;
import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;
import app.adapter.SenderAdapter;
import app.api.ApiClient;
import app.adopt.sender.callback.ExamCheckCallback;
import app.adopt.sender.callback.SquareApplyClickListener;
import app.adopt.sender.callback.SquareDescClickListener;
import app.adopt.sender.callback.SquareRefreshCallback;
import app.adopt.sender.callback.SquareItemClickListener;
import app.adopt.sender.callback.SquareListCallback;
import app.adopt.sender.callback.SquareScrollListener;
import app.adopt.sender.callback.TopRefreshCallback;
import com.dravodor.mobile.bean.AdoptSend;
import app.config.AppState;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdoptSendSquareActivity extends BaseActivity {
    public Context _context;
    public PullToRefreshScrollView scrollWrap;
    public RelativeLayout sendDesWrap;
    public TextView applyBtn;

    public ExpandableHeightListView sendLv;
    public List<AdoptSend> sendList = new ArrayList<>();
    public SenderAdapter sendAdapter;

    public PageEmptyView searchPev;

    /**
     * Paging cursor sent as last_id, where 0 asks for the first page, so both reload paths in
     * onResume set it back to 0 before requesting.
     */
    public int lastId = 0;
    /**
     * This class only reads it, to put the count into the empty-state message.
     */
    public int totalSend = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_send_square);
        initView();
        requestSendList();
    }

    private void initView() {
        _context = this;
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        sendLv = (ExpandableHeightListView) findViewById(R.id.lv_duty);
        applyBtn = (TextView) findViewById(R.id.btn_apply);
        sendLv.setExpanded(true);
        searchPev = (PageEmptyView) findViewById(R.id.pe_search);

        // Mode.BOTH turns on both the pull-down and the pull-up gesture, and both go to the one
        // SquareScrollListener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new SquareScrollListener(this));


        // The adapter is built over sendList and given a SquareRefreshCallback that is bound to
        // this activity.
        sendAdapter = new SenderAdapter(_context, sendList, new SquareRefreshCallback(this));
        sendLv.setAdapter(sendAdapter);
        sendLv.setOnItemClickListener(new SquareItemClickListener(this));

        sendDesWrap = (RelativeLayout) findViewById(R.id.wrap_send_des);
        sendDesWrap.setOnClickListener(new SquareDescClickListener(this));
        applyBtn.setOnClickListener(new SquareApplyClickListener(this));
    }

    private void requestSendList() {
        HashMap<String, String> params = new HashMap<>();
        // lastId is read when this runs, so callers must reset it first; after paging to an item
        // with id 57, a reload that skipped the reset would send "57" and fetch a later page
        // instead of the first.
        params.put("last_id", lastId+"");
        new ApiClient(_context).postUrl(params, "http://www.app-server.example/API/index.php?r=adoption/mySend", new SquareListCallback(this));
    }

    public static void requestSendList(AdoptSendSquareActivity _this) { _this.requestSendList(); }

    private void updateView() {
        // An empty list hides the ListView and shows searchPev with the message; otherwise the
        // adapter is told the data changed before the list is shown again.
        if (sendList.size() == 0) {
            searchPev.setVisibility(View.VISIBLE);
            sendLv.setVisibility(View.GONE);
            searchPev.setEmptyIconAndText(R.drawable.icon_empty_list, "全国目前有"+ totalSend +"人正等待领养，点击右上角发布待送养猫咪，通过审核后送养信息会在APP上展示，同时官方会通过短信推送给同城待领养的人");
        } else {
            searchPev.setVisibility(View.GONE);
            sendAdapter.notifyDataSetChanged();
            sendLv.setVisibility(View.VISIBLE);
        }
    }

    public static void refreshViews(AdoptSendSquareActivity activity) { activity.updateView(); }

    @Override
    public void onResume() {
        super.onResume();
        sendDesWrap.setFocusable(true);
        sendDesWrap.setFocusableInTouchMode(true);
        sendDesWrap.requestFocus();

        // publishedPetId above 0 takes precedence over needRefresh, and each flag is cleared so it
        // fires once. For example, publishedPetId 12 opens PetPubMainActivity with pid 12, resets
        // it to 0 and reloads page one, and needRefresh stays as it was until the next resume.
        if (AppState.publishedPetId > 0) {
            startActivity(new Intent(_context, PetPubMainActivity.class).putExtra("pid", AppState.publishedPetId));
            AppState.publishedPetId = 0;
            lastId = 0;
            // Clearing and notifying before the request stops the adapter from showing old rows
            // while the first page loads.
            sendList.clear();
            sendAdapter.notifyDataSetChanged();
            requestSendList();
        } else if (AppState.needRefresh){
            AppState.needRefresh = false;
            lastId = 0;
            sendList.clear();
            sendAdapter.notifyDataSetChanged();
            requestSendList();
        }
    }

    private void requestPetRefresh(int pid) {
        // Asks the server to refresh the single pet pid; showLoading runs first and the reply goes
        // to TopRefreshCallback.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid+"");
        new ApiClient(_context).postUrl(params, "http://www.app-server.example/API/index.php?r=pet/refresh", new TopRefreshCallback(this));
    }

    public static void refreshPet(AdoptSendSquareActivity activity, int pid) {
        activity.requestPetRefresh(pid);
    }

    private void loadQuestionInfo() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        // The type is always "1", and ExamCheckCallback receives the reply along with this
        // activity.
        params.put("type", "1");
        new ApiClient(_context).postUrl(params, "http://www.app-server.example/API/index.php?r=adoption/questionInfo", new ExamCheckCallback(this));
    }
}
