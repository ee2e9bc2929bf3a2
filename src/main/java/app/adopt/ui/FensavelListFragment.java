package app.adopt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.breeder.BreederApplyIntroActivity;
import com.dravodor.mobile.activity.breeder.BreederMainActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.BreederAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fensavel index showing the breeder list and either the apply entry or the manage entry, depending
 * on the user.
 */
public class FensavelListFragment extends Fragment implements View.OnClickListener {
    public BreederAdapter adapter;
    public RelativeLayout applyLayout;
    public Context context;
    public ExpandableHeightListView breederList;
    public List<BreederInfo> breeders = new ArrayList();
    public RelativeLayout manageLayout;
    public PullToRefreshScrollView refreshLayout;
    public UserInfo user;

    /**
     * clearOld decides whether the new results replace the current list or are appended to it.
     */
    public static void reloadBreeders(FensavelListFragment fensavelListFragment, boolean clearOld) {
        fensavelListFragment.fetchBreeders(clearOld);
    }

    private void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fensavel_apply:
                startActivity(new Intent(this.context, BreederApplyIntroActivity.class));
                return;
            case R.id.rl_manange:
                startActivity(new Intent(this.context, BreederMainActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_fensavel_index_new, viewGroup, false);
        initViews(inflate);
        // The first load clears the list; the views and context must be set before the request so
        // the callbacks have a target.
        fetchBreeders(true);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void refreshList(final FensavelListFragment fensavelListFragment) {
        fensavelListFragment.refreshAdapter();
    }

    private void initViews(View rootView) {
        this.context = getActivity();
        this.user = YMApplication.getInstance().getUserInfo();
        this.refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap);
        // Sets the pull mode of the refresh layout.
        this.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.refreshLayout.setOnRefreshListener(new FensavelListRefreshListener(this));
        this.breederList = (ExpandableHeightListView) rootView.findViewById(R.id.lv_breeder);
        this.manageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_manange);
        this.applyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fensavel_apply);
        // Exactly one of the two entries becomes visible; both are assumed hidden in the layout.
        if (this.user.getIs_breeder() == 1) {
            this.manageLayout.setVisibility(View.VISIBLE);
        } else {
            this.applyLayout.setVisibility(View.VISIBLE);
        }
        this.breederList.setExpanded(true);
        this.manageLayout.setOnClickListener(this);
        this.applyLayout.setOnClickListener(this);
        // The adapter holds the breeders list itself, so fetchBreeders clears it in place and the
        // parser appends to it.
        this.adapter = new BreederAdapter(this.context, this.breeders);
        this.breederList.setAdapter(this.adapter);
        this.breederList.setOnItemClickListener(new FensavelItemClickListener(this));
    }

    private void fetchBreeders(boolean clearOld) {
        if (clearOld) {
            // The list is cleared before the request, so it stays empty until a response arrives
            // and is not restored if the request fails.
            this.breeders.clear();
            refreshAdapter();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // No parameters are sent, so every call asks for the same list.
        new ApiClient(this.context).postUrl(hashMap, "http://www.shop.example/API/index.php?r=fensavel/index", new FensavelListCallback(this));
    }
}
