/*
 * Shows an adopter's identity details for one pid. initViews reads adopter_uid and pid from the
 * intent, collects the five form rows in layout order and labels each with the question string at
 * the same index. onCreate then posts the identity request, and IdentifyInfoCallback and
 * IdentifyScrollListener reach back through showIdentify and reloadIdentifyInfo. bindIdentify
 * fills the rows by fixed position, so the order of formItems, questions and the binding must
 * agree.
 */
package com.dravodor.mobile.activity.adopt.sender;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.AdoptIdentify;
import com.dravodor.mobile.view.AdoptFormItemView;

import app.adopt.sender.callback.IdentifyInfoCallback;
import app.adopt.sender.callback.IdentifyScrollListener;
import app.base.BaseActivity;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物领养身份识别信息展示页面
 */
public class AdoptIdentifyInfoActivity extends BaseActivity {

    public int adopterUid;
    public int pid;

    public Context context;
    public List<AdoptFormItemView> formItems = new ArrayList<>();

    public PullToRefreshScrollView refreshScroll;

    /**
     * Lets the pull-to-refresh listener rerun the private request without exposing
     * loadIdentifyInfo itself.
     */
    public static void reloadIdentifyInfo(AdoptIdentifyInfoActivity activity) {
        activity.loadIdentifyInfo();
    }

    /**
     * Receives the parsed response and fills the rows; it is static so the callback class can
     * reach the private bindIdentify.
     */
    public static void showIdentify(AdoptIdentifyInfoActivity activity, AdoptIdentify identify) {
        activity.bindIdentify(identify);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_identify_detail);

        initViews();
        loadIdentifyInfo();
    }


    private void initViews() {
        context = this;

        // Missing extras fall back to 0, which is then sent to the server as the string "0".
        adopterUid = getIntent().getIntExtra("adopter_uid", 0);
        pid = getIntent().getIntExtra("pid", 0);

        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

        // questions[i] labels formItems.get(i), so this array needs at least as many entries as
        // there are rows, five here.
        String[] questions = {
                "姓名",
                "性别",
                "生日",
                "身份证号",
                "地址"
        };

        formItems.add((AdoptFormItemView) findViewById(R.id.item_1));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_2));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_3));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_4));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_5));

        refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshScroll.setOnRefreshListener(new IdentifyScrollListener(this));

        for(int i = 0; i < formItems.size(); i++){
            formItems.get(i).setQuestion(questions[i], "");
        }
    }


    private void loadIdentifyInfo() {
        // The loading indicator is shown before the request is posted.
        showLoading(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("adopter_uid", adopterUid + "");
        params.put("pid", pid + "");

        new ApiClient(this).postUrl(params,
                "https://www.adoptcenter.example/API/index.php?r=adoption/identifyInfo",
                new IdentifyInfoCallback(this));
    }


    /**
     * Rows 0 and 1 (name and sex) are always filled from the response. Rows 2 to 4 get either the
     * birthday, ID number and area, or one shared hint text. For example, is_show 0 puts the hint
     * in all three rows, while any other value, such as 1, shows the real data.
     */
    private void bindIdentify(AdoptIdentify info) {
        //姓名
        formItems.get(0).updateAnswer(info.getName(), false);
        //性别
        formItems.get(1).updateAnswer(info.getSex(), false);
        //is_show 为 0 时不显示以下信息
        if(info.getIs_show() == 0){
            // The same hint string fills all three hidden rows.
            String hint = "领养人有违规行为显示此信息";
            //生日
            formItems.get(2).updateAnswer(hint, false);
            //身份证号
            formItems.get(3).updateAnswer(hint, false);
            //地址
            formItems.get(4).updateAnswer(hint, false);
        }else {
            //生日
            formItems.get(2).updateAnswer(info.getBirthday(), false);
            //身份证号
            formItems.get(3).updateAnswer(info.getId_number(), false);
            //地址
            formItems.get(4).updateAnswer(info.getArea(), false);
        }
    }
}
