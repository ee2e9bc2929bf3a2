/*
 * The two init methods share the static appContext and must run in order. init() returns without
 * doing anything until init(Context) has stored a context.
 */
package app.file;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.message.PushAgent;

/**
 * Starts the third-party SDKs. Called only once the user has agreed to the privacy policy
 * (YMApplication at launch when the consent is stored, WelcomeActivity right after the consent):
 * init(Context) keeps the application context and sets up the file downloader, init() starts the
 * push service with that context.
 */
public class SdkInitUtil {

    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept instead of the caller's, so the static field does not
        // hold on to an activity.
        appContext = context.getApplicationContext();
        FileDownloader.setup(appContext);
    }

    public static void init() {
        if (appContext == null) {
            return;
        }
        PushAgent.getInstance(appContext);
    }
}
