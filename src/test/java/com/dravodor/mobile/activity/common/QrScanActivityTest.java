/*
 * Follows a scanned QR code from the home tab's scan button to what MainActivity does with the
 * result. The scan helper answers the started QrScanActivity with is_scan and content, so each
 * test only chooses the content and checks where main goes next: a product, a page, or an
 * invalid-code toast. The last test runs QrScanActivity itself and picks an album image that holds
 * no code.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {

    /** Main's scan button, and the scanner's answer with the code's content. */
    private static MainActivity scan(String content) throws Exception {
        AppHost.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> true);
        main.findViewById(R.id.main_tab_home_wrap).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.btn_scan) != null);
        main.findViewById(R.id.btn_scan).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // The scan button must start QrScanActivity, and the same intent is reused below as the
        // request that the result answers.
        assertEquals(QrScanActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("is_scan", true).putExtra("content", content));
        return main;
    }

    @Test
    public void productCodeOpensTheProduct() throws Exception {
        // A code with type=1 and id=7 is expected to open ProductDetailActivity with pid 7.
        MainActivity main = scan("https://www.app-server.example/qr?type=1&id=7");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("pid", 0));
    }

    @Test
    public void articleCodeOpensThePageWithItsBody() throws Exception {
        // This page record has no page_mark, so the id 18002 in the scanned code is the only thing
        // linking the scan to the page.
        AppHost.install().load("{\"records\": {\"page\": [{\"page_id\": 18002,"
                + " \"detail_list\": [{\"did\": 1, \"type\": 0, \"content\": \"Vaccines\"}]}]}}");
        MainActivity main = scan("https://www.app-server.example/qr?type=6&id=18002");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The page screen is built from the intent main actually started, so it sees exactly the
        // extras main passed.
        PageDetailActivity page = Robolectric.buildActivity(PageDetailActivity.class, next).setup().get();
        AppHost.waitFor(() -> page.details.size() == 1);
        assertEquals("Vaccines", page.details.get(0).getContent());
    }

    @Test
    public void foreignCodeIsReportedInvalid() throws Exception {
        // Content that is not a link is rejected with a toast that repeats it after " = ".
        scan("hello");
        assertEquals("无效二维码 = hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foreignLinkWithAWordForIdIsReportedInvalid() throws Exception {
        // A link to another host whose id is a word is rejected the same way, and the whole link
        // is repeated in the toast.
        scan("https://shop.example/item?id=abc");
        assertEquals("无效二维码 = https://shop.example/item?id=abc", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumImageWithoutCodeFails() throws Exception {
        AppHost.signIn();
        // Both permissions are granted up front so that setup does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        // Reuses the photo-picking helper from AdoptDutyCreateActivityTest on the gallery row.
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.rl_gallery));
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        // A failed decode shows the failure toast but leaves the scanner open.
        assertFalse(activity.isFinishing());
    }
}
