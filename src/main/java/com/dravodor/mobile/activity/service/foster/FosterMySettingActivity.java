/*
 * Lets a foster host switch the business between open and paused. It reads the foster record from
 * the shared AppState.fosterInfo and shows its is_open status. Tapping the row offers the two
 * states in a list dialog handled by SettingOpenListener. updateStatus posts changes to the update
 * endpoint, with SettingCallback handling the reply, and the static wrappers let outside code run
 * refreshStatus and updateStatus on this instance.
 */
package com.dravodor.mobile.activity.service.foster;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterInfo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.foster.task.SettingPullListener;
import app.foster.task.SettingCancelListener;
import app.foster.task.SettingOpenListener;
import app.foster.task.SettingCallback;
import app.config.AppState;
import app.api.ApiClient;

import java.util.HashMap;

public class FosterMySettingActivity extends BaseActivity implements View.OnClickListener {
    public Context context;

    public RelativeLayout rlOpen;
    public TextView statusText;

    public PullToRefreshScrollView refreshLayout;

    /**
     * Taken from AppState.fosterInfo in initViews; it must be non-null, because refreshStatus
     * reads it immediately.
     */
    public FosterInfo fosterInfo;

    /**
     * Item 0 is the paused wording and item 1 the open wording.
     */
    public String[] statusOptions = new String[] { "暂停营业，停止接单", "正常营业"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_my_setting);

        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_open:
                // Item taps go to SettingOpenListener and the cancel button goes to
                // SettingCancelListener, both built with this activity.
                AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                        .setItems(statusOptions, new SettingOpenListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new SettingCancelListener(this))
                        .create();
                dialog.show();
                break;
        }
    }

    private void initViews() {
        context = this;
        fosterInfo = AppState.fosterInfo;

        rlOpen = (RelativeLayout) findViewById(R.id.rl_open);
        statusText = (TextView) findViewById(R.id.tv_open_status);

        rlOpen.setOnClickListener(this);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshLayout.setOnRefreshListener(new SettingPullListener(this));

        refreshStatus();
    }

    private void refreshStatus() {
        // Only is_open 1 shows the open text; 0 or any other value shows the paused text.
        if (fosterInfo.getIs_open() == 1) {
            statusText.setText("正常营业接单");
        } else {
            statusText.setText("暂停营业，停止接单");
        }
    }

    private void updateStatus(HashMap<String, String> params) {
        // Shows loading, then adds fid into the caller's own map, so that map is changed by this
        // call.
        showLoading();
        params.put("fid", fosterInfo.getFid()+"");
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=foster/update",
                new SettingCallback(this));
    }

    public static void refreshStatusTask(FosterMySettingActivity activity) {
        activity.refreshStatus();
    }

    /**
     * Takes a raw HashMap that is passed unchecked to updateStatus, so callers must fill it with
     * String keys and values.
     */
    public static void updateStatusTask(FosterMySettingActivity activity, HashMap params) {
        activity.updateStatus(params);
    }
}
