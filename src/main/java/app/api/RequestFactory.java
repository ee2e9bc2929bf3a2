/*
 * Builds the POST requests that ApiClient sends. It adds the session token, the user id and the
 * app version to the caller's parameter map, encodes every entry as a form body, and logs the URL
 * with the parameters appended. The map is changed in place, so the added keys remain in it after
 * the call.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dravodor.mobile.YMApplication;

import okhttp3.FormBody;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * <br>类描述:请求工厂基类
 */
public class RequestFactory {

    // 获取app的当前版本号
    public String getAppVersion(Context context) {
        // If the package lookup fails, this stays empty, so appVersion is sent as an empty value.
        String versionCode = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public Request buildRequest(String url, HashMap<String, String> params, Context context) {
        // The token is added only when it is non-null and non-empty. The uid is added only when a
        // user object is present.
        if (YMApplication.getInstance().getToken() != null && !YMApplication.getInstance().getToken().equals("")) {
            params.put("token", YMApplication.getInstance().getToken());
        }
        if (YMApplication.getInstance().getUserInfo() != null) {
            params.put("uid", "" + YMApplication.getInstance().getUserInfo().getUid());
        }
        params.put("appVersion", getAppVersion(context));

        // The form fields follow the HashMap's iteration order, which is not the order the keys
        // were put.
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null & params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBody.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(formBody.build()).build();

        // For the log, the text starts with "&" and puts "&" between entries. For example, {a=1,
        // b=2} gives "&a=1&b=2", which is appended directly after the URL.
        String paramStr = "&";
        if (params != null & params.size() > 0) {
            int i = 0;
            int len = params.size();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the session token is not written to the log
                String value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
                paramStr += entry.getKey() + "=" + value;
                // i counts the entries written so far, and the separator is skipped after the last
                // one.
                if (++i != len) {
                    paramStr += "&";
                }
            }
        }

        Log.i("postUrl", "网络请求URL：" + url + paramStr);
        return request;
    }
}
