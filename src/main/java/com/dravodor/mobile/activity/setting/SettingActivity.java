/*
 * Settings screen that ties separate flows to rows: WeChat binding through the Umeng social SDK
 * and the server, push on/off through Umeng's PushAgent, logout, the logoff confirmation, and the
 * block list screen. The update flow is spread over public methods. showUpdatePrompt takes a
 * VersionInfo. showDownloadProgress opens a progress dialog and starts the download.
 * installApkFile installs a file only if its signature matches the installed app. bindState and
 * pushEnabled hold the state the rows show, and onClick reads them to pick an action.
 */
package com.dravodor.mobile.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.VersionInfo;

import com.liulishuo.filedownloader.FileDownloader;

import app.base.BaseActivity;
import app.setting.callback.BindCallback;
import app.setting.callback.DownloadProgressListener;
import app.setting.callback.LogoutCallback;
import app.setting.callback.SettingActionListener;
import app.setting.callback.SettingOptionListener;
import app.setting.callback.SettingToggleListener;
import app.setting.callback.SocialAuthListener;
import app.setting.callback.UnbindCallback;
import app.setting.callback.UpdateCheckCallback;
import app.setting.callback.VersionUpdateListener;
import app.setting.callback.WechatBindCheckCallback;
import app.api.ApiClient;
import app.config.AppConfig;
import app.manager.ActivityUtils;
import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;
import app.util.Navigator;
import app.util.UiUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public RelativeLayout versionRow, cacheRow, wxBindRow, pushRow, userBlackRow;
    public TextView versionView, bindStatusView, pushStatusView;
    public Button logoutButton, logoffButton;
    /**
     * Created by showDownloadProgress and null until then. It is exposed through
     * getProgressDialog.
     */
    public Dialog progressDialog;
    public ProgressBar progressBar;
    /**
     * 0 means no WeChat account is bound, and any other value means bound. Both
     * updateBindStatusInternal and the WeChat row click read it this way. It stays 0 until
     * assigned from outside this class.
     */
    public int bindState = 0;
    /**
     * Loaded from ActivityUtils in initViews. The push row asks the user to confirm the opposite
     * of this value, and applyPushSettingInternal stores and applies it.
     */
    public boolean pushEnabled = true;

    /**
     * One SocialAuthListener, holding this activity, is reused for every WeChat authorization
     * started from this screen.
     */
    public UMAuthListener authListener = new SocialAuthListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
        // The account request is sent after initViews, so the bind status view exists when the
        // reply is handled.
        loadAccount();
    }

    /**
     * Posts an empty parameter map, and WechatBindCheckCallback receives the account reply.
     */
    private void loadAccount() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=userInfo/account";
        apiClient.postUrl(params, url, new WechatBindCheckCallback(this));
    }

    /*
    * 获取更新信息
    * */
    private void checkVersion() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=setting/version";
        apiClient.postUrl(params, url, new UpdateCheckCallback(this));
    }

    private void initViews() {
        context = this;
        // Must be read before updatePushStatusInternal runs at the end of this method, because
        // that call shows this value.
        pushEnabled = ActivityUtils.getInstance().isPushEnabled();
        userBlackRow = (RelativeLayout) findViewById(R.id.rl_user_black);
        userBlackRow.setOnClickListener(this);
        userBlackRow.setOnTouchListener(UiUtil.touchListener);
        versionRow = (RelativeLayout) findViewById(R.id.rl_version);
        versionRow.setOnClickListener(this);
        versionRow.setOnTouchListener(UiUtil.touchListener);
        wxBindRow = (RelativeLayout) findViewById(R.id.rl_wx_bind);
        wxBindRow.setOnClickListener(this);
        wxBindRow.setOnTouchListener(UiUtil.touchListener);
        cacheRow = (RelativeLayout) findViewById(R.id.rl_cache);
        cacheRow.setOnClickListener(this);
        cacheRow.setOnTouchListener(UiUtil.touchListener);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        logoutButton.setOnTouchListener(UiUtil.touchListener);
        logoutButton.setOnClickListener(this);
        pushRow = (RelativeLayout) findViewById(R.id.rl_push);
        pushRow.setOnTouchListener(UiUtil.touchListener);
        pushRow.setOnClickListener(this);
        logoffButton = (Button) findViewById(R.id.btn_logoff);
        logoffButton.setOnTouchListener(UiUtil.touchListener);
        logoffButton.setOnClickListener(this);
        // The logoff button is always made visible here, whatever the layout sets.
        logoffButton.setVisibility(View.VISIBLE);

        versionView = (TextView) findViewById(R.id.tv_version);
        bindStatusView = (TextView) findViewById(R.id.tv_bind_status);
        pushStatusView = (TextView) findViewById(R.id.tv_push_status);

        versionView.setText("v" + AppUtils.getVersionName(context));

        updatePushStatusInternal();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                checkVersion();
                break;
            case R.id.rl_wx_bind:
                // When nothing is bound, this starts WeChat authorization and authListener
                // receives the result. Otherwise it asks the user to confirm unbinding through
                // SettingOptionListener.
                if (bindState == 0) {
                    //进行第三方授权
                    UMShareAPI.get(context).getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ConfirmDialog optionDialog = new ConfirmDialog(context, new SettingOptionListener(this));
                    optionDialog.setTitleText("确定要解绑微信账号？", 0);
                    optionDialog.show();
                }
                break;
            case R.id.rl_cache:
                UiUtil.showToast(context, "缓存清理完毕");
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.rl_push:
                //推送设置
                ConfirmDialog pushConfirm = new ConfirmDialog(context, new SettingToggleListener(this));
                // The question shown is the opposite of the current state, and
                // SettingToggleListener handles the answer.
                if (pushEnabled) {
                    pushConfirm.setTitleText("确定要关闭推送功能？", 0);
                } else {
                    pushConfirm.setTitleText("确定要开启推送功能？", 0);

                }
                pushConfirm.show();
                break;
            case R.id.btn_logoff:
                //注销
                ConfirmDialog logoffDialog = new ConfirmDialog(context, new SettingActionListener(this));
                logoffDialog.setTitleText("是否确定注销账户？", 0);
                logoffDialog.show();
                break;
            case R.id.rl_user_black:
                Intent blackList = new Intent(context, UserBlackListActivity.class);
                startActivity(blackList);
                break;
        }
    }

    /*
    *退出登录
    * */
    public void logout() {
        // Posts an empty map to the logout endpoint, and LogoutCallback handles the reply.
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiinterface = new ApiClient(context);
        String url = "http://www.appserver.example/API/index.php?r=user/logout";
        apiinterface.postUrl(params, url, new LogoutCallback(this));
    }

    /*
    *解绑第三方账号
    * */
    public void unbindAccountById(int platform) {
        // The loading indicator is shown before the request. The platform id is sent as text under
        // third_platform.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("third_platform", platform + "");
        ApiClient apiClient = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=userInfo/accountUnBind";
        apiClient.postUrl(params, url, new UnbindCallback(this));
    }

    /*
    * 修改推送设置
    * */
    public void applyPushSettingInternal() {
        // The flag is saved through ActivityUtils before PushAgent is told, so the stored setting
        // follows the user's choice whatever the SDK reports.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        ActivityUtils.getInstance().setPushEnabled(pushEnabled);
        if (pushEnabled) {
            mPushAgent.enable(new PushCallback());
        } else {
            mPushAgent.disable(new PushCallback());
        }
    }

    public void updatePushStatusInternal() {
        if (pushEnabled) {
            pushStatusView.setText("已开启");
        } else {
            pushStatusView.setText("已关闭");
        }
    }

    public void updateBindStatusInternal() {
        if (bindState == 0) {
            bindStatusView.setText("未绑定");
        } else {
            bindStatusView.setText("已绑定");
        }
    }


    /**
     * Results of push enable and disable arrive here, but neither outcome changes pushEnabled or
     * the status label.
     */
    class PushCallback implements IUmengCallback {

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String s, String s1) {

        }
    }

    /**
     * Installs the file at the given path only when it exists and its signature matches the
     * installed app. In either failing case it returns with no message to the user.
     */
    public void installApkFile(String localUrl) {
        File apkFile = new File(localUrl);
        if (apkFile.exists() == false) {
            return;
        }
        if (!matchesInstalledSignature(apkFile)) {
            return;
        }
        Navigator.installApk(context, apkFile);
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, or names another package.
     * Otherwise it compares signatures with the installed package using Arrays.equals, which needs
     * the same count in the same order. If the installed package is not found, the result is also
     * false.
     */
    private boolean matchesInstalledSignature(File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Confirm dialog showing the update description. VersionUpdateListener is given both this
     * activity and the VersionInfo to act on.
     */
    public void showUpdatePrompt(VersionInfo versionInfo) {
        VersionUpdateListener versionUpdateListener = new VersionUpdateListener(this, versionInfo);
        Dialog confirmDialog = new ConfirmDialog(context, versionUpdateListener);
        ((ConfirmDialog) confirmDialog).setTitleText("有新版本可更新", 0);
        ((ConfirmDialog) confirmDialog).setContentText(versionInfo.getUpdate_des(), 0);
        ((ConfirmDialog) confirmDialog).setConfirmButton("更新", 0);
        confirmDialog.show();
    }

    public void showDownloadProgress(final String url) {
        Log.e("download", "url = " + url);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key and outside taps can't dismiss it during the download.
        builder.setTitle("下载最新版本").setCancelable(false);
        View rootView = LayoutInflater.from(this).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.update_progress);
        builder.setView(rootView);
        // progressBar and progressDialog are both assigned before downloadApk starts, so they are
        // set before any progress can be reported.
        progressDialog = builder.create();
        progressDialog.show();
        downloadApk(url);
    }

    private void downloadApk(String url) {
        // Every download goes to the same update.apk path under AppConfig.cacheDirectory, and
        // DownloadProgressListener is given that same path.
        String savedFile = AppConfig.cacheDirectory + "/update.apk";
        FileDownloader.getImpl().create(url)
                .setPath(savedFile)
                .setListener(new DownloadProgressListener(this, savedFile)).start();
    }

    public void bindAccountById(String openId, int platform) {

        // The loading indicator is shown first. The open id and the platform id go to the bind
        // endpoint, and BindCallback handles the reply.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("third_platform", platform + "");
        params.put("third_uid", openId);
        ApiClient api = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=userInfo/accountBind";
        api.postUrl(params, url, new BindCallback(this));
    }

    /**
     * Null until showDownloadProgress has run.
     */
    public Dialog getProgressDialog() {
        return progressDialog;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
