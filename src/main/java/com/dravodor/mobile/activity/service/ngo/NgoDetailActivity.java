/*
 * Shows the detail page of one NGO, whose id comes from the "nid" intent extra. onCreate binds the
 * views and then posts an info request whose response goes to NgoDetailCallback. fillViews renders
 * ngoInfo, so ngoInfo must be set before fillViews runs. The fields are public, and the activity
 * is handed to each callback and listener class, which can reach its state and methods. Scrolling
 * swaps between a compact bar and the full header, and the "more" controls open an options dialog.
 * showReportDialog and postReport make up the report flow.
 */
package com.dravodor.mobile.activity.service.ngo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NgoInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import ngo.callbacks.NgoDetailCallback;
import ngo.callbacks.NgoDetailTextListener;
import ngo.callbacks.NgoRefreshListener;
import ngo.callbacks.NgoReportCallback;
import ngo.callbacks.NgoReportClickHandler;
import app.adapter.NodeDetailAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.UiUtil;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;

public class NgoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent; it stays 0 when the extra is absent, and 0 is then sent as the id in
     * both requests.
     */
    public int nid;
    /**
     * Stays null until it is assigned from outside this class; fillViews dereferences it without a
     * null check.
     */
    public NgoInfo ngoInfo;
    public ImageView coverImage;
    public TextView nameView, cityView, introduceView, contactView, pageTitleView;
    public LinearLayout detailLayout;
    public ExpandableHeightListView detailList;
    public ImageView moreButton;
    public RelativeLayout backSimLayout, moreSimLayout, headerLayout;
    public PullToRefreshScrollView scrollView;
    public Context context;
    /**
     * Records which header is showing, so the touch listener changes visibility and status bar
     * only when the scroll position crosses the threshold.
     */
    public boolean compact = true;//是否显示简易标题栏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngo_detail);
        // This must run before loadInfo, because nid is read here; in the other order the request
        // would carry 0.
        initViews();
        loadInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        context = this;
        nid = getIntent().getIntExtra("nid", 0);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        UiUtil.setViewHeightRatio(context, coverImage, 1, 0.9);

        nameView = (TextView) findViewById(R.id.tv_name);
        cityView = (TextView) findViewById(R.id.tv_city);
        detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        detailList = (ExpandableHeightListView) findViewById(R.id.lv_detail);
        detailList.setExpanded(true);
        introduceView = (TextView) findViewById(R.id.tv_introduce);
        contactView = (TextView) findViewById(R.id.tv_contact);

        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        backSimLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        moreSimLayout = (RelativeLayout) findViewById(R.id.ll_more_sim);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        pageTitleView = (TextView) findViewById(R.id.tv_page_title);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // The listener is set on the inner refreshable view, not the wrapper, so getScrollY in the
        // listener is the content's scroll offset.
        scrollView.getRefreshableView().setOnTouchListener(new ScrollToggleListener());
        // Only a pull down from the top starts a refresh; NgoRefreshListener gets the activity.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new NgoRefreshListener(this));

        moreSimLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    public void loadInfo() {
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns the int into the form value, e.g. 42 becomes "42".
        params.put("nid", nid + "");
        ApiClient apiClient = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=ngo/info";
        apiClient.postUrl(params, url, new NgoDetailCallback(this));
    }

    public void fillViews() {
        Glide.with(context).load(ImageUrls.normalImageUrl(ngoInfo.getCover_image())).into(coverImage);
        nameView.setText(ngoInfo.getName());
        cityView.setText(ngoInfo.getCity_name());
        introduceView.setText(ngoInfo.getIntroduce());
        contactView.setText(ngoInfo.getContact_info());
        // The detail section is made visible only for a non-empty list; for a null or empty list
        // it is left as the layout defines it.
        if (ngoInfo.getDetail_list() != null && ngoInfo.getDetail_list().size() > 0) {
            detailLayout.setVisibility(View.VISIBLE);
            NodeDetailAdapter detailAdapter = new NodeDetailAdapter(context, ngoInfo.getDetail_list(), this);
            detailList.setAdapter(detailAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These two cases fall through, so the full-header icon and the compact-bar area open
            // the same dialog.
            case R.id.iv_more:
            case R.id.ll_more_sim:
                NgoReportClickHandler ngoReportClickHandler = new NgoReportClickHandler(this);
                Dialog moreDialog = OptionDialog.fosterMoreDialog(context, ngoReportClickHandler);
                moreDialog.show();
                break;
        }
    }

    private class ScrollToggleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Below 200dp (converted to pixels) the compact bar is used; an offset exactly
                    // equal to the threshold goes to the else branch and shows the full header.
                    if (view.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {
                        // Without this guard, every move event would reset visibility and the
                        // status bar again.
                        if (!compact) {
                            headerLayout.setVisibility(View.GONE);
                            backSimLayout.setVisibility(View.VISIBLE);
                            compact = true;
                            setStatusBar(false);
                        }
                    } else {
                        if (compact) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.GONE);
                            compact = false;
                            setStatusBar(true);
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls and
            // handles pull-to-refresh.
            return false;
        }
    }

    /**
     * true pairs a "#FFFFFF" bar with flag true, used with the full header; false pairs "#444444"
     * with flag false, used with the compact bar.
     */
    private void setStatusBar(boolean toggle) {
        if (toggle) {
            UiUtil.setStatusBar(this, "#FFFFFF", true);
        } else {
            UiUtil.setStatusBar(this, "#444444", false);
        }
    }

    public void showReportDialog() {
        NgoDetailTextListener ngoDetailTextListener = new NgoDetailTextListener(this);
        // The variable is declared as Dialog, so the EditTextDialog setters below need casts; the
        // entered text goes to NgoDetailTextListener.
        Dialog contentInputDialog = new EditTextDialog(context, ngoDetailTextListener);
        ((EditTextDialog) contentInputDialog).setInputLines(6);
        ((EditTextDialog) contentInputDialog).setInputHint("请输入举报理由");
        ((EditTextDialog) contentInputDialog).setOkButton("举报", 0);
        contentInputDialog.show();
    }

    public void postReport(String content) {
        HashMap<String, String> params = new HashMap<>();
        ApiService apiService = new ApiClient(this);
        String url = "https://www.appserver.example/API/index.php?r=report/create";
        // Each report from this screen carries this fixed node_type together with nid as node_id.
        params.put("node_type", "6");
        params.put("content", content);
        params.put("node_id", nid + "");
        // NgoReportCallback receives the activity and handles the server response.
        apiService.postUrl(params, url, new NgoReportCallback(this));
    }
}
