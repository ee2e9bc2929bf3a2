/*
 * Tests payouts for a foster home owner. FosterMyWithdrawActivity requests a withdrawal to an
 * entered account, and FosterMyWdListActivity lists withdrawals with pull-down and pull-up
 * refresh. The open helper creates the user's home through foster/update, puts it in
 * AppState.fosterInfo, and waits for the balance. The tests cover a withdrawal that then appears
 * first in the list, a pull-up on an empty list that reports no more data, a missing account
 * refused before anything starts, and an offline pull-down. After that pull-down, the list view
 * and its adapter must agree on the row count.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.foster.task.WithdrawListRefreshListener;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class FosterMyWithdrawActivityTest {

    /** The withdraw page as my home's dashboard opens it (my home in AppState, as the families list leaves it). */
    private FosterMyWithdrawActivity open() throws Exception {
        UserInfo user = AppHost.signIn();
        // foster_info is read as a raw JSON string and parsed by JsonUtil, so AppState holds the
        // home as the server stored it.
        String home = AppHost.post("foster/update", user, "name", "My home", "city_code", "0998").getJSONObject("data").getString("foster_info");
        AppState.fosterInfo = JsonUtil.parseObject(home, new FosterInfo());
        FosterMyWithdrawActivity activity = Robolectric.buildActivity(FosterMyWithdrawActivity.class).setup().get();
        AppHost.waitFor(() -> activity.money != null); // the balance's answer (its wrap_show starts visible)
        return activity;
    }

    @Test
    public void aWithdrawalToAlipayShowsInMyWithdrawals() throws Exception {
        FosterMyWithdrawActivity activity = open();
        activity.accountInput.setText("lilei@example.com");
        activity.accountNameInput.setText("Li Lei");
        activity.findViewById(R.id.btn_withdraw).performClick();
        // Finishing goes together with starting the withdrawal list, whose intent is then built
        // into a real activity.
        AppHost.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FosterMyWdListActivity.class.getName(), next.getComponent().getClassName());

        FosterMyWdListActivity list = Robolectric.buildActivity(FosterMyWdListActivity.class, next).setup().get();
        // The new withdrawal must be the first item, matched by the account that was typed in.
        AppHost.waitFor(() -> list.withdraws.size() > 0);
        assertEquals("lilei@example.com", list.withdraws.get(0).getPay_account());
    }

    @Test
    public void pullingUpAnEmptyListOfWithdrawalsAsksAgain() throws Exception {
        AppHost.signIn();
        FosterMyWdListActivity list = Robolectric.buildActivity(FosterMyWdListActivity.class).setup().get();
        // The first load of an empty list shows one toast; the pull-up must then add the
        // no_more_data toast.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1); // no withdrawals yet
        // The listener is called directly with the pull-to-refresh view, since no real gesture
        // takes place.
        new WithdrawListRefreshListener(list).onPullUpToRefresh(list.listView);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(list.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlipayAccountIsNeeded() throws Exception {
        FosterMyWithdrawActivity activity = open();
        activity.accountInput.setText("");
        activity.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleWithdrawals() throws Exception {
        UserInfo user = AppHost.signIn();
        // A zero-amount withdrawal stored beforehand makes the list non-empty, so a failed
        // pull-down has earlier rows to deal with.
        AppHost.post("withdraw/create", user, "account", "hanmei@example.com", "account_name", "Han Mei", "money", "0", "shop_type", "1");
        FosterMyWdListActivity list = Robolectric.buildActivity(FosterMyWdListActivity.class).setup().get();
        // The inner ListView is taken before loading, so the same instance is checked after the
        // failed refresh.
        ListView rows = list.listView.getRefreshableView();
        AppHost.waitFor(() -> !list.withdraws.isEmpty());
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            new WithdrawListRefreshListener(list).onPullDownToRefresh(list.listView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // The ListView's count must equal its adapter's count, showing the view was told of any
        // change to the data during the failure.
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
    }
}
