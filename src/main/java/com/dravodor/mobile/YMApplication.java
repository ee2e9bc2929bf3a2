/*
 * onCreate runs before any activity. It publishes the instance and app context, restores the token
 * and user from the ym_user preferences, records the screen size and the cache and download paths,
 * and starts the SDKs only if consent is already stored. After that, setUserInfo, setToken and
 * setImToken write through to the same preferences. The badge counters and the active chat uid
 * live only in memory and reset to 0 on each process start, and refresh asks MainActivity to
 * redraw from them.
 */
package com.dravodor.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;

import app.config.AppConfig;
import app.config.AppState;
import app.file.SdkInitUtil;
import app.manager.ActivityUtils;
import app.util.JsonUtil;

/**
 * The application: keeps the signed-in user (its user_info JSON, the token sent with every request
 * and the IM token) across launches, the unread counters shown as badges, and sets up the
 * directories and the stored settings. The third-party SDKs start here only once the user has
 * agreed to the privacy policy (WelcomeActivity stores the consent and starts them the first time).
 */
public class YMApplication extends Application {

    private static final String PREFS_NAME = "ym_user";

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static YMApplication instance;

    private SharedPreferences prefs;
    private UserInfo userInfo;
    private String token;

    private int notificationCount;
    private int chatUnreadCount;
    private int staffUnreadCount;
    private int couponCount;
    private int activeChatUid;

    public static YMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.appContext = getApplicationContext();

        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        String userJson = prefs.getString("user_info", null);
        if (userJson != null) {
            // Parsed into a fresh UserInfo. With no stored JSON, the user stays null and
            // isLoggedIn is false.
            userInfo = JsonUtil.parseObject(userJson, new UserInfo());
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        AppState.screenWidth = dm.widthPixels;
        AppState.screenHeight = dm.heightPixels;
        AppConfig.screenWidth = dm.widthPixels;

        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is the fallback.
        File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        AppConfig.cacheDirectory = cacheDir.getAbsolutePath();
        File downloadDir = getExternalFilesDir("download") != null
                ? getExternalFilesDir("download") : new File(getFilesDir(), "download");
        // Needed for the internal fallback path; it does nothing if the directory already exists,
        // and its result is ignored.
        downloadDir.mkdirs();
        AppConfig.downloadDirectory = downloadDir.getAbsolutePath();

        ActivityUtils.init(this);
        // ActivityUtils is initialised first because it supplies the stored consent flag read
        // here.
        if (ActivityUtils.getInstance().isPrivacyAccepted()) {
            SdkInitUtil.init(this);
            SdkInitUtil.init();
        }
    }

    // the signed-in user

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Stores the user (null signs out: the user, token and IM token are cleared). */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SharedPreferences.Editor editor = prefs.edit();
        if (userInfo == null) {
            token = "";
            // Signing out also forgets the IM token, which is otherwise only written by
            // setImToken.
            editor.remove("user_info").remove("token").remove("im_token");
        } else {
            try {
                // If serialization fails, the old user_info entry stays in the preferences while
                // the in-memory user has already changed.
                editor.putString("user_info", new ObjectMapper().writeValueAsString(userInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // apply writes asynchronously, but the fields are already updated, so getters see the
        // change at once.
        editor.apply();
    }

    public boolean isLoggedIn() {
        // A stored user with a uid of 0 or below counts as signed out.
        return userInfo != null && userInfo.getUid() > 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        prefs.edit().putString("token", token).apply();
    }

    public void setImToken(String imToken) {
        prefs.edit().putString("im_token", imToken).apply();
    }

    // unread counters (badges on Main and My)

    /** System notices (push type 1). */
    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int count) {
        notificationCount = count;
    }

    /** Private conversations with other users (push type 3). */
    public int getChatUnreadCount() {
        return chatUnreadCount;
    }

    public void setChatUnreadCount(int count) {
        chatUnreadCount = count;
    }

    /** The customer-service chat (push type 2). */
    public int getStaffUnreadCount() {
        return staffUnreadCount;
    }

    public void setStaffUnreadCount(int count) {
        staffUnreadCount = count;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int count) {
        couponCount = count;
    }

    /** The uid of the chat now open (0 = customer service or none). */
    public void setActiveChatUid(int uid) {
        activeChatUid = uid;
    }

    /** Asks the main screen to redraw its badges from the counters. */
    public void refresh() {
        if (MainActivity.instance != null) {
            // With no MainActivity instance, nothing is redrawn; the counters keep their values
            // for the next refresh.
            MainActivity.instance.refreshUi();
        }
    }
}
