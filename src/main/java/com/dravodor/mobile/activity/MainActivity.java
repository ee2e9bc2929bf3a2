package com.dravodor.mobile.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.dravodor.mobile.activity.consult.ConsultIndexActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.message.ConversationListActivity;
import com.dravodor.mobile.activity.message.NotificationActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.VersionInfo;
import com.google.zxing.integration.android.IntentIntegrator;
import com.liulishuo.filedownloader.FileDownloader;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.base.MainPermissionListener;
import app.base.DeviceReportCallback;
import app.base.LocationCallback;
import app.base.MainHandler;
import app.base.MainUpdateDialogListener;
import app.base.PushAliasCallback;
import app.base.RefreshUiRunnable;
import app.base.UnreadCountCallback;
import app.base.UnreadPollingTask;
import app.base.UpdateDownloadCallback;
import app.base.UserInfoUpdateCallback;
import app.base.WechatGroupListener;
import app.config.AppConfig;
import app.config.AppState;
import app.home.HomeFragment;
import app.home.MallFragment;
import app.home.MyFragment;
import app.home.PetTabFragment;
import app.adopt.ui.FensavelFragment;
import app.manager.ActivityUtils;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PermissionHintDialog;
import app.util.AppUtils;
import app.util.DeviceUtils;
import app.util.FileUtils;
import app.util.Navigator;
import app.util.PermissionUtil;
import app.util.UiUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = "MainActivity";

	public Dialog updateDialog;
	public ProgressBar mProgress;

	public static MainActivity instance;
	public Context context;
	public UserInfo userInfo;

	public HomeFragment homeFragment;
	public MallFragment mallFragment;
	public PetTabFragment adoptFragment;
	public MyFragment myFragment;
	public FensavelFragment service2Fragment;
	public FragmentManager fragmentManager = null;

	public int currentTab = 0;
	public RelativeLayout selectedTab = null;

	public RelativeLayout myTabWrap,homeTabWrap,serviceTabWrap,mallTabWrap,dravodorTabWrap;
	public TextView msgNumText,serviceNumText,homeNumText,circleTabText;
	public ImageView adoptHotIcon,petBuyHotIcon;

	public Timer timer = new Timer();
	public boolean pendingFlag = false;
	public static final int REQUEST_SCAN = 10005;
	public static final int REQUEST_STORAGE_PERMISSION = 1002;
	public static final int REQUEST_CITY = 1001;
	public long lastBackPressTime = 0L;

	public PermissionHintDialog permissionDialog;


	// 声明AMapLocationClient类对象
	public AMapLocationClient locationClient = null;
	public AMapLocationListener locationListener = new LocationCallback(this);


	public Handler handler = new MainHandler(this, Looper.getMainLooper());

	private void initViews() {
		context = this;
		instance = this;
		userInfo = YMApplication.getInstance().getUserInfo();

		ActivityUtils.init(context);

		// 初始化选项按钮
		myTabWrap = (RelativeLayout) findViewById(R.id.main_tab_my_wrap);
		homeTabWrap = (RelativeLayout) findViewById(R.id.main_tab_home_wrap);
		serviceTabWrap = (RelativeLayout) findViewById(R.id.main_tab_service_wrap);
		mallTabWrap = (RelativeLayout) findViewById(R.id.main_tab_mall_wrap);
		dravodorTabWrap = (RelativeLayout) findViewById(R.id.main_tab_dravodor_wrap);

		msgNumText = (TextView) findViewById(R.id.tv_msg_num);
		serviceNumText = (TextView) findViewById(R.id.tv_service_num);
		homeNumText = (TextView) findViewById(R.id.tv_home_num);

		adoptHotIcon = (ImageView) findViewById(R.id.iv_adopt_hot);
		petBuyHotIcon = (ImageView) findViewById(R.id.iv_petbuy_hot);

		circleTabText = (TextView) findViewById(R.id.tv_tab_circle);

		myTabWrap.setOnClickListener(this);
		dravodorTabWrap.setOnClickListener(this);
		homeTabWrap.setOnClickListener(this);
		serviceTabWrap.setOnClickListener(this);
		mallTabWrap.setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();

		if (ActivityUtils.getInstance().isFirstOpenDravodorTab()){
			switchTab(3);
			ActivityUtils.getInstance().setDravodorTabOpened();

		}else {
			switchTab(1);
		}
		UiUtil.setStatusBar(this,"#F97644",false);

		if (ActivityUtils.getInstance().isAdoptHot()){
			adoptHotIcon.setVisibility(View.VISIBLE);
		}
		if (ActivityUtils.getInstance().isPetBuyHot()){
			petBuyHotIcon.setVisibility(View.VISIBLE);
		}
		if (AppState.mallDisabled == 1){
			// 隐藏商城tab
			mallTabWrap.setVisibility(View.GONE);
		}




	}
	private void showWechatGroupDialog() {
		if (ActivityUtils.getInstance().isWechatGroupPending()){

			final ConfirmDialog wechatDialog = new ConfirmDialog(context,new WechatGroupListener(this));
			wechatDialog.setTitleText("官方猫友微信交流群", 0);
			wechatDialog.setContentText("欢迎加入猫趣官方猫友交流群，一起即时交流，有问题可以互相解答，没问题也一起欢乐分享趣事；此外猫趣还开设了福利优惠群，搜罗全网优惠信息，帮各位铲屎官省钱！", 0);
			wechatDialog.setConfirmButton("去看看", 0);
			wechatDialog.setCancelButton("取消", 0);

			wechatDialog.show();

			ActivityUtils.getInstance().setWechatGroupShown(); // 弹出后修改状态
		}
	}

	// 供回调类调用
	public static void handleLocation(MainActivity activity, AMapLocation location) {
		activity.updateLocation(location);
	}

	public static Dialog getUpdateDialog(MainActivity activity) {
		return activity.updateDialog;
	}

	public static void checkStoragePermission(MainActivity activity) {
		activity.requestStoragePermission();
	}

	@Override
	public void onClick(View v) {


		switch (v.getId()) {
			case R.id.main_tab_my_wrap:
				switchTab(5);
				break;
			case R.id.main_tab_dravodor_wrap:
				switchTab(3);
				break;
			case R.id.main_tab_mall_wrap:
				switchTab(2);
				break;
			case R.id.main_tab_home_wrap:
				switchTab(1);
				break;
			case R.id.main_tab_service_wrap:
				switchTab(4);
				break;

		}
	}

	/**
	 * 切换tab
	 */
	private void switchTab(int tabNum) {
		if(currentTab == tabNum){
			return;
		}
		currentTab = tabNum;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		hideFragments(ft);
		//通过设置Tag防止重复
		switch (tabNum) {
			case 1:
				homeFragment = (HomeFragment)fragmentManager.findFragmentByTag("homeFragment");
				if (homeFragment == null) {
					homeFragment = new HomeFragment();
					ft.add(R.id.fl_container, homeFragment,"homeFragment");
				} else {
					ft.show(homeFragment);
				}
				selectTab(homeTabWrap);
				break;
			case 2:
				mallFragment = (MallFragment)fragmentManager.findFragmentByTag("mallFragment");
				if (mallFragment == null) {
					mallFragment = new MallFragment();
					ft.add(R.id.fl_container, mallFragment,"mallFragment");
				} else {
					ft.show(mallFragment);
				}
				selectTab(mallTabWrap);
				break;
			case 3:
				adoptFragment = (PetTabFragment)fragmentManager.findFragmentByTag("adoptFragment");
				if (adoptFragment == null) {
					adoptFragment = new PetTabFragment();
					ft.add(R.id.fl_container, adoptFragment,"adoptFragment");
				} else {
					ft.show(adoptFragment);
				}
				selectTab(dravodorTabWrap);
				if (ActivityUtils.getInstance().isAdoptHot()){
					adoptHotIcon.setVisibility(View.GONE);
					ActivityUtils.getInstance().clearAdoptHot();
				}
				break;
			case 4:
				service2Fragment = (FensavelFragment)fragmentManager.findFragmentByTag("serviceFragment");
				if (service2Fragment == null) {
					service2Fragment = new FensavelFragment();
					ft.add(R.id.fl_container, service2Fragment,"serviceFragment");
				} else {
					ft.show(service2Fragment);
				}
				selectTab(serviceTabWrap);
				if (ActivityUtils.getInstance().isPetBuyHot()){
					petBuyHotIcon.setVisibility(View.GONE);
					ActivityUtils.getInstance().clearPetBuyHot();
				}
				break;
			case 5:
				myFragment = (MyFragment)fragmentManager.findFragmentByTag("myFragment");
				if (myFragment == null) {
					myFragment = new MyFragment();
					ft.add(R.id.fl_container, myFragment,"myFragment");
				} else {
					ft.show(myFragment);
				}
				selectTab(myTabWrap);
				break;
		}
		try{
			ft.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 版本更新
	 */
	private void showDownloadDialog(String apkurl) {
		Log.e("download","url = "+apkurl);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("下载最新版本").setCancelable(false);

		LayoutInflater inflater = LayoutInflater.from(this);
		View v_update = inflater.inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v_update.findViewById(R.id.update_progress);
		builder.setView(v_update);
		updateDialog = builder.create();
		updateDialog.show();
		downloadApk(apkurl);
	}

	private void initScreenSize() {
		if(AppState.displayWidth==0){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			AppState.displayHeight = dm.heightPixels;
			AppState.displayWidth = dm.widthPixels;
		}
	}

	/**
	 * 清理超时缓存 72小时
	 */
	private void cleanExpiredCache() {
		FileUtils.createDirectory(AppConfig.cacheDirectory); // 创建缓存目录
		// 检查过期缓存
		int lastCleanTime = ActivityUtils.getInstance().getCacheCleanTime(); // 获取上次清理时间
		int nowTime = (int) (System.currentTimeMillis() / 1000); // 当前时间
		if((nowTime - lastCleanTime) > 259200){ // 超过3天
			FileUtils.clearDirectory(AppConfig.cacheDirectory); // 清理缓存
			ActivityUtils.getInstance().setCacheCleanTime(nowTime); // 保存清理时间
		}
	}
	private void reportDeviceInfo(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel","site");
		params.put("model", DeviceUtils.getModel());
		params.put("system",DeviceUtils.getSystemVersion());

		ApiClient api = new ApiClient(this);
		api.heartBeat(params, new DeviceReportCallback(this));
	}
	private void requestStoragePermission() {
		if (!PermissionUtil.hasStoragePermission(this)) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);

		}
	}

	private void setPushAlias(){
		String alias = "u_" + userInfo.getUid();
		PushAgent mPushAgent = PushAgent.getInstance(this);

		mPushAgent.setAlias(alias, "app", new PushAliasCallback(this));

	}

	private void startUnreadPolling() {
		UnreadPollingTask unreadTask = new UnreadPollingTask(this);
		timer.schedule(unreadTask, 1000L, 180000L); // 定时器 1s 后启动，然后3分钟循环请求一次
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == REQUEST_CITY){ // 城市返回
				String cityName = data.getStringExtra("city_name");
				String cityCode = data.getStringExtra("city_code");

			} else if(requestCode == REQUEST_STORAGE_PERMISSION) { // 地区切换返回
				String cityName = data.getStringExtra("city_name");
				String cityCode = data.getStringExtra("city_code");
				if(adoptFragment != null){
					adoptFragment.setCity(cityCode, cityName);
				}
			} else if(requestCode == HomeFragment.scanRequestCode){ //扫描二维码返回
				if(data != null){
					boolean isScanCode = data.getBooleanExtra("is_scan", false);
					if(isScanCode){
						handleQrUri(data.getStringExtra("content"));
					} else {
						handleQrUri(IntentIntegrator.parseActivityResult(resultCode, data).getContents());
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		initViews();

		reportDeviceInfo();

		startUnreadPolling(); //开启通知轮训

		setPushAlias();

		requestStoragePermission();

		if (AppState.circleTabRenamed == 1){
			circleTabText.setText("养猫");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(timer != null) timer.cancel();
		instance = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.e("onKeyDown","onKeyDown 1");

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		AppState.isForeground = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_STORAGE_PERMISSION:
				if (PermissionUtil.isGranted(grantResults)) {
					requestStoragePermission();
				} else {

					showPermissionDialog("", "存储", !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
				}

				break;
			case 1003: {
				if (PermissionUtil.isGranted(grantResults)) {
					requestStoragePermission();
				} else {

					showPermissionDialog("", "地理位置", !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION));
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		AppState.isForeground = true; // 应用是否在前台
		initScreenSize(); // 初始化屏幕分辨率

		if(getIntent().getBooleanExtra("is_push", false)) {
			int notificationType = getIntent().getIntExtra("push_type", 1); // 默认类型

			if(notificationType == 1) { // 系统消息
				startActivity(new Intent(context, NotificationActivity.class));
			} else if (notificationType == 2){ // 客服
				Navigator.openCustomerService(context);
			}  else if(notificationType == 3){ // 私聊
				startActivity(new Intent(context, ConversationListActivity.class));
			} else if(notificationType == 4){
				startActivity(new Intent(context, ConsultIndexActivity.class));
			}
			setIntent(new Intent());
		}

		// 打开H5跳转的详情 0表示不是跳转的详情
		if(getIntent().getBooleanExtra("is_from_h5", false)){
			int linkType = getIntent().getIntExtra("node_type", 0);
			int linkId = getIntent().getIntExtra("node_id", 0);

			if(linkType != 0 && linkId != 0){
				if(linkType == 1){ // 商品
					startActivity(new Intent(context, ProductDetailActivity.class).putExtra("pid", linkId));
				} else if(linkType == 2){ // 服务
					startActivity(new Intent(context, ServiceDetailActivity.class).putExtra("sid", linkId));
				} else if(linkType == 3){ // 领养
					startActivity(new Intent(context, PetDetailActivity.class).putExtra("pid", linkId));
				} else if(linkType == 4){ // 帖子
					startActivity(new Intent(context, ForumPostInfoActivity.class).putExtra("pid", linkId));
				}
			}
			setIntent(new Intent());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void handleBackPress() {
		if((System.currentTimeMillis() - lastBackPressTime) > 2000L){
			Toast.makeText(getApplicationContext(), getString(R.string.click_exit), Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
	}

	/**
	 * 获取消息的数量
	 */
	public void fetchUnreadCount() {
		HashMap<String, String> params = new HashMap<String, String>();
		ApiClient api = new ApiClient(this);
		api.postUrl(params, "http://www.shop.example/API/index.php?r=message/unreadNum", new UnreadCountCallback(this));
	}

	public void refreshHomeBadge() {

		int homeNum = ActivityUtils.getInstance().hasHomeBadge() ? 1 : 0;

		if(homeNum == 0){
			homeNumText.setVisibility(View.GONE);
		} else {
			homeNumText.setVisibility(View.VISIBLE);
			homeNumText.setText("" + homeNum);
		}

	}

	public void refreshUi() {

		runOnUiThread(new RefreshUiRunnable(this));
	}

	public static void checkVersion(MainActivity activity, VersionInfo versionInfo) {
		activity.showForceUpdate(versionInfo);
	}

	public static void installDownloadedApk(MainActivity activity, String filePath) {
		activity.installApk(filePath);
	}

	private void installApk(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return;
		}
		if (!isSignedLikeInstalledApp(file)) {
			file.delete();
			return;
		}

		Navigator.installApk(context,file);
	}

	private boolean isSignedLikeInstalledApp(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void startDownload(MainActivity activity, String apkurl) {
		activity.showDownloadDialog(apkurl);
	}

	private void downloadApk(String httpUrl) {
		String newApkPath = AppConfig.cacheDirectory + "/tdd.apk";
		FileDownloader.getImpl().create(httpUrl).setPath(newApkPath).setListener(new UpdateDownloadCallback(this,newApkPath)).start();
	}

	public static ProgressBar getProgressBar(MainActivity activity) {
		return activity.mProgress;
	}

	/**
	 * 隐藏所有Fragment
	 */
	private void hideFragments(FragmentTransaction ft) {
		// 如果不为空，就先隐藏起来
		homeFragment = (HomeFragment)fragmentManager.findFragmentByTag("homeFragment");
		if (homeFragment != null) {
			ft.hide(homeFragment);
		}
		mallFragment = (MallFragment)fragmentManager.findFragmentByTag("mallFragment");
		if (mallFragment != null) {
			ft.hide(mallFragment);
		}
		adoptFragment = (PetTabFragment)fragmentManager.findFragmentByTag("adoptFragment");
		if (adoptFragment != null) {
			ft.hide(adoptFragment);
		}
		service2Fragment = (FensavelFragment)fragmentManager.findFragmentByTag("serviceFragment");
		if (service2Fragment != null) {
			ft.hide(service2Fragment);
		}
		myFragment = (MyFragment)fragmentManager.findFragmentByTag("myFragment");
		if (myFragment != null) {
			ft.hide(myFragment);
		}
	}

	/**
	 * 更新坐标
	 * @param aMapLocation 定位结果
	 */
	private void updateLocation(AMapLocation aMapLocation) {
		if(aMapLocation.getCityCode() != null && !aMapLocation.getCityCode().equals("")){
			userInfo.setCity_code(aMapLocation.getCityCode());
			userInfo.setDistrict_code(aMapLocation.getAdCode());
			userInfo.setCity_name(aMapLocation.getCity());
			YMApplication.getInstance().setUserInfo(userInfo);

			AppState.longitude = aMapLocation.getLongitude() + "";
			AppState.latitude = aMapLocation.getLatitude() + "";

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("city_code", aMapLocation.getCityCode());
			params.put("city_name", aMapLocation.getCity());
			params.put("latitude", aMapLocation.getLatitude() + "");
			params.put("longitude", aMapLocation.getLongitude() + "");
			params.put("district_code",aMapLocation.getAdCode());

			ApiClient api = new ApiClient(this);
			api.postUrl(params, "http://www.shop.example/API/index.php?r=location/userInfoUpdate", new UserInfoUpdateCallback(this));
		}
	}

	/**
	 * 选中指定的主界面选项按钮
	 */
	private void selectTab(RelativeLayout tabWrap) {
		if(selectedTab == tabWrap){
			return;
		}
		tabWrap.getChildAt(0).setSelected(true);
		tabWrap.getChildAt(1).setSelected(true);

		if(selectedTab != null){
			selectedTab.getChildAt(0).setSelected(false);
			selectedTab.getChildAt(1).setSelected(false);
		}
		selectedTab = tabWrap;
	}

	/**
	 * 弹出强制更新
	 * @param versionInfo 版本信息
	 */
	private void showForceUpdate(VersionInfo versionInfo) {
		if(AppUtils.getVersionCode(context) < versionInfo.getVersion_lowest()){
			final ConfirmDialog forceDialog = new ConfirmDialog(context,new MainUpdateDialogListener(this, versionInfo));
			forceDialog.setTitleText(context.getString(R.string.update_force_des), 0);
			forceDialog.setContentText(versionInfo.getUpdate_des(), 0);
			forceDialog.setConfirmButton("确认更新", 0);

			forceDialog.show();
		}
	}


	/**
	 * 处理返回的二维码
	 *
	 * @param qrUri 二维码内容
	 */
	private void handleQrUri(String qrUri) {
		Uri uri = Uri.parse(qrUri);
		int type = 0;
		int id = 0;

		try {
			for (String parameterName : uri.getQueryParameterNames()) {
				if (parameterName.equals("type")) {
					type = Integer.valueOf(uri.getQueryParameter(parameterName));
				}
				if (parameterName.equals("id")) {
					id = Integer.valueOf(uri.getQueryParameter(parameterName));
				}
			}
		} catch (NumberFormatException e) {
			type = 0;
			id = 0;
		}

		if (type > 0 && id > 0) {
			if (type == 1) { // 链接到商品
				Navigator.openProductDetail(context, id);
			} else if (type == 2) { // 链接到帖子
				Navigator.openForumPostInfo(context, id);
			} else if (type == 3) { // 链接到宠物
				Navigator.openPetDetail(context, id);
			} else if (type == 4) { // 链接到个人主页
				Navigator.openProfile(context, id);
			} else if (type == 6) { // 链接到文章
				Navigator.openPageDetailById(context, id, "");
			} else if (type == 5) {
				Navigator.openProfilePet(context, id);
			}
		} else {
			UiUtil.showToast(context, "无效二维码 = " + qrUri);
		}
	}

	private void showPermissionDialog(String title, String content, boolean showSetting) {
		if (permissionDialog == null) {
			permissionDialog = new PermissionHintDialog(this, new MainPermissionListener(this));
		}

		permissionDialog.showHint(title, content, showSetting);
	}
}
