/*
 * Checks WeixinGuideMallActivity. The open helper loads weixin/index2 with a community image key
 * and two descriptions, then waits for them to appear. Saving succeeds when Downloads holds bytes
 * for the community key and shows the failure toast when it holds none. Each test empties the
 * entry again in finally.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WeixinGuideMallActivityTest {

    /**
     * The response is loaded before sign-in and activity setup, so the first request already sees
     * it; the community_url the caller picks decides whether a download can succeed.
     */
    private static WeixinGuideMallActivity open(BackendServer server, String communityUrl) throws Exception {
        server.load("{\"data\": {\"weixin/index2\": {\"community_url\": \"" + communityUrl + "\", \"mall_url\": \"wx/mall.png\","
                + " \"community_des\": \"Cat lovers\", \"mall_des\": \"Mall deals\"}}}");
        AppHost.signIn();
        Downloads.start();
        WeixinGuideMallActivity activity = Robolectric.buildActivity(WeixinGuideMallActivity.class).setup().get();
        // A non-empty top description shows that the response has been applied.
        AppHost.waitFor(() -> activity.topDescView.getText().length() > 0);
        return activity;
    }

    @Test
    public void groupCodeIsSavedAndWechatScanOpens() throws Exception {
        BackendServer server = AppHost.install();
        try {
            // Bytes are stored under the key passed as community_url, while the mall_url key gets
            // none, so success shows that the community image is the one saved.
            Downloads.store("wx/community.png", new byte[] {1, 2, 3, 4});
            WeixinGuideMallActivity activity = open(server, "wx/community.png");
            assertEquals("Cat lovers", activity.topDescView.getText().toString());
            // community_des fills topDescView and mall_des fills cityDescView.
            assertEquals("Mall deals", activity.cityDescView.getText().toString());
            activity.findViewById(R.id.btn_download).performClick();
            AppHost.waitFor(() -> Downloads.tick() && ShadowToast.getTextOfLatestToast() != null);
            Downloads.settle();
            assertEquals("已跳转至微信扫一扫", ShadowToast.getTextOfLatestToast());
        } finally {
            server.load("{\"data\": {\"weixin/index2\": {}}}");
        }
    }

    @Test
    public void missingGroupCodeFailsToDownload() throws Exception {
        BackendServer server = AppHost.install();
        try {
            // No bytes are stored for wx/none.png, which takes the download down its failure path.
            WeixinGuideMallActivity activity = open(server, "wx/none.png");
            activity.findViewById(R.id.btn_download).performClick();
            AppHost.waitFor(() -> Downloads.tick() && ShadowToast.getTextOfLatestToast() != null);
            Downloads.settle();
            assertEquals("下载失败~", ShadowToast.getTextOfLatestToast());
        } finally {
            server.load("{\"data\": {\"weixin/index2\": {}}}");
        }
    }
}
