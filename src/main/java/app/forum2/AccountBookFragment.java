/*
 * Shows an account book screen with two tabs: a paged list of account entries and per-type
 * statistics for a chosen month, both fetched from the server. loadAccounts and loadStatics post
 * the selected year and month through ApiClient, and the callback classes in this package parse
 * the replies on the UI thread, writing straight into this fragment's public lists, adapters and
 * views. Pull-down reloads both, pull-up appends the next page using lastDateStamp as a cursor,
 * and picking a month resets and reloads both. initViews (run from onCreateView) must come before
 * any load, because the loads use the context and adapters it sets up.
 */
package app.forum2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.note.AccountBookCreateActivity;
import com.dravodor.mobile.bean.AccountBook;
import com.dravodor.mobile.bean.AccountBookStatics;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.AccountBookAdapter;
import app.adapter.AccountBookStaticsAdapter;
import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MonthPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账本部分
 */
public class AccountBookFragment extends Fragment implements View.OnClickListener {
    public TextView dateText, accountText, detailTab, staticsTab;
    public Context context;
    public PullToRefreshScrollView refreshLayout;
    /**
     * Backing list of accountAdapter; AccountListParser appends to it and DeleteResultRunnable
     * removes from it, each then notifying the adapter.
     */
    public List<AccountBook> accounts = new ArrayList<AccountBook>();
    /**
     * lastDateStamp is the paging cursor: 0 asks for the first page, and after each non-empty page
     * it holds the happen date stamp of the last row. year starts at -1 and month at 0 until a
     * month is picked, so the first requests send date_year "-1" and date_month "0".
     */
    public int lastDateStamp = 0, month, year = -1;
    public ExpandableHeightListView accountListView, staticsListView;
    public AccountBookAdapter accountAdapter;
    public RelativeLayout detailLayout, emptyLayout, accountLayout, addButtonLayout;
    /**
     * Backing list of staticsAdapter, replaced as a whole by StaticsParser on each successful
     * statistics reply.
     */
    public List<AccountBookStatics> statics = new ArrayList<AccountBookStatics>();
    public AccountBookStaticsAdapter staticsAdapter;
    /**
     * Set by loadOnce so its first load runs at most once; refreshAll ignores it.
     */
    public boolean loaded = false;

    /**
     * Unconditional reload of both tabs, starting the account list from its first page.
     */
    public void refreshAll() {
        loadAccounts(true);
        loadStatics();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The two tabs share one scroll container, so switching tabs only swaps visibility, tab
        // colours and the allowed pull directions.
        switch (v.getId()) {
            //切换详情
            case R.id.tv_detail:
                this.staticsListView.setVisibility(View.GONE);
                this.detailLayout.setVisibility(View.VISIBLE);
                this.detailTab.setTextColor(getResources().getColor(R.color.main));
                this.staticsTab.setTextColor(getResources().getColor(R.color.font));
                this.addButtonLayout.setVisibility(View.VISIBLE);
                // The detail tab is paged, so both pull-down (reload) and pull-up (next page) are
                // allowed.
                this.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
                break;
            //切换统计
            case R.id.tv_statics:
                this.staticsListView.setVisibility(View.VISIBLE);
                this.detailLayout.setVisibility(View.GONE);
                this.detailTab.setTextColor(getResources().getColor(R.color.font));
                this.staticsTab.setTextColor(getResources().getColor(R.color.main));
                this.addButtonLayout.setVisibility(View.GONE);
                // Statistics are not paged, so only pull-down is allowed and the add button is
                // hidden.
                this.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.rl_create:
                // Opened with no extras, unlike the edit path in AccountItemMenuListener, which
                // passes the entry's aid.
                startActivity(new Intent(this.context, AccountBookCreateActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_book, container, false);
        initViews(view);
        return view;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The adapters are built over the same list instances the parsers later fill, so those lists
     * are only ever cleared and added to, never reassigned.
     */
    private void initViews(View view) {
        this.context = getActivity();
        this.addButtonLayout = (RelativeLayout)view.findViewById(R.id.rl_create);
        this.accountLayout = (RelativeLayout)view.findViewById(R.id.rl_account);
        this.accountText = (TextView)view.findViewById(R.id.tv_account);
        this.detailTab = (TextView)view.findViewById(R.id.tv_detail);
        this.staticsTab = (TextView)view.findViewById(R.id.tv_statics);
        this.dateText = (TextView)view.findViewById(R.id.tv_date);
        this.detailLayout = (RelativeLayout)view.findViewById(R.id.rl_detail);
        this.emptyLayout = (RelativeLayout)view.findViewById(R.id.rl_empty);
        this.addButtonLayout.setOnClickListener(this);
        this.dateText.setOnClickListener(this);
        this.detailTab.setOnClickListener(this);
        this.staticsTab.setOnClickListener(this);
        this.accountAdapter = new AccountBookAdapter(this.context, this.accounts);

        this.staticsAdapter = new AccountBookStaticsAdapter(this.context, this.statics);

        this.refreshLayout = (PullToRefreshScrollView)view.findViewById(R.id.scroll_wrap);
        this.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        // ScrollRefreshListener maps pull-down to a full reload and pull-up to the next page.
        this.refreshLayout.setOnRefreshListener(new ScrollRefreshListener(this));
        this.accountListView = (ExpandableHeightListView)view.findViewById(R.id.lv_account);
        this.accountListView.setAdapter(this.accountAdapter);
        this.accountListView.setExpanded(true);

        this.staticsListView = (ExpandableHeightListView)view.findViewById(R.id.lv_statics);
        this.staticsListView.setAdapter(this.staticsAdapter);
        this.staticsListView.setExpanded(true);
        //长按脚底列表item 显示编辑和删除
        this.accountListView.setOnItemLongClickListener(new AccountLongClickListener(this));

    }


    /**
     * loaded becomes true as soon as the requests are sent, not when they succeed, so a failed
     * first load is not retried by later calls.
     */
    public void loadOnce() {
        if(!loaded) {
            loadAccounts(true);
            loadStatics();
            this.loaded = true;
        }
    }

    private void showDatePicker() {
        MonthPickerDialog dialog = new MonthPickerDialog(this.context, new DatePickListener(this));
        dialog.show();
    }

    /**
     * Statistics are always requested for the whole selected month; the reply is handled by
     * StaticsCallback.
     */
    private void loadStatics() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("date_year", this.year + "");
        params.put("date_month", this.month + "");
        String url = "http://www.petapp.example/API/index.php?r=accountBook/Statistics";
        new ApiClient(this.context).postUrl(params, url, new StaticsCallback(this));
    }

    private void showDeleteDialog(int accountId, int position) {
        // The row position travels with the id through DeleteConfirmListener and DeleteCallback so
        // that a successful delete can remove the row locally.
        ConfirmDialog dialog = new ConfirmDialog(this.context, new DeleteConfirmListener(this, accountId, position));
        dialog.setTitleText("确定删除此记录？", View.VISIBLE);
        dialog.show();
    }

    /**
     * With isRefresh true the list is emptied at once and the cursor reset to 0, which also makes
     * AccountListParser treat the reply as a first page. With false the cursor is kept: if the
     * last row had stamp 1500000000, the request sends last_date_stamp "1500000000".
     */
    private void loadAccounts(boolean isRefresh) {
        if(isRefresh) {
            this.accounts.clear();
            this.accountAdapter.notifyDataSetChanged();
            this.lastDateStamp = 0;
        }
        String url = "http://www.petapp.example/API/index.php?r=accountBook/index";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("last_date_stamp", this.lastDateStamp + "");
        params.put("date_year", this.year + "");
        params.put("date_month", this.month + "");
        new ApiClient(this.context).postUrl(params, url, new AccountListCallback(this));
    }

    /**
     * Only the aid is sent; the position rides in DeleteCallback for the local removal.
     */
    private void requestDelete(int accountId, int position) {
        String url = "http://www.petapp.example/API/index.php?r=accountBook/delete";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", accountId + "");
        new ApiClient(this.context).postUrl(params, url, new DeleteCallback(this, position));
    }


    /**
     * Static entry points let the listener and callback classes in this package reach the private
     * methods.
     */
    public static void promptDelete(AccountBookFragment fragment, int accountId, int position) {
        fragment.showDeleteDialog(accountId, position);

    }

    public static void reloadAccounts(AccountBookFragment fragment, boolean isRefresh) {
        fragment.loadAccounts(isRefresh);
    }

    public static void deleteAccount(AccountBookFragment fragment, int accountId, int position) {
        fragment.requestDelete(accountId, position);
    }


    public static void reloadStatics(AccountBookFragment fragment) {
        fragment.loadStatics();
    }
}
