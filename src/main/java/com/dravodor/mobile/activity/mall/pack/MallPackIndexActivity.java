/*
 * Lists the mall's packs. onCreate wires the list to an adapter over the packs field and then
 * sends the packIndex request, whose callback is bound to this activity. Item taps go to
 * PackIndexItemClickListener, and pull-to-refresh goes to PackIndexRefreshListener.
 */
package com.dravodor.mobile.activity.mall.pack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallPack;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.MallPackAdapter;
import app.api.ApiClient;
import mall.pack.PackIndexCallback;
import mall.pack.PackIndexItemClickListener;
import mall.pack.PackIndexRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallPackIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public List<MallPack> packs = new ArrayList<>();
    public MallPackAdapter packAdapter;

    public TextView descText;
    public ExpandableHeightListView packList;
    public PullToRefreshScrollView scrollWrap;

    // Lets the refresh listener reload the pack list.
    public static void loadPackIndex(MallPackIndexActivity activity) {
        activity.fetchPackIndex();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_pack_index);
        initViews();
        fetchPackIndex();
    }

    private void initViews() {
        context = this;
        descText = (TextView) findViewById(R.id.tv_desc);
        packList = (ExpandableHeightListView) findViewById(R.id.lv_pack);
        packList.setExpanded(true);
        // The adapter is handed the packs field itself rather than a new list, so later code works
        // on that same list object.
        packAdapter = new MallPackAdapter(context, packs);
        packList.setAdapter(packAdapter);
        packList.setOnItemClickListener(new PackIndexItemClickListener(this));
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START allows a refresh only by pulling down at the top; pulling up at the end
        // does nothing.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new PackIndexRefreshListener(this));
    }

    private void fetchPackIndex() {
        HashMap<String, String> data = new HashMap<>();
        // The request carries no parameters; postUrl takes a map, so an empty one is passed.
        new ApiClient(this).postUrl(data, "http://www.shop.example/API/index.php?r=mall/packIndex", new PackIndexCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
