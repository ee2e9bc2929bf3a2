/*
 * Shows the list of duty posts. initViews binds a DutyPostSquareAdapter to the dutyPosts list,
 * then loadDutyList sends a request whose PostListCallback handles the reply. Pull-to-refresh goes
 * to AdoptFbSquareRefreshListener, and tapping the my-duty row goes to SquareOrderClickListener.
 * invokeLoadDutyList exposes the private loader to those outside classes.
 */
package com.dravodor.mobile.activity.adopt;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DutyPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adopt.square.AdoptFbSquareRefreshListener;
import app.adopt.square.PostListCallback;
import app.adopt.square.SquareOrderClickListener;
import app.base.BaseActivity;
import app.adapter.DutyPostSquareAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 义务广场
 */
public class AdoptFbSquareActivity extends BaseActivity {

    public Context context;
    public ExpandableHeightListView dutyList;
    public DutyPostSquareAdapter dutyAdapter;
    public PullToRefreshScrollView scrollView;
    /**
     * Created once and passed to the adapter in initViews.
     */
    public List<DutyPost> dutyPosts = new ArrayList<>();

    public RelativeLayout myDutyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_fb_square);
        // initViews must come first because it sets context, which the request's ApiClient uses.
        initViews();
        loadDutyList();
    }

    public static void invokeLoadDutyList(AdoptFbSquareActivity activity) {
        activity.loadDutyList();
    }

    private void loadDutyList() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters.
        new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=duty/index", new PostListCallback(this));
    }

    private void initViews() {
        context = this;
        this.scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        this.dutyList = (ExpandableHeightListView) findViewById(R.id.lv_duty);
        dutyList.setExpanded(true);
        // Refresh is allowed only by pulling from the top.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new AdoptFbSquareRefreshListener(this));
        dutyAdapter = new DutyPostSquareAdapter(context, dutyPosts);
        dutyList.setAdapter(dutyAdapter);
        myDutyLayout = (RelativeLayout) findViewById(R.id.wrap_my_duty);
        myDutyLayout.setOnClickListener(new SquareOrderClickListener(this));
    }

}
