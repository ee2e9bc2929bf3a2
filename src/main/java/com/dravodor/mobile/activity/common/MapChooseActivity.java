/*
 * Lets the user pick an address on a map, optionally captures a map screenshot for upload, and
 * returns the choice to the caller. setupMapUi registers this activity as the map's location
 * source, so the map calls activate, which requests a single high-accuracy fix; that fix sets
 * currentPoint and cityName and moves the camera. A reverse geocode of currentPoint builds
 * regeoItem and then starts a nearby POI search whose results fill the list. Choosing a typed
 * suggestion in applyTip sets the point directly and searches again. Many listener classes share
 * this state through the static getters, setters and call* methods, and confirmation ends in
 * saveResultAndFinish.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import app.activity.callback.MapCameraChangeListener;
import app.activity.callback.MapChooseConfirmListener;
import app.activity.callback.MapChooseItemClickListener;
import app.activity.callback.MapChooseTextWatcher;
import app.activity.callback.MapInputtipsListener;
import app.activity.callback.MapInterpolator;
import app.activity.callback.MapLoadedListener;
import app.activity.callback.MapPoiItemClickListener;
import app.activity.callback.MapScreenShotListener;
import app.activity.callback.MapImageUploadTokenCallback;
import app.adapter.PoiSearchAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.util.DensityUtil;
import app.util.UiUtil;

import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapChooseActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    public AMap aMap;
    public MapView mapView;
    public Context context;
    /**
     * searchPoi resets this to 0 every time, so each search asks only for the first page.
     */
    public int pageNum = 0;
    public LocationSource.OnLocationChangedListener locationListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public PoiSearch.Query poiQuery;// Poi查询条件类
    public PoiSearch poiSearch;
    /**
     * Created in onCreate after initViews; showPoiResults gives the adapter this same list, and
     * applyTip clears it in place.
     */
    public List<PoiItem> nearbyItems;// poi数据
    public List<PoiItem> poiItems;
    public List<Tip> tipList;// tip result
    /**
     * Two POI types separated by |, sent as the type filter on every search.
     */
    public String category = "小区|学校";
    /**
     * This default stays until a location fix replaces it with loc.getCity(); listeners read it
     * through getCityName.
     */
    public String cityName = "上海";
    /**
     * Never reassigned in this class, so searches are shaped by the category filter and the search
     * bound.
     */
    public String searchKey = "";
    public GeocodeSearch geocodeSearch;
    public LatLonPoint currentPoint;// 周围搜索的中心点
    public boolean isFirstLocate = true;
    public boolean isSearching;
    public Marker centerMarker;// 中心标记物
    public PoiItem regeoItem;// regeo result
    public PoiItem selectedItem;// 选中的地址项
    public boolean isTipSelected;
    public String tipName;
    public AutoCompleteTextView keywordEdit;
    public ListView resultList;
    public PoiSearchAdapter poiAdapter;
    /**
     * Defaults to true and is replaced by the "is_need_img" extra in initViews; listeners read it
     * through getNeedImage.
     */
    public boolean needImage = true;
    public UploadManager uploader;
    /**
     * Stays empty until setLocImagePath stores a path; saveResultAndFinish returns whatever it
     * holds as "loc_image".
     */
    public String locImagePath = "";

    /**
     * Zoom level used for every camera move in this class.
     */
    private static final int SCALE = 16;
    /**
     * Distance in dp that animateMarker lifts the marker above its current screen position.
     */
    private static final int MARGIN_BOTTOM = 125;

    /**
     * These listeners are created during field initialization, so they receive the activity before
     * onCreate has set any views or the map.
     */
    public AdapterView.OnItemClickListener itemClickListener = new MapPoiItemClickListener(this);
    public Inputtips.InputtipsListener tipsListener = new MapInputtipsListener(this);

    // Entry points for the listener classes
    public static String getCityName(MapChooseActivity activity) {
        return activity.cityName;
    }

    public static List<Tip> getTipList(MapChooseActivity activity) {
        return activity.tipList;
    }

    public static PoiSearchAdapter getPoiAdapter(MapChooseActivity activity) {
        return activity.poiAdapter;
    }

    public static AMap getAMap(MapChooseActivity activity) {
        return activity.aMap;
    }

    public static AutoCompleteTextView getKeywordEdit(MapChooseActivity activity) {
        return activity.keywordEdit;
    }

    public static boolean getFirstLocate(MapChooseActivity activity) {
        return activity.isFirstLocate;
    }

    public static void callSaveResultAndFinish(MapChooseActivity activity) {
        activity.saveResultAndFinish();
    }

    public static PoiItem getSelectedItem(MapChooseActivity activity) {
        return activity.selectedItem;
    }

    public static boolean getNeedImage(MapChooseActivity activity) {
        return activity.needImage;
    }

    public static void callCaptureMapScreenshot(MapChooseActivity activity) {
        activity.captureMapScreenshot();
    }

    public static boolean getSearching(MapChooseActivity activity) {
        return activity.isSearching;
    }

    public static boolean getTipSelected(MapChooseActivity activity) {
        return activity.isTipSelected;
    }

    /**
     * This and the other set* helpers store the value on the given activity and return it
     * unchanged; the raw List types here accept a list of any element type.
     */
    public static List setTipList(MapChooseActivity activity, List list) {
        activity.tipList = list;
        return list;
    }

    public static String setLocImagePath(MapChooseActivity activity, String path) {
        activity.locImagePath = path;
        return path;
    }

    public static boolean setTipSelected(MapChooseActivity activity, boolean value) {
        activity.isTipSelected = value;
        return value;
    }

    public static boolean setFirstLocate(MapChooseActivity activity, boolean value) {
        activity.isFirstLocate = value;
        return value;
    }

    public static boolean setSearching(MapChooseActivity activity, boolean value) {
        activity.isSearching = value;
        return value;
    }

    public static void callUploadMapImage(MapChooseActivity activity, String path) {
        activity.uploadMapImage(path);
    }

    public static void callApplyTip(MapChooseActivity activity, Tip tip) {
        activity.applyTip(tip);
    }

    public static PoiItem setSelectedItem(MapChooseActivity activity, PoiItem item) {
        activity.selectedItem = item;
        return item;
    }

    public static LatLonPoint setCurrentPoint(MapChooseActivity activity, LatLonPoint point) {
        activity.currentPoint = point;
        return point;
    }

    public static void callPlaceCenterMarker(MapChooseActivity activity, LatLng pos) {
        activity.placeCenterMarker(pos);
    }

    /**
     * Shows the loading indicator before the asynchronous screenshot request; in this class, only
     * saveResultAndFinish and the geocode paths call hideLoading.
     */
    private void captureMapScreenshot() {
        showLoading();
        aMap.getMapScreenShot(new MapScreenShotListener(this));
    }

    private void saveResultAndFinish() {
        hideLoading();
        // The chosen item is shared through AppState rather than the intent; only the image path
        // goes on the intent, and it is empty when no path was stored.
        AppState.poiItem = selectedItem;
        Intent intent = new Intent();
        intent.putExtra("loc_image", locImagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initMap() {
        // getMap and the UI setup run only while aMap is still null, while the camera and load
        // listeners are registered on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }

    private void initViews() {
        context = this;
        resultList = (ListView) findViewById(R.id.listview);
        needImage = getIntent().getBooleanExtra("is_need_img", true);
        poiAdapter = new PoiSearchAdapter(this);
        resultList.setAdapter(poiAdapter);
        resultList.setOnItemClickListener(itemClickListener);
        keywordEdit = (AutoCompleteTextView) findViewById(R.id.keyWord);
        keywordEdit.addTextChangedListener(new MapChooseTextWatcher(this));
        keywordEdit.setOnItemClickListener(new MapChooseItemClickListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new MapChooseConfirmListener(this));
        try {
            // If construction fails, geocodeSearch stays null and reverse geocoding is skipped.
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            Log.e("MY", "GeocodeSearch init failed", e);
        }
        flashKeyboard(keywordEdit);
    }

    /**
     * 设置一些amap的属性
     */
    private void setupMapUi() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Registering this activity as the location source makes the map call activate and
        // deactivate, which start and stop the location client below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * 开始定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        // A client is built only when none exists; deactivate sets it to null, so the next
        // activate builds a new one.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setOnceLocation(true);
                // Together with setOnceLocation(true) above, the client delivers a single fix, so
                // onLocationChanged normally runs once per activate.
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {}
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first, so any fix that still arrives is ignored by the null
        // check in onLocationChanged.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 开始搜索
     */
    public void searchPoi() {
        Log.i("MY", "doSearchQuery");
        // Every call builds a new query object starting at page 0 with 20 results per page;
        // onPoiSearched compares against this object to recognise its own results.
        pageNum = 0;
        poiQuery = new PoiSearch.Query(searchKey, category, "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(pageNum);
        // Without a center point nothing is sent and the list keeps its previous contents.
        if (currentPoint != null) {
            try {
                poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setOnPoiSearchListener(this);
                // Searches within 1000 m of currentPoint, and the true flag asks for results
                // sorted by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(currentPoint, 1000, true));
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {}
        }
    }

    /**
     * Shows loading and clears the keyword box; onRegeocodeSearched hides the loading again, and
     * the else branch hides it at once when no request can be sent.
     */
    public void reverseGeocode() {
        Log.i("MY", "geoAddress" + currentPoint.toString());
        showLoading();
        keywordEdit.setText("");
        if (currentPoint != null && geocodeSearch != null) {
            // Asks for the address within 200 m of currentPoint, using the map SDK's own
            // coordinate type.
            RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } else {
            hideLoading();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (locationListener != null && loc != null) {
            if (loc != null && loc.getErrorCode() == 0) {
                locationListener.onLocationChanged(loc);// 显示系统小蓝点
                LatLng geoPoint = new LatLng(loc.getLatitude(), loc.getLongitude());// 浮点型经纬度
                // A successful fix updates currentPoint and cityName and clears the keyword text,
                // so later searches and lookups use the new position and city.
                currentPoint = new LatLonPoint(geoPoint.latitude, geoPoint.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoPoint, SCALE));
                isTipSelected = false;
                keywordEdit.setText("");
                cityName = loc.getCity();
                Log.e("cityName", cityName);
            } else {
                Log.e("AmapErr", "定位失败," + loc.getErrorCode() + ": " + loc.getErrorInfo());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate runs on every pause and releases the location client.
        deactivate();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {}

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the success code that both search callbacks check; POI searches with any other
        // code are dropped here without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Results from an older request are ignored, because searchPoi replaces poiQuery
                // each time it runs.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        showPoiResults(poiItems);
                    } else {
                        UiUtil.showToast(context, "无搜索结果");
                    }
                }
            } else {
                UiUtil.showToast(context, "无搜索结果");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {}

    /**
     * regecode query result
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        hideLoading();
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The parts are joined with no separators, so province A, city B, district C and
                // township D become "ABCD".
                String addressName = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                regeoItem = new PoiItem("regeo", currentPoint, addressName, addressName);
                // The nearby POI search starts only after a successful reverse geocode, and it is
                // centred on the same currentPoint.
                searchPoi();
            }
        } else {
            UiUtil.showToast(context, "error code is " + rCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_choose);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();
        initViews();
        // nearbyItems is created after initViews, so showPoiResults and applyTip can use it only
        // once onCreate has finished.
        nearbyItems = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        if (locationClient != null) locationClient.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void showPoiResults(List<PoiItem> result) {
        nearbyItems.clear();
        // Setting the index to -1 leaves nothing selected when a new result set replaces the old
        // one.
        poiAdapter.setSelectedIndex(-1);
        nearbyItems.addAll(result);
        poiAdapter.setItems(nearbyItems);
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * 在地图中心加marker
     */
    private void placeCenterMarker(LatLng pos) {
        // The marker is pinned to the camera target's screen pixel position rather than to a map
        // coordinate, so it keeps that screen spot as the map pans; each call adds a new marker,
        // and centerMarker keeps only the latest one.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_purple_pin)));
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        centerMarker.setZIndex(1.0f);
    }

    /**
     * marker动画
     */
    public void animateMarker() {
        if (centerMarker != null) {
            LatLng latLng = centerMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting raises the point; for example, if dpToPx
            // gives 250 px, a marker drawn at y=800 animates toward y=550 before that point is
            // converted back to a map position.
            point.y -= DensityUtil.dpToPx(this, MARGIN_BOTTOM);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            // 使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new MapInterpolator(this));
            // The 600 ms move uses MapInterpolator, which is given this activity.
            animation.setDuration(600);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * 选择tip地址
     */
    private void applyTip(Tip tip) {
        // isTipSelected and tipName are set before the null check, so a tip without a point still
        // counts as selected.
        isTipSelected = true;
        tipName = tip.getName();
        currentPoint = tip.getPoint();
        if (currentPoint == null) {
            UiUtil.showToast(context, "地址数据错误，请重新选择");
            return;
        }
        // The tip itself becomes regeoItem, with its district as the city name and an empty area
        // name, and no reverse geocode is run.
        regeoItem = new PoiItem("tip", currentPoint, tipName, tip.getAddress());
        regeoItem.setCityName(tip.getDistrict());
        regeoItem.setAdName("");
        nearbyItems.clear();
        poiAdapter.notifyDataSetChanged();
        // The shown list is cleared and index 0 is selected before the new search around the tip's
        // point is sent.
        poiAdapter.setSelectedIndex(0);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude()), SCALE));
        flashKeyboard(keywordEdit);
        searchPoi();
    }

    /**
     * 先弹出再收起键盘
     */
    private void flashKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the keyboard open and then hiding it right away leaves it closed for the given
        // view.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 上传图片
     */
    private void uploadMapImage(String path) {
        UserInfo userInfo = YMApplication.getInstance().getUserInfo();
        // The key groups files by uid: for an integer uid of 1234567 the folders are 12 and 1234,
        // and the file name uses the current time in whole seconds.
        String imgKey = "foster/" + userInfo.getUid() / 100000 + "/" + userInfo.getUid() / 1000 + "/map_" + System.currentTimeMillis() / 1000 + ".png";
        final String saveKey = imgKey;
        HashMap<String, String> params = new HashMap<>();
        params.put("key", imgKey);
        ApiClient apiClient = new ApiClient(context);
        // Only the key is sent to request an upload token; the callback is given the local file
        // path and the same key.
        apiClient.qiniuUploadToken(params, new MapImageUploadTokenCallback(this, path, saveKey));
    }

}
