/*
 * Tests where the splash screen leads, depending on the stored user. With no user it goes to
 * welcome; with a signed-in user whose gender is set it goes to main; while gender is 0 it goes to
 * registration info. It also checks that starting leaves the clipboard alone. The last test shows
 * that a request made with an unknown token clears the stored user and sends the app back to
 * welcome. nextAfterSplash drives the splash, so each test prepares YMApplication before calling
 * it.
 */
package com.dravodor.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.auth.RegInfoActivity;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.dravodor.mobile.activity.common.WelcomeActivity;
import com.dravodor.mobile.activity.setting.UserBlackListActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets 2 s of scheduled main-looper time pass so that a delayed start from the splash has
        // run. Without it, getNextStartedActivity would return null and the next line would throw.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensWelcomeWithoutUser() {
        AppHost.install();
        assertEquals(WelcomeActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void startLeavesTheClipboardAlone() {
        AppHost.install();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip is set before the splash runs and read back afterwards; its text must be
        // unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "my note"));
        nextAfterSplash();
        assertEquals("my note", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void splashOpensMainForARegisteredUser() throws Exception {
        AppHost.signIn();
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void splashOpensRegistrationWhileGenderIsUnset() throws Exception {
        UserInfo user = AppHost.signIn();
        // signIn leaves gender 1. Storing the user again with gender 0 is what sends the splash to
        // registration.
        user.setGender(0);
        YMApplication.getInstance().setUserInfo(user);
        assertEquals(RegInfoActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void invalidSessionClearsTheUserAndGoesBackToTheStart() throws Exception {
        AppHost.signIn();
        // An unknown token makes the next authenticated request fail. The blacklist screen serves
        // as a screen that sends such a request on start.
        YMApplication.getInstance().setToken("no-such-token");
        Activity screen = Robolectric.buildActivity(UserBlackListActivity.class).setup().get();
        // peek leaves the intent recorded, so the get below can still take it.
        AppHost.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(YMApplication.getInstance().getUserInfo());
    }
}
