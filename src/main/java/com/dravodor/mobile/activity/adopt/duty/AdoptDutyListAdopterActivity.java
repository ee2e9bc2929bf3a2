/*
 * Shows the adopter's feedback posts and progress for one adoption, identified by the "oid" extra,
 * and offers buttons to add regular or special feedback. Every onResume posts a list request, and
 * pull-to-refresh is handed to a listener. updateViews redraws the summary and buttons from
 * adoptDuty and from the shared posts list, which the adapter displays. Both buttons open
 * AdoptDutyCreateActivity with the same oid, so coming back from it triggers a reload through
 * onResume.
 */
package com.dravodor.mobile.activity.adopt.duty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AdoptDuty;
import com.dravodor.mobile.bean.DutyPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.DutyPostAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.adopt.duty.DutyListLoadCallback;
import app.adopt.duty.DutyListRefreshListener;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领养反馈
 *
 */
public class AdoptDutyListAdopterActivity extends BaseActivity implements View.OnClickListener {
    public Context context;

    public ExpandableHeightListView postListView;
    /**
     * The same list object is handed to the adapter, so it is edited in place and followed by
     * notifyDataSetChanged in updateViews.
     */
    public List<DutyPost> posts = new ArrayList<DutyPost>(); // 反馈列表
    public DutyPostAdapter postAdapter; // 反馈适配器
    public int oid = 0;

    /**
     * Nothing in this class assigns it. updateViews and the special-feedback click both read it,
     * so it must hold the loaded duty first.
     */
    public AdoptDuty adoptDuty;

    public LinearLayout dutyInfoLayout;
    public TextView dutyTimeView;
    public TextView nextTimeLabel;
    public TextView nextTimeView;
    public TextView dutyDescView;
    public LinearLayout progressLayout;
    public TextView depositStatusView;

    public TextView addSpecialButton;
    public TextView addButton;

    public PullToRefreshScrollView refreshScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_index);

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        context = this;

        oid = getIntent().getIntExtra("oid", 0);

        postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postAdapter = new DutyPostAdapter(this,
                posts);
        postListView.setExpanded(true);
        postListView.setAdapter(postAdapter);

        dutyInfoLayout = (LinearLayout) findViewById(R.id.ll_duty_info);
        dutyTimeView = (TextView) findViewById(R.id.tv_duty_time);
        nextTimeLabel = (TextView) findViewById(R.id.txt_next_time);
        nextTimeView = (TextView) findViewById(R.id.tv_next_time);
        dutyDescView = (TextView) findViewById(R.id.tv_duty_des);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        depositStatusView = (TextView) findViewById(R.id.tv_deposit_status);

        addButton = (TextView) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);

        addSpecialButton = (TextView) findViewById(R.id.btn_add_special);
        addSpecialButton.setOnClickListener(this);

        refreshScrollView = (PullToRefreshScrollView) findViewById(
                R.id.scroll_wrap);
        // Pull-to-refresh events go to a listener that receives this activity.
        refreshScrollView.setOnRefreshListener(
                new DutyListRefreshListener(this));
    }

    public static void invokeLoadDutyList(AdoptDutyListAdopterActivity activity) {
        activity.loadDutyList();
    }

    /**
     * 加载养猫反馈
     */
    private void loadDutyList() {
        // Shows the loading indicator before the request, keyed to the oid.
        showLoading(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("oid", "" + oid);

        ApiClient client = new ApiClient(this);
        client.postUrl(
                params,
                "http://www.adoptapp.example/API/index.php?r=duty/listAdopter",
                new DutyListLoadCallback(this)
        );
    }

    public static void invokeUpdateViews(AdoptDutyListAdopterActivity activity) {
        activity.updateViews();
    }

    /**
     * 刷新视图
     */
    private void updateViews() {
        // Every branch below dereferences adoptDuty, so it must be non-null here.
        postAdapter.notifyDataSetChanged();

        dutyInfoLayout.setVisibility(View.VISIBLE);
        dutyTimeView.setText("" + adoptDuty.getDuty_time());
        dutyDescView.setText(adoptDuty.getDuty_des());

        // Shows the formatted wait time only when it is positive. A value of 0 or less hides both
        // the label and the value.
        if (adoptDuty.getNext_post_time() > 0) {
            nextTimeLabel.setVisibility(View.VISIBLE);
            nextTimeView.setVisibility(View.VISIBLE);
            nextTimeView.setText(DateUtil.formatDuration(adoptDuty.getNext_post_time()));
        } else {
            nextTimeLabel.setVisibility(View.GONE);
            nextTimeView.setVisibility(View.GONE);
        }


        // Only is_can_post == 1 enables the regular button. Otherwise it is greyed out, and its
        // text says the task is finished only when duty_time is above 4.
        if (adoptDuty.getIs_can_post() == 1) {
            addButton.setBackgroundResource(R.drawable.btn_full_main);
            addButton.setClickable(true);
            addButton.setText("添加常规反馈");
        } else {
            addButton.setBackgroundResource(R.drawable.btn_full_list_line);
            addButton.setClickable(false);
            if (adoptDuty.getDuty_time() > 4) {
                addButton.setText("已完成常规反馈");
            } else {
                addButton.setText("添加常规反馈");
            }
        }

        addSpecialButton.setVisibility(View.VISIBLE);

        // Sterilization is the default name for type 1 or any value other than 2 and 3.
        String specialName = "绝育反馈";
        if (adoptDuty.getAdopt_duty_type() == 2) {
            specialName = "免疫反馈";
        } else if (adoptDuty.getAdopt_duty_type() == 3) {
            specialName = "驱虫反馈";
        }
        if (adoptDuty.getIs_can_post_special() == 1) {
            addSpecialButton.setText("添加" + specialName);
            addSpecialButton.setBackgroundResource(R.drawable.btn_full_main);
            addSpecialButton.setClickable(true);
        } else {
            addSpecialButton.setText("已完成" + specialName);
            addSpecialButton.setBackgroundResource(R.drawable.btn_full_list_line);
            addSpecialButton.setClickable(false);
        }
        // The deposit checks run last, so they override the regular button state set above. A
        // refunded deposit (status 1) always disables it.
        if (adoptDuty.getDeposit_status() == 1) {
            depositStatusView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);

            addButton.setBackgroundResource(R.drawable.btn_full_list_line);
            addButton.setClickable(false);

            depositStatusView.setText("反馈任务已完成，已退还领养押金");
        } else if (adoptDuty.getDuty_time() > 4
                && adoptDuty.getIs_can_post_special() == 0) {
            depositStatusView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            depositStatusView.setText("反馈任务已完成，终审过后退还押金，约1~3个工作日");

            addButton.setBackgroundResource(R.drawable.btn_full_list_line);
            addButton.setClickable(false);
        } else {
            depositStatusView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the screen, including after a feedback entry is created.
        loadDutyList();
    }

    /**
     * type 0 opens the regular feedback form, and other values open the matching special form.
     */
    private void startCreate(int type) {
        startActivity(new Intent(context,
                        AdoptDutyCreateActivity.class)
                .putExtra("oid", oid)
                .putExtra("adopt_duty_type", type)
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startCreate(0);
                break;
            case R.id.btn_add_special:
                // Passes the duty's own type, so the create screen shows the matching special
                // title and hint.
                startCreate(adoptDuty.getAdopt_duty_type());
                break;
        }
    }
}
