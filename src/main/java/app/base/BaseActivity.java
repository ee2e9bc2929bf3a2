package app.base;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.BaseAdapter;

import com.dravodor.mobile.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: a support FragmentActivity with a loading dialog shown while a request
 * runs, the notification manager (screens that show pushed messages cancel their notification),
 * the Rx subscriptions disposed with the screen, and the back button of the title bar.
 */
public class BaseActivity extends FragmentActivity {

    public NotificationManager notificationManager;

    /** The screen's pull-to-refresh view, if it has one; stopRefreshing() completes it. */
    public PullToRefreshBase refreshView;

    /** The screen's list adapter, if it has one. */
    public BaseAdapter adapter;

    private ProgressDialog loadingDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        disposables.clear();
        super.onDestroy();
    }

    /** Called by a screen once its views and first loads are set up. */
    public void afterInit() {
    }

    public void showLoading() {
        showLoading(getString(R.string.core_loading));
    }

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The loading dialog shown while a cart or list entry is changed. */
    public void showCartPopupLoading() {
        showLoading();
    }

    /** Ends a running load: hides the loading dialog and completes the pull-to-refresh. */
    public void stopRefreshing() {
        hideLoading();
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The title bar's back button (android:onClick="back"). */
    public void back(View v) {
        finish();
    }
}
