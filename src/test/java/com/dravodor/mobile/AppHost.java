package com.dravodor.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.JsonUtil;
import app.util.PhotoHelper;
import backend.stub.BackendServer;

/**
 * What a device and the network give the app under Robolectric: the installed package's signature and
 * the backend (the stand-in in stubs/backend, which the hosts file of the test JVM puts on this machine).
 */
public final class AppHost {

    private static final String API = "http://www.app-server.example/API/index.php?r=";

    private AppHost() {
    }

    /** Signs the installed package, as an installed APK is, and makes sure the backend answers. */
    public static BackendServer install() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature("0123456789abcdef")};
        // A device's storage stays where it is for the app's life; each test here has its own, so what
        // the app and the file provider keep of it from an earlier test is pointed at this test's.
        PhotoHelper.appDir = Environment.getExternalStorageDirectory().getPath() + "/PetHome";
        // One app process runs at a time on a device: the unread polling of an earlier test's main screen stops.
        if (MainActivity.instance != null) {
            MainActivity.instance.timer.cancel();
        }
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            return BackendServer.startOrJoin(0, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone number no other test has used in this JVM run. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /**
     * Signs a new user in as LoginActivity leaves one (user, token and IM token in YMApplication),
     * with the backend's SMS login; gender 1, so the app goes on to its main screen.
     */
    public static UserInfo signIn() throws Exception {
        BackendServer server = install();
        String phone = newPhone();
        post("sms/loginVerify", null, "telphone", phone);
        JSONObject data = new JSONObject(post("user/loginBySms", null,
                "telphone", phone, "code", server.lastSmsCode(phone)).getString("data"));
        YMApplication app = YMApplication.getInstance();
        app.setToken(data.getString("token"));
        app.setImToken(data.getString("im_token"));
        UserInfo user = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
        post("userInfo/regUpdate", user, "gender", "1", "nickname", "user" + user.getUid());
        user.setGender(1);
        app.setUserInfo(user);
        return user;
    }

    /** Posts a form to an API route as the app does (token and uid of the user, if any); the whole answer. */
    public static JSONObject post(String route, UserInfo user, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        if (user != null) {
            form.append("uid=").append(user.getUid()).append("&token=")
                    .append(URLEncoder.encode(YMApplication.getInstance().getToken(), "UTF-8"));
        }
        for (int i = 0; i < fields.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(API + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    /** Runs the main looper, and lets the app's requests come back, until the condition holds (30 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Takes the phone off the network until the returned handle is closed: every connection of the app
     * goes to a port where nothing answers, so each request fails as with no network.
     */
    public static AutoCloseable offline() {
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(BackendServer.ADDRESS, 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return () -> ProxySelector.setDefault(network);
    }

    /**
     * Until the returned handle is closed, the app's first connection to host (e.g. the upload-token host)
     * finds no network, as offline() leaves it; every other connection goes through.
     */
    public static AutoCloseable failFirst(String host) {
        ProxySelector network = ProxySelector.getDefault();
        AtomicBoolean failed = new AtomicBoolean();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost().equals(host) && failed.compareAndSet(false, true)) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(BackendServer.ADDRESS, 1)));
                }
                return network.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return () -> ProxySelector.setDefault(network);
    }

    /**
     * The ids of the layouts' views on screen under root that take a tap but show nothing to press: no
     * word, no hint, no image. Lists and views without an id (rows, banner pages) show what the backend holds.
     */
    public static List<String> blankControls(View root) {
        List<String> blank = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE || root instanceof AdapterView) return blank;
        if (root.isClickable() && root.getId() != View.NO_ID && !showsSomething(root)) {
            blank.add(root.getResources().getResourceEntryName(root.getId()));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) blank.addAll(blankControls(((ViewGroup) root).getChildAt(i)));
        }
        return blank;
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
