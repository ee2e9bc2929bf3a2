/*
 * Robolectric tests that drive the wallet screen against the server reached through AppHost. Each
 * test signs a fresh user in before building WalletActivity, so the activity runs as that user.
 * One test seeds a balance, checks that it is shown and checks that an unknown exchange code is
 * refused. Another checks that an empty code is refused, and the last checks that the log and
 * top-up buttons start their activities.
 */
package com.dravodor.mobile.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsTheBalanceFromTheBackendAndAnUnknownCodeIsRefused() throws Exception {
        UserInfo user = AppHost.signIn();
        // Stores wallet_balance for this user before the activity is built, so its first load
        // already sees 12.5.
        AppHost.post("userInfo/regUpdate", user, "wallet_balance", "12.5");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance arrives asynchronously, so the test polls; startsWith accepts any text after
        // the number.
        AppHost.waitFor(() -> activity.balanceText.getText().toString().startsWith("12.5"));

        activity.exchangeCodeInput.setText("ABC123");
        activity.exchangeButton.performClick();
        // The toast is read right after the click with no waitFor, so this relies on the refusal
        // being shown by the time performClick returns.
        assertEquals("兑换码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyExchangeCodeAsksForOne() throws Exception {
        AppHost.signIn();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        activity.exchangeButton.performClick();
        assertEquals("请填写兑换码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logAndTopUpOpenTheirScreens() throws Exception {
        AppHost.signIn();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        activity.findViewById(R.id.tv_log).performClick();
        assertEquals(WalletLogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.rechargeButton.performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
