/*
 * Shows an adopter's adoption application answers in twelve form rows. initViews reads
 * adopter_uid, labels row i with questions[i] and options[i] from string resources, and onCreate
 * then posts adopter_uid. FormCallback passes the parsed AdoptForm to showForm, and
 * FormScrollListener repeats the request through reloadFormInfo. bindForm fills rows by fixed
 * position, so the row order, both resource arrays and the binding must agree.
 */
package com.dravodor.mobile.activity.adopt.sender;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.AdoptForm;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.AdoptFormItemView;

import app.adopt.sender.callback.FormScrollListener;
import app.adopt.sender.callback.FormCallback;
import app.base.BaseActivity;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物领养申请表页面
 */
public class AdoptSendFormActivity extends BaseActivity
    implements View.OnClickListener {

    public int adopterUid;

    /**
     * options and questions are parallel resource arrays. Index i labels row i, so each needs at
     * least twelve entries or the labelling loop throws ArrayIndexOutOfBoundsException.
     */
    public String[] options;
    public String[] questions;

    public ImageGridAdapter gridAdapter;
    public UserInfo userInfo;

    public Context context;
    public List<String> selectedOptions = new ArrayList<>();
    public List<AdoptFormItemView> formItems = new ArrayList<>();

    public GridView gridView;
    public PullToRefreshScrollView refreshScroll;

    /**
     * Static entry point so the pull-to-refresh listener can rerun the private loadFormInfo.
     */
    public static void reloadFormInfo(AdoptSendFormActivity activity) {
        activity.loadFormInfo();
    }

    /**
     * Receives the parsed form and fills the rows; it is static so the callback class can reach
     * the private bindForm.
     */
    public static void showForm(AdoptSendFormActivity activity, AdoptForm form) {
        activity.bindForm(form);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adoption_form_send);

        initViews();
        loadFormInfo();
    }


    private void initViews() {
        context = this;

        // A missing extra falls back to 0, which is sent as "0".
        adopterUid = getIntent().getIntExtra("adopter_uid", 0);
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

        questions = getResources().getStringArray(R.array.array_adopt_form_question);
        options = getResources().getStringArray(R.array.array_adopt_form_option);
        userInfo = YMApplication.getInstance().getUserInfo();

        // Rows are added in layout order item_1 to item_12; that order sets each row's index for
        // labelling and binding.
        formItems.add((AdoptFormItemView) findViewById(R.id.item_1));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_2));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_3));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_4));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_5));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_6));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_7));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_8));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_9));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_10));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_11));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_12));

        refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshScroll.setOnRefreshListener(new FormScrollListener(this));

        for(int i = 0; i < formItems.size(); i++){
            formItems.get(i).setQuestion(questions[i], options[i]);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:

                break;
        }
    }


    private void loadFormInfo() {
        // The loading indicator is shown before the request is posted.
        showLoading(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("adopter_uid", adopterUid + "");

        new ApiClient(this).postUrl(params,
            "https://www.adoptcenter.example/API/index.php?r=adoption/applyFormInfo",
            new FormCallback(this));
    }


    /**
     * Each position 0 to 11 takes one AdoptForm getter. Position 0, the first row added, shows
     * getBasic_chuzhong, and position 11 shows getInfo_weixin. Reordering rows or questions
     * without changing this mapping puts answers under the wrong labels.
     */
    private void bindForm(AdoptForm info) {
        formItems.get(0).updateAnswer(info.getBasic_chuzhong(), false);
        formItems.get(1).updateAnswer(info.getInfo_xingbie(), false);
        formItems.get(2).updateAnswer(info.getInfo_nianling(), false);
        formItems.get(3).updateAnswer(info.getInfo_zhufang(), false);
        formItems.get(4).updateAnswer(info.getInfo_zhuzhi(), false);
        formItems.get(5).updateAnswer(info.getInfo_gongzuo(), false);
        formItems.get(6).updateAnswer(info.getBasic_jingli(), false);
        formItems.get(7).updateAnswer(info.getBasic_tongyi(), false);
        formItems.get(8).updateAnswer(info.getPromise_fangyang(), false);
        formItems.get(9).updateAnswer(info.getPromise_yimiao(), false);
        formItems.get(10).updateAnswer(info.getPromise_jiuyi(), false);
        formItems.get(11).updateAnswer(info.getInfo_weixin(), false);
    }
}
