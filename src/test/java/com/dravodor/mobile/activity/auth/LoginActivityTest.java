package com.dravodor.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void smsLoginOfANewUserGoesOnToRegistration() throws Exception {
        BackendServer server = AppHost.install();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = AppHost.newPhone();
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.btn_code_send).performClick();
        AppHost.waitFor(() -> server.lastSmsCode(phone) != null);

        activity.verifyCodeInput.setText(server.lastSmsCode(phone));
        activity.findViewById(R.id.ll_privacy).performClick();
        activity.findViewById(R.id.btn_register).performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegInfoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(YMApplication.getInstance().getToken());
        assertEquals(activity.userInfo.getUid(), YMApplication.getInstance().getUserInfo().getUid());
    }
}
