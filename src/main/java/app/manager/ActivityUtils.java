/*
 * Wraps one SharedPreferences file as a lazily created singleton. Simple values are read with
 * defaults and written with apply(). The list values are stored as JSON strings written by
 * Jackson's ObjectMapper and read back through JsonUtil.parseList.
 */
package app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.SearchTag;

import org.codehaus.jackson.map.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

/**
 * The app's stored settings and small caches, kept in SharedPreferences so they last across
 * launches: the privacy consent, the chosen city, the carts (mall and donate), the search history,
 * the "new" marks on tabs and entries, the last cache clean time. Also holds the photo list handed
 * to PhotoShowActivity. init(Context) must run once before getInstance().
 */
public class ActivityUtils {

    /**
     * Name of the preference file; changing it makes every stored value read back as its default.
     */
    private static final String PREFS_NAME = "ym_settings";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ActivityUtils instance;
    /**
     * Set once by init, and later calls never replace it, even when given a different context.
     */
    private static Context appContext;

    private final SharedPreferences prefs;
    /**
     * Held only in memory, so it starts as an empty list and is lost with the process.
     */
    private List<NodeFile> photoFiles = new ArrayList<>();

    private ActivityUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is preferred so the singleton holds no Activity; a null context
        // is ignored, which leaves appContext unset.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized ActivityUtils getInstance() {
        // If init has not run, appContext is null and the constructor's getSharedPreferences call
        // throws NullPointerException, leaving instance null so a later call after init can still
        // succeed.
        if (instance == null) {
            instance = new ActivityUtils(appContext);
        }
        return instance;
    }

    // privacy consent

    public boolean isPrivacyAccepted() {
        return prefs.getBoolean("privacy_agreed", false);
    }

    public void setAgreedPrivacy(boolean agreed) {
        // apply() writes to disk in the background, while the new value is visible to the next
        // read at once.
        prefs.edit().putBoolean("privacy_agreed", agreed).apply();
    }

    // city

    public String getCityCode() {
        // Returns an empty string when no city has been saved.
        return prefs.getString("city_code", "");
    }

    public void saveCityCode(String cityCode) {
        prefs.edit().putString("city_code", cityCode).apply();
    }

    public String getCityName() {
        return prefs.getString("city_name", "");
    }

    public void saveCityName(String cityName) {
        prefs.edit().putString("city_name", cityName).apply();
    }

    // services shown on the services tab

    public String getServiceCodes() {
        return prefs.getString("service_codes", "");
    }

    public void saveServiceCodes(String codes) {
        prefs.edit().putString("service_codes", codes).apply();
    }

    // mall cart

    public List<ProductInfo> getCartList() {
        // A missing key is read as an empty JSON array.
        return JsonUtil.parseList(prefs.getString("cart_list", "[]"), new ProductInfo());
    }

    public void saveCartList(List<ProductInfo> products) {
        // The whole list is rewritten on each save; if serialization fails, toJson stores an empty
        // array, which empties the stored cart.
        prefs.edit().putString("cart_list", toJson(products)).apply();
    }

    // donate cart

    public List<DonateProduct> getCartProducts() {
        return JsonUtil.parseList(prefs.getString("donate_cart", "[]"), new DonateProduct());
    }

    public void saveCartProducts(List<DonateProduct> products) {
        prefs.edit().putString("donate_cart", toJson(products)).apply();
    }

    /** Keeps in the donate cart only the given products (those not paid for). */
    public void keepOnlyProducts(List<DonateProduct> remaining) {
        saveCartProducts(remaining);
    }

    // mall search

    public List<SearchTag> getSearchTags() {
        return JsonUtil.parseList(prefs.getString("search_tags", "[]"), new SearchTag());
    }

    public void saveSearchTags(List<SearchTag> tags) {
        prefs.edit().putString("search_tags", toJson(tags)).apply();
    }

    public String getHotKeywords() {
        return prefs.getString("hot_search", "");
    }

    public void saveHotSearch(String keywords) {
        prefs.edit().putString("hot_search", keywords).apply();
    }

    // photos handed to PhotoShowActivity

    public void setPhotoList(List<NodeFile> files) {
        // Stores the caller's list reference, not a copy, so later changes to that list show
        // through getPhotoFiles.
        photoFiles = files;
    }

    public List<NodeFile> getPhotoFiles() {
        return photoFiles;
    }

    // first-open and "new" marks

    public boolean isFirstOpenDravodorTab() {
        // True until setDravodorTabOpened has been called once.
        return !prefs.getBoolean("dravodor_tab_opened", false);
    }

    public void setDravodorTabOpened() {
        prefs.edit().putBoolean("dravodor_tab_opened", true).apply();
    }

    public boolean isAdoptHot() {
        // Defaults to true, so the mark shows on a fresh install until clearAdoptHot stores false;
        // the pet-buy, recipe and donate marks follow the same pattern.
        return prefs.getBoolean("adopt_hot", true);
    }

    public void clearAdoptHot() {
        prefs.edit().putBoolean("adopt_hot", false).apply();
    }

    public boolean isPetBuyHot() {
        return prefs.getBoolean("petbuy_hot", true);
    }

    public void clearPetBuyHot() {
        prefs.edit().putBoolean("petbuy_hot", false).apply();
    }

    public boolean hasRecipeMark() {
        return prefs.getBoolean("recipe_mark", true);
    }

    public void clearRecipeMark() {
        prefs.edit().putBoolean("recipe_mark", false).apply();
    }

    public boolean hasDonateMark() {
        return prefs.getBoolean("donate_mark", true);
    }

    public void clearDonateMark() {
        prefs.edit().putBoolean("donate_mark", false).apply();
    }

    public boolean hasHomeBadge() {
        return prefs.getBoolean("home_badge", false);
    }

    public int getGiftFlag() {
        return prefs.getInt("gift_flag", 0);
    }

    public boolean isWechatGroupPending() {
        // Inverted read that stays true until setWechatGroupShown stores the shown flag.
        return !prefs.getBoolean("wechat_group_shown", false);
    }

    public void setWechatGroupShown() {
        prefs.edit().putBoolean("wechat_group_shown", true).apply();
    }

    public boolean needsForumPublishNotice() {
        return !prefs.getBoolean("forum_publish_notice_shown", false);
    }

    public void markForumPublishNoticeShown() {
        prefs.edit().putBoolean("forum_publish_notice_shown", true).apply();
    }

    public boolean isPushEnabled() {
        // Push is on by default until setPushEnabled(false) is stored.
        return prefs.getBoolean("push_enabled", true);
    }

    public void setPushEnabled(boolean enabled) {
        prefs.edit().putBoolean("push_enabled", enabled).apply();
    }

    // cache

    public int getCacheCleanTime() {
        // Reads 0 until setCacheCleanTime stores a value.
        return prefs.getInt("cache_clean_time", 0);
    }

    public void setCacheCleanTime(int time) {
        prefs.edit().putInt("cache_clean_time", time).apply();
    }

    /** Closes a screen left below the current one (e.g. the checkout page after payment). */
    public void finishActivity(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Serializes with a new ObjectMapper on each call; on any error it logs the stack trace and
     * returns an empty JSON array, so a save never throws.
     */
    private static String toJson(Object value) {
        try {
            return new ObjectMapper().writeValueAsString(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "[]";
        }
    }
}
