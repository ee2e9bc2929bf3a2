/*
 * Exercises the settings screen: logout and account deactivation, WeChat bind and unbind driven
 * through the screen's authListener, the push switch, cache clearing and the version check. It
 * also covers MainActivity's forced update. open() signs in and waits for the bind status text,
 * which the screen fills from its own request. Version tests load a canned setting/version or
 * setting/heartBeat answer into the backend stub and load an empty answer again in finally, so
 * later tests get the default. Logout and deactivation both have to end at SplashActivity with the
 * user cleared.
 */
package com.dravodor.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.common.Downloads;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.manager.ActivityUtils;
import app.ui.dialog.ConfirmDialog;
import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Template for the update answer: version_latest is 999 and %d fills version_lowest. 0 gives
     * an update the screen offers with a confirm dialog, while 999 gives one that MainActivity
     * forces.
     */
    private static final String UPDATE = "{\"android_update\": {\"version_latest\": 999, \"version_lowest\": %d,"
            + " \"update_des\": \"Faster\", \"download_url\": \"http://static.appsite.example/app.apk\"}}";

    private static SettingActivity open() throws Exception {
        AppHost.signIn();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The bind status text stays empty until the screen's first request answers, so waiting on
        // it means the screen has loaded.
        AppHost.waitFor(() -> activity.bindStatusView.getText().length() > 0);
        return activity;
    }

    /**
     * Casts the latest dialog; callers invoke it right after the click that shows it, so repeated
     * calls read the same dialog.
     */
    private static ConfirmDialog confirm() {
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Shared end check for leaving the account. The user is cleared asynchronously, so it waits
     * for getUserInfo() to turn null. It then requires the next start to be SplashActivity with
     * FLAG_ACTIVITY_CLEAR_TOP set.
     */
    private static void assertBackAtTheStart(SettingActivity activity) throws Exception {
        AppHost.waitFor(() -> YMApplication.getInstance().getUserInfo() == null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void logoutClearsTheUserAndGoesBackToTheStart() throws Exception {
        SettingActivity activity = open();
        activity.logoutButton.performClick();
        assertBackAtTheStart(activity);
    }

    @Test
    public void deactivatingTheAccountAfterConfirmGoesBackToTheStart() throws Exception {
        SettingActivity activity = open();
        activity.logoffButton.performClick();
        // Deactivation asks for confirmation first, unlike logout above.
        assertEquals("是否确定注销账户？", confirm().titleView.getText().toString());
        confirm().confirmButton.performClick();
        assertBackAtTheStart(activity);
    }

    /**
     * Builds a second settings screen without signing in again, so it reads the current user's
     * binding back from the backend. Waiting for the given status text checks that the change was
     * stored.
     */
    private static SettingActivity reopen(String bindStatus) throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.waitFor(() -> bindStatus.equals(activity.bindStatusView.getText().toString()));
        return activity;
    }

    @Test
    public void wechatBindingAndUnbindingLastInReopenedSettings() throws Exception {
        SettingActivity activity = open();
        // Calls the auth listener as a finished WeChat login would, with a uid built from
        // newPhone() so each run binds a new WeChat id.
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("uid", "wx" + AppHost.newPhone()));
        // bindState turns 1 once the bind request succeeds.
        AppHost.waitFor(() -> activity.bindState == 1);
        SettingActivity bound = reopen("已绑定");
        bound.wxBindRow.performClick();
        // Tapping the row while bound asks to unbind, and confirming sends the unbind.
        confirm().confirmButton.performClick();
        AppHost.waitFor(() -> bound.bindState == 0);
        assertEquals("未绑定", bound.bindStatusView.getText().toString());
        reopen("未绑定");
    }

    @Test
    public void aWechatBindOrUnbindThatCannotBeSentSaysSo() throws Exception {
        SettingActivity activity = open();
        String wx = "wx" + AppHost.newPhone();
        // Counts the toasts shown so far, so each wait below can tell a new toast from earlier
        // ones.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("uid", wx));
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A failed bind leaves bindState at 0, so the same uid is bound right after while online.
        assertEquals(0, activity.bindState);
        activity.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("uid", wx));
        AppHost.waitFor(() -> activity.bindState == 1);
        activity.wxBindRow.performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            // Three toasts since the count: the offline bind's error, the second bind's own toast,
            // then the unbind's error.
            confirm().confirmButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 3); // after the bind's own
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failed unbind keeps the account bound.
        assertEquals(1, activity.bindState);
    }

    @Test
    public void cancelledWechatAuthLeavesTheAccountUnbound() throws Exception {
        SettingActivity activity = open();
        assertEquals("未绑定", activity.bindStatusView.getText().toString());
        // Tapping the row while unbound starts WeChat authorisation; here it ends cancelled at
        // once, with the cancel toast and bindState still 0.
        activity.wxBindRow.performClick();
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.bindState);
    }

    @Test
    public void pushIsTurnedOffAfterConfirm() throws Exception {
        SettingActivity activity = open();
        assertEquals("已开启", activity.pushStatusView.getText().toString());
        activity.pushRow.performClick();
        assertEquals("确定要关闭推送功能？", confirm().titleView.getText().toString());
        confirm().confirmButton.performClick();
        // Confirming turns pushEnabled off and switches the label to the off text within the
        // click, without waiting.
        assertFalse(activity.pushEnabled);
        assertEquals("已关闭", activity.pushStatusView.getText().toString());
        // Push is switched back on in finally, even when an assert fails, so later tests find it
        // on.
        try {
            // A new screen reads the stored push setting, so it opens already showing off.
            SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertEquals("已关闭", reopened.pushStatusView.getText().toString());
        } finally {
            ActivityUtils.getInstance().setPushEnabled(true); // the settings outlast a test in this JVM
        }
    }

    @Test
    public void clearingTheCacheIsConfirmed() throws Exception {
        SettingActivity activity = open();
        // Cache clearing completes within the click, so the toast is read without waiting.
        activity.cacheRow.performClick();
        assertEquals("缓存清理完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadStarts() throws Exception {
        BackendServer server = AppHost.install();
        // Version lowest 0: the newer version is offered, not forced.
        server.load("{\"data\": {\"setting/version\": " + String.format(UPDATE, 0) + "}}");
        try {
            SettingActivity activity = open();
            // Prepares the download: four bytes stored under app.apk, the file name at the end of
            // download_url.
            Downloads.start();
            Downloads.store("app.apk", new byte[] {80, 75, 3, 4});
            activity.versionRow.performClick();
            // The offer dialog appears after the version request, so the wait is on its type.
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            assertEquals("Faster", confirm().contentView.getText().toString());
            confirm().confirmButton.performClick();
            // Confirming starts the download with an alert dialog showing.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            File apk = new File(AppConfig.cacheDirectory + "/update.apk");
            // Downloads.tick() moves the download along; the wait ends once update.apk in the
            // cache directory holds all four stored bytes.
            AppHost.waitFor(() -> Downloads.tick() && apk.length() == 4);
            Downloads.settle();
            assertNull(shadowOf(activity).getNextStartedActivity()); // not signed as the app is: not installed
        } finally {
            // Replaces the canned answer with an empty one, even when the test fails.
            server.load("{\"data\": {\"setting/version\": {}}}");
        }
    }

    @Test
    public void latestVersionSaysSo() throws Exception {
        BackendServer server = AppHost.install();
        // version_latest 0 is not newer than the installed build, so the check ends with the
        // up-to-date toast.
        server.load("{\"data\": {\"setting/version\": {\"android_update\": {\"version_latest\": 0}}}}");
        try {
            SettingActivity activity = open();
            activity.versionRow.performClick();
            AppHost.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.load("{\"data\": {\"setting/version\": {}}}");
        }
    }

    @Test
    public void aVersionCheckThatCannotBeSentSaysSo() throws Exception {
        SettingActivity activity = open();
        // The screen loaded online; only the version request runs offline.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.versionRow.performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainForcesTheUpdateBelowTheLowestVersion() throws Exception {
        BackendServer server = AppHost.install();
        // The heartbeat answer MainActivity receives carries version_lowest 999, so the update is
        // forced.
        server.load("{\"data\": {\"setting/heartBeat\": " + String.format(UPDATE, 999) + "}}");
        try {
            AppHost.signIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            // The forced dialog's title is the update_force_des string.
            assertEquals(main.getString(R.string.update_force_des), confirm().titleView.getText().toString());
            // Cancelling a forced update sends the app back to SplashActivity.
            confirm().cancelButton.performClick();
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.load("{\"data\": {\"setting/heartBeat\": {}}}");
        }
    }
}
