/*
 * Checks WeixinGuideActivity against the stubbed backend. It shows the group description from
 * setting/weixinGroup, saves the group image through Downloads and then starts the com.tencent.mm
 * package. When no image is configured it reports failure, and its search row opens
 * UserSearchActivity.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WeixinGuideActivityTest {

    @Test
    public void groupCodeIsSavedAndWechatScanOpens() throws Exception {
        BackendServer server = AppHost.install();
        // The finally block resets this entry to empty, which the test that expects no group code
        // depends on.
        server.load("{\"data\": {\"setting/weixinGroup\": {\"weixin_img\": \"wx/official.png\", \"top_des\": \"Official group\"}}}");
        try {
            // The stored key equals weixin_img, so the download has bytes to save.
            Downloads.store("wx/official.png", new byte[] {5, 6, 7});
            AppHost.signIn();
            Downloads.start();
            WeixinGuideActivity activity = Robolectric.buildActivity(WeixinGuideActivity.class).setup().get();
            // A non-empty description shows that the setting response has been applied.
            AppHost.waitFor(() -> activity.descView.getText().length() > 0);
            assertEquals("Official group", activity.descView.getText().toString());
            activity.findViewById(R.id.btn_download).performClick();
            // Each check calls Downloads.tick so queued downloads move forward until a toast
            // appears; settle runs only after the wait.
            AppHost.waitFor(() -> Downloads.tick() && ShadowToast.getTextOfLatestToast() != null);
            Downloads.settle();
            assertEquals("已跳转至微信扫一扫", ShadowToast.getTextOfLatestToast());
            Intent wechat = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        } finally {
            server.load("{\"data\": {\"setting/weixinGroup\": {}}}");
        }
    }

    @Test
    public void savingWhileNoGroupCodeIsSetFails() throws Exception {
        AppHost.signIn();
        Downloads.start();
        WeixinGuideActivity activity = Robolectric.buildActivity(WeixinGuideActivity.class).setup().get();
        // Waits until the latest dialog has closed, so the tap lands on a screen that has finished
        // loading.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btn_download).performClick();
        AppHost.waitFor(() -> Downloads.tick() && ShadowToast.getTextOfLatestToast() != null);
        Downloads.settle();
        assertEquals("下载失败~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchRowOpensPeopleSearch() throws Exception {
        AppHost.signIn();
        WeixinGuideActivity activity = Robolectric.buildActivity(WeixinGuideActivity.class).setup().get();
        activity.findViewById(R.id.rl_search).performClick();
        assertEquals(UserSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
