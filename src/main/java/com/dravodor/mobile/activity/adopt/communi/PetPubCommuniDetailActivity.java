/*
 * Shows one adoption application, given by the "aid" extra, as twelve question-and-answer rows
 * with approve, reject and recover actions. onCreate builds the rows and calls loadDetail. Its
 * DetailLoadCallback is handed the activity, and setForm fills the answers and sets which buttons
 * show. Each button opens a dialog whose listener is handed the activity. The static wrappers give
 * those callback classes access to the private approve, reject, recover and reload methods, which
 * each post aid to their own endpoint with their own callback.
 */
package com.dravodor.mobile.activity.adopt.communi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.AdoptForm;
import com.dravodor.mobile.bean.PetCommuniApply;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.AdoptFormItemView;

import app.base.BaseActivity;
import adopt.communi.callback.CommuniOperationCallback;
import adopt.communi.callback.DetailActionListener;
import adopt.communi.callback.DetailDialogListener;
import adopt.communi.callback.DetailLoadCallback;
import adopt.communi.callback.DetailOperationCallback;
import adopt.communi.callback.DetailOptionListener;
import adopt.communi.callback.DetailRefreshListener;
import adopt.communi.callback.PetOperationCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetPubCommuniDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Indexed in parallel with formItems, so each array needs at least 12 entries or the loop in
     * initViews throws.
     */
    public String[] questions;
    public String[] options;
    public List<AdoptFormItemView> formItems = new ArrayList<AdoptFormItemView>();
    /**
     * Nothing in this class assigns apply, but updateButtons reads it, so it must be set before
     * setForm is called.
     */
    public PetCommuniApply apply;
    public GridView gridView;
    public ImageGridAdapter gridAdapter;
    public List<String> items = new ArrayList<String>();
    /**
     * Sent as aid in every request, and 0 when the extra is missing.
     */
    public int applyId;
    public TextView recoverButton;
    public TextView failButton;
    public TextView successButton;
    public Context context;
    public PullToRefreshScrollView refreshLayout;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petpub_communi_detail);
        initViews();
        loadDetail();
    }

    public static void refreshDetail(PetPubCommuniDetailActivity activity) {
        activity.loadDetail();
    }

    public static void approveApply(PetPubCommuniDetailActivity activity) {
        activity.approveApply();
    }

    public static void recoverApply(PetPubCommuniDetailActivity activity) {
        activity.recoverApply();
    }

    /**
     * Approve, recover, reject and load post to different endpoints with different callbacks:
     * PetOperationCallback, DetailOperationCallback, CommuniOperationCallback and
     * DetailLoadCallback. Each shows the loading indicator before posting.
     */
    private void approveApply() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", applyId + "");
        ApiClient apiService = new ApiClient(this);
        String url = "http://www.adoption-service.example/API/index.php?r=petPublish/communiSuccess";
        apiService.postUrl(params, url, new PetOperationCallback(this));
    }

    private void recoverApply() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", applyId + "");
        ApiClient apiService = new ApiClient(this);
        String url = "http://www.adoption-service.example/API/index.php?r=petPublish/communiRecover";
        apiService.postUrl(params, url, new DetailOperationCallback(this));
    }

    private void loadDetail() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", applyId + "");
        ApiClient apiService = new ApiClient(this);
        String url = "http://www.adoption-service.example/API/index.php?r=petPublish/communiDetail";
        apiService.postUrl(params, url, new DetailLoadCallback(this));
    }

    private void initViews() {
        context = this;
        applyId = getIntent().getIntExtra("aid", 0);
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        questions = getResources().getStringArray(R.array.array_adopt_form_question);
        options = getResources().getStringArray(R.array.array_adopt_form_option);
        userInfo = YMApplication.getInstance().getUserInfo();

        recoverButton = (TextView) findViewById(R.id.btn_recover);
        failButton = (TextView) findViewById(R.id.btn_fail);
        successButton = (TextView) findViewById(R.id.btn_success);

        // The order of these twelve lookups fixes indexes 0 to 11, which the question loop and
        // bindForm both rely on.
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
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));

        // Row i gets questions[i] and options[i].
        for (int i = 0; i < formItems.size(); ++i) {
            formItems.get(i).setQuestion(questions[i], options[i]);
        }
        // The last item shows the contact id instead of a predefined option
        formItems.get(11).setQuestion("12、微信号", "");
        successButton.setOnClickListener(this);
        failButton.setOnClickListener(this);
        recoverButton.setOnClickListener(this);
    }

    /**
     * Status 0 shows only reject and approve; any other value, for example 1, shows only recover.
     */
    private void updateButtons() {
        if (apply.getStatus() == 0) {
            failButton.setVisibility(View.VISIBLE);
            successButton.setVisibility(View.VISIBLE);
            recoverButton.setVisibility(View.GONE);
        } else {
            failButton.setVisibility(View.GONE);
            successButton.setVisibility(View.GONE);
            recoverButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_fail:
                // The listener is handed the activity, and a reason reaches the server only
                // through the static rejectApply wrapper.
                EditTextDialog dialog = new EditTextDialog(context, new DetailDialogListener(this));
                dialog.setTitleText("请填写拒绝原因", 0);
                dialog.show();
                break;
            case R.id.btn_recover:
                // The confirm listener is handed the activity and can start the recover request
                // through the static recoverApply wrapper.
                ConfirmDialog dialog2 = new ConfirmDialog(context, new DetailOptionListener(this));
                dialog2.setTitleText("撤销领养权限", 0);
                dialog2.setContentText("做此操作之后，会取消此领养人的领养资格，需在授予权限12个小时之后才可撤销", 0);
                dialog2.show();
                break;
            case R.id.btn_success:
                // The confirm listener can start approval through the static approveApply wrapper.
                ConfirmDialog dialog1 = new ConfirmDialog(context, new DetailActionListener(this));
                dialog1.setTitleText("允许领养", 0);
                dialog1.setContentText(
                        "做此操作之后，领养意向人将可以下单领养，猫咪领养主页将不会再展示给其他人，" +
                                "如果意向人在12个小时内没有下单，您可以做撤销处理，如果还有其他意向人，请将结果告知他们并做拒绝操作",
                        0);
                dialog1.show();
                break;
            default:
                break;
        }
    }

    private void rejectApply(String reason) {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", applyId + "");
        // The reason is posted as given; this method checks neither null nor empty text.
        params.put("fail_reason", reason);
        ApiClient apiService = new ApiClient(this);
        String url = "http://www.adoption-service.example/API/index.php?r=petPublish/communiFail";
        apiService.postUrl(params, url, new CommuniOperationCallback(this));
    }

    public static void rejectApply(PetPubCommuniDetailActivity activity, String reason) {
        activity.rejectApply(reason);
    }

    /**
     * Each answer getter maps to a fixed row index, with the same false flag for every row.
     * updateButtons runs last, so the buttons match the status of the apply that was loaded.
     */
    private void bindForm(AdoptForm form) {
        formItems.get(0).updateAnswer(form.getBasic_chuzhong(), false);
        formItems.get(1).updateAnswer(form.getInfo_xingbie(), false);
        formItems.get(2).updateAnswer(form.getInfo_nianling(), false);
        formItems.get(3).updateAnswer(form.getInfo_zhufang(), false);
        formItems.get(4).updateAnswer(form.getInfo_zhuzhi(), false);
        formItems.get(5).updateAnswer(form.getInfo_gongzuo(), false);
        formItems.get(6).updateAnswer(form.getBasic_jingli(), false);
        formItems.get(7).updateAnswer(form.getBasic_tongyi(), false);
        formItems.get(8).updateAnswer(form.getPromise_fangyang(), false);
        formItems.get(9).updateAnswer(form.getPromise_yimiao(), false);
        formItems.get(10).updateAnswer(form.getPromise_jiuyi(), false);
        formItems.get(11).updateAnswer(form.getInfo_weixin(), false);
        updateButtons();
    }

    /**
     * Entry point that lets code outside the class fill the rows and buttons after a detail
     * response.
     */
    public static void setForm(PetPubCommuniDetailActivity activity, AdoptForm form) {
        activity.bindForm(form);
    }
}
