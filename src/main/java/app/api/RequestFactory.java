package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dravodor.mobile.YMApplication;

import h.D;
import h.P;

import java.util.HashMap;
import java.util.Map;

/**
 * <br>类描述:请求工厂基类
 */
public class RequestFactory {

    // 获取app的当前版本号
    public String getAppVersion(Context context) {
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

    public P buildRequest(String url, HashMap<String, String> params, Context context) {
        if (YMApplication.d().h() != null && !YMApplication.d().h().equals("")) {
            params.put("token", YMApplication.d().h());
        }
        if (YMApplication.d().i() != null) {
            params.put("uid", "" + YMApplication.d().i().getUid());
        }
        params.put("appVersion", getAppVersion(context));

        D.a_2 formBody = new D.a_2();
        if (params != null & params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBody.a(entry.getKey(), entry.getValue());
            }
        }
        P request = new P.a_2().b(url).c(formBody.a()).a();

        String paramStr = "&";
        if (params != null & params.size() > 0) {
            int i = 0;
            int len = params.size();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the session token is not written to the log
                String value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
                paramStr += entry.getKey() + "=" + value;
                if (++i != len) {
                    paramStr += "&";
                }
            }
        }

        Log.i("postUrl", "网络请求URL：" + url + paramStr);
        return request;
    }
}
