/*
 * Robolectric tests of the account book tab on the main screen: booking an expense and seeing the
 * totals and statistics, a delete or refresh that fails offline, and an empty book. Entries are
 * seeded straight through the backend API before the screen opens. Each failure test counts toasts
 * before going offline, so it waits for exactly the new ones.
 */
package app.forum2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.note.AccountBookCreateActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.format.PriceFormatter;
import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountBookFragmentTest {

    /**
     * Reaches the fragment as a user does, through the home tab of the main screen and then its
     * account tab; the fragment is read from the home fragment after the tap.
     */
    private AccountBookFragment book(MainActivity main) throws Exception {
        HomeFragment home = ForumIndexFragmentTest.home(main);
        home.getView().findViewById(R.id.wrap_tab_account).performClick();
        return home.accountFragment;
    }

    @Test
    public void anExpenseIsBookedAndCounted() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("accountBook/create", user, "type", "2", "expense", "30", "date_year", "2026", "date_month", "1", "date_day", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountBookFragment book = book(main);
        // The entry list and the statistics load separately, so the test waits for each to hold
        // the seeded entry before adding another.
        AppHost.waitFor(() -> book.accounts.size() == 1 && book.statics.size() == 1);

        book.addButtonLayout.performClick();
        AccountBookCreateActivity create = Robolectric.buildActivity(AccountBookCreateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        create.expenseEdit.setText("10");
        create.findViewById(R.id.ll_type).performClick();
        ((app.ui.dialog.CategoryDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        create.publishButton.performClick();
        // Publishing finishes the create screen and reloads the book; a second statistics row
        // shows the new entry was counted apart from the seeded one, and the total is 30 plus 10,
        // formatted from 40.0.
        AppHost.waitFor(() -> create.isFinishing() && book.accounts.size() == 2 && book.statics.size() == 2);
        assertEquals(PriceFormatter.format(40.0), book.accountText.getText().toString());
        book.staticsTab.performClick();
        assertEquals(View.VISIBLE, book.staticsListView.getVisibility());
    }

    @Test
    public void aDeleteThatCannotBeSentSaysSo() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("accountBook/create", user, "type", "2", "expense", "30", "date_year", "2026", "date_month", "1", "date_day", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountBookFragment book = book(main);
        AppHost.waitFor(() -> book.accounts.size() == 1);
        // The long-click listener is called directly on row 0 to open that entry's action dialog.
        book.accountListView.getOnItemLongClickListener().onItemLongClick(book.accountListView, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        int toasts = ShadowToast.shownToastCount();
        // Only the confirming tap runs offline, so the delete request fails while the dialog
        // itself opened normally; closing the handle restores the network.
        try (AutoCloseable offline = AppHost.offline()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(main.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A delete that never reached the backend leaves the seeded entry in the list.
        assertEquals(1, book.accounts.size());
    }

    @Test
    public void anEmptyBookShowsTheEmptyView() throws Exception {
        AppHost.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountBookFragment book = book(main);
        // Waiting for the total text as well as the empty view means the totals request has
        // returned, so 0.0 is compared against loaded text.
        AppHost.waitFor(() -> book.emptyLayout.getVisibility() == View.VISIBLE && book.accountText.length() > 0);
        assertEquals(PriceFormatter.format(0.0), book.accountText.getText().toString());
    }

    @Test
    public void aFailedPullUpSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountBookFragment book = book(main);
        AppHost.waitFor(() -> book.emptyLayout.getVisibility() == View.VISIBLE);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            book.refreshLayout.setRefreshing(false);
            // The pull-up listener is invoked directly, without a gesture, so the next-page load
            // runs while offline.
            new ScrollRefreshListener(book).onPullUpToRefresh(book.refreshLayout);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(main.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(book.refreshLayout.isRefreshing());
    }

    @Test
    public void aFailedPullDownSaysSoForTheListAndTheStatistics() throws Exception {
        AppHost.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountBookFragment book = book(main);
        AppHost.waitFor(() -> book.emptyLayout.getVisibility() == View.VISIBLE && book.accountText.length() > 0);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            new ScrollRefreshListener(book).onPullDownToRefresh(book.refreshLayout);
            // A pull-down reloads both the list and the statistics, and each failed request shows
            // its own toast, hence exactly two more.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(main.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }
}
