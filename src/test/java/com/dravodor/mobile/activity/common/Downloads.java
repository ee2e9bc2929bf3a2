/*
 * Test support for code that downloads files. start sets up FileDownloader as it would be after
 * privacy consent and binds its download service inside the Robolectric process. store puts a file
 * on the image host with a multipart POST. tick and settle advance the paused main looper so the
 * downloader's callbacks are delivered. A test calls start before any download and settle before
 * it ends.
 */
package com.dravodor.mobile.activity.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.file.SdkInitUtil;

/** What the app's downloads need in a test: the downloader started (as after the privacy consent; a download
 * before FileDownloader.setup breaks FileDownloader for the rest of the JVM) and a file on the image host. */
public final class Downloads {

    private Downloads() {
    }

    /** FileDownloader as after the privacy consent, its download service bound in this process. */
    public static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This runs only when an earlier test already set up the downloader and bound its service;
        // the first test in the JVM skips it.
        if (FileDownloadHelper.getAppContext() != null && FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().unBindService(); // the service an earlier test bound
        }
        SdkInitUtil.init(app);
        // In one process the service and the app share the snapshot flow; the service takes it over on
        // creation, so the app's receiver of an earlier test is put back.
        Field receiver = MessageSnapshotFlow.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        // The app's receiver is saved before the service is created. It is null when no earlier
        // test set one, and then nothing is restored.
        Object appReceiver = receiver.get(MessageSnapshotFlow.getImpl());
        // The service is created in-process and its binder taken from onBind; that binder is what
        // bindService will hand back to the app.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent());
        if (appReceiver != null) {
            MessageSnapshotFlow.getImpl().setReceiver((MessageSnapshotFlow.MessageReceiver) appReceiver);
        }
        // With this mapping, a bindService call for that component connects straight to the
        // in-process service instead of looking for another process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    /** Stores a file under key on the image host, as a Qiniu form upload does. */
    public static void store(String key, byte[] content) throws Exception {
        // The multipart body is written by hand: a key part, then a file part, separated by
        // boundary XyZ and closed by --XyZ--.
        HttpURLConnection c = (HttpURLConnection) new URL("http://upload.qiniup.com/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key
                    + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"f\"\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response is what makes the request complete, so the file is stored before
        // the method returns.
        c.getInputStream().readAllBytes();
    }

    /** Lets the downloader's delayed main-thread messages run (the main looper's clock is paused). */
    public static boolean tick() {
        // Advances the paused main looper by 50 ms and runs every message due by then. It returns
        // true so it can sit inside a waitFor condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /**
     * Lets the downloader deliver its last callbacks before the test ends: messages left on the main
     * looper at its reset would leave FileDownloader's message station waiting for them in later tests.
     */
    public static void settle() throws InterruptedException {
        // Ten rounds of 20 ms real sleep let background threads post their messages, and each
        // round's tick then delivers them. In total that is about 200 ms of real time and 500 ms
        // of looper time.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            tick();
        }
    }
}
