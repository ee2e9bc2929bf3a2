/*
 * Runs the first-launch flow: a four-page ViewPager of introduction pages with four circle
 * indicators, a privacy dialog on first use and a chain of runtime permission requests. If privacy
 * has already been accepted the permission chain starts at once; otherwise PrivacyDialog is given
 * WelcomeConfirmListener. Callback classes re-enter through startPermissionRequest and
 * sendDeviceLog. The chain asks for coarse location first and storage second, and a denial shows
 * PermissionHintDialog. The register entry opens LoginActivity and closes this screen.
 */
package com.dravodor.mobile.activity.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.auth.LoginActivity;

import app.base.BaseActivity;
import app.activity.callback.WelcomeConfirmListener;
import app.activity.callback.WelcomePageChangeListener;
import app.activity.callback.WelcomePermissionListener;
import app.activity.callback.WelcomeResponseCallback;
import app.adapter.WelcomePagerAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.PrivacyDialog;
import app.util.DeviceUtils;
import app.util.PermissionUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

	public TextView            enterRegisterView;

	/**
	 * Holds the four inflated pages in swipe order; the pager adapter receives this list.
	 */
	public List<View>          pageViews    = new ArrayList<View>();
	/**
	 * One indicator per page, in the same order as pageViews.
	 */
	public List<ImageView>     circleViews  = new ArrayList<ImageView>();

	public ViewPager           viewPager;
	public Context             context;
	/**
	 * Set to true just before each system permission request is issued.
	 */
	public boolean             isRequestingPermission = false;

	/**
	 * Created on the first denial and reused for later ones.
	 */
	public PermissionHintDialog permissionDialog;

	// 供回调类调用
	public static void sendDeviceLog(WelcomeActivity activity) {
		activity.uploadDeviceLog();
	}

	// 供回调类调用
	public static void startPermissionRequest(WelcomeActivity activity) {
		activity.requestPermissions();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_welcome);
		initViews();
		showGuideDialog();
	}

	@Override
	public void onResume() {
		// initServices runs before super.onResume on every resume, so user info is loaded and
		// ActivityUtils is initialised with this activity again each time the screen returns.
		initServices();
		super.onResume();
	}

	private void initServices() {
		YMApplication.getInstance().getUserInfo();
		ActivityUtils.init(this);
	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1003: {
                if (PermissionUtil.isGranted(grantResults)) {
                    // A grant re-enters requestPermissions, which now finds location held and
                    // moves on to storage; once both are held it requests nothing.
                    requestPermissions();
                } else {
                    // shouldShowRequestPermissionRationale returns false after the user denies
                    // with "don't ask again", so a true isDeny tells the hint dialog that the
                    // system prompt will not appear again.
                    boolean isDeny = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
					showPermissionDialog("", "地理位置", isDeny);
                }
                break;
            }

			case 1002: {
                if (PermissionUtil.isGranted(grantResults)) {
                    requestPermissions();
                } else {
                    boolean isDeny = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
					showPermissionDialog("", "存储", isDeny);
                }
                break;
            }

            default:
        }
    }
	
	/**
	 * Requests at most one permission per call, location (1003) first and then storage (1002);
	 * each grant comes back through onRequestPermissionsResult and calls this method again.
	 */
	private void requestPermissions() {
		boolean hasLocation = PermissionUtil.hasLocationPermission(this);
        if (!hasLocation) {
			isRequestingPermission = true;
			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
					1003);
            return;
        }
        if (!PermissionUtil.hasStoragePermission(this)) {
			isRequestingPermission = true;
			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					1002);
        }
	}
	
	private void onDialogDismissed() {
		if (isRequestingPermission) {
			isRequestingPermission = false;
			return;
		}
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
			requestPermissions();
		}
	}

	private void showPermissionDialog(String func, String permission, boolean direct) {
		if (permissionDialog == null) {
			permissionDialog = new PermissionHintDialog(this, new WelcomePermissionListener(this));
		}
		// Both callers pass an empty func; direct carries the isDeny result for the permission
		// that was refused.
		permissionDialog.showHint(func, permission, direct);
	}

	private void showGuideDialog() {
		boolean isAccepted = ActivityUtils.getInstance().isPrivacyAccepted();
		// Permissions are requested straight away only when privacy was already accepted;
		// otherwise the dialog's confirm listener decides what happens next.
		if (!isAccepted) {
			PrivacyDialog dialog = new PrivacyDialog(context, new WelcomeConfirmListener(this));
			dialog.show();
		} else {
			requestPermissions();
		}
	}

	private void uploadDeviceLog() {
		HashMap<String, String> requestParams = new HashMap<String, String>();
		// Sends fixed device and channel values plus the device id, model and system version from
		// DeviceUtils; the reply goes to WelcomeResponseCallback.
		requestParams.put("device", "1");
		requestParams.put("device_id", DeviceUtils.getDeviceId(context));
		requestParams.put("model", DeviceUtils.getModel());
		requestParams.put("system", DeviceUtils.getSystemVersion());
		requestParams.put("channel", "site");
		String url = "http://api.server.example/API/index.php?r=user/downloadLog";
		new ApiClient(context).postUrl(requestParams, url, new WelcomeResponseCallback(this));
	}
	
	private void initViews() {
		enterRegisterView = (TextView) findViewById(R.id.enter_register);
		enterRegisterView.setOnTouchListener(UiUtil.touchListener);
		enterRegisterView.setOnClickListener(this);

		// The indicator order matches the page order inflated below.
		circleViews.add((ImageView) findViewById(R.id.iv_circle_1));
		circleViews.add((ImageView) findViewById(R.id.iv_circle_2));
		circleViews.add((ImageView) findViewById(R.id.iv_circle_3));
		circleViews.add((ImageView) findViewById(R.id.iv_circle_4));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		LayoutInflater inflater = getLayoutInflater();

		View view0 = inflater.inflate(R.layout.item_welcome_adopt, null);
		pageViews.add(view0);
		View view1 = inflater.inflate(R.layout.item_welcome_mall, null);
		pageViews.add(view1);
		View view2 = inflater.inflate(R.layout.item_welcome_social, null);
		pageViews.add(view2);
		View view3 = inflater.inflate(R.layout.item_welcome_service, null);
		pageViews.add(view3);
		
		viewPager.setAdapter(new WelcomePagerAdapter(pageViews));
		// The page change listener receives this activity.
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.enter_register) {
			Intent intent = new Intent(context, LoginActivity.class);
			startActivity(intent);
			// finish removes the welcome screen, so pressing back from login does not return to
			// it.
			finish();
		}
	}
}
