/*
 * Tests the screen that binds a phone to a third-party account. It is opened with third_uid and
 * third_platform extras. A successful bind is proven by logging in afterwards with the same
 * third_uid, not only by the screen's navigation.
 */
package com.dravodor.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {

    /**
     * Platform 0 is passed along with the given third-party uid; the screen reads both from the
     * intent.
     */
    private static LoginBindActivity open(String thirdUid) {
        Intent intent = new Intent().putExtra("third_uid", thirdUid).putExtra("third_platform", 0);
        return Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
    }

    @Test
    public void bindingAPhoneLetsTheWechatAccountLogIn() throws Exception {
        BackendServer server = AppHost.install();
        String thirdUid = "wx" + AppHost.newPhone();
        LoginBindActivity activity = open(thirdUid);
        String phone = AppHost.newPhone();
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.btn_code_send).performClick();
        // Waits for the stub to record the code sent to this phone, so the test can type the real
        // code.
        AppHost.waitFor(() -> server.lastSmsCode(phone) != null);
        activity.verifyCodeInput.setText(server.lastSmsCode(phone));
        activity.findViewById(R.id.btn_register).performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        assertEquals(RegInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the bind, a loginByThird call with the same uid must return code 1000. This proves
        // the binding was stored on the server.
        assertEquals(1000, AppHost.post("user/loginByThird", null, "third_uid", thirdUid).getInt("return_code"));
    }

    @Test
    public void emptyCodeIsRefused() {
        AppHost.install();
        // Any third-party uid works here, since the empty code is refused before any request is
        // made.
        LoginBindActivity activity = open("wx1");
        activity.phoneInput.setText(AppHost.newPhone());
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals(activity.getString(R.string.verfiy_code_not_empty), ShadowToast.getTextOfLatestToast());
        // The hidden loading dialog confirms no bind request started.
        assertFalse(activity.loadingDialog.isShowing());
    }
}
