/*
 * Shows the adopt home screen: a pull-to-refresh scroll view holding a category view, a list of
 * pets, and buttons that open other screens. onCreateView must call initViews before loadPets,
 * because the request and its callback use the context and views set there. Pages of pets are
 * requested with lastUpdatedTime as the cursor. reload empties the list and sets that cursor back
 * to 0 before asking again. showProgress and dismissProgress share one ProgressDialog field, which
 * dismissProgress sets back to null.
 */
package app.adopt.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;
import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;
import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;
import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;
import com.dravodor.mobile.activity.protect.ProtectMainActivity;
import com.dravodor.mobile.activity.shop.ShopIndexActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;
import com.dravodor.mobile.view.PetIntroCateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.manager.ActivityUtils;
import app.api.ApiClient;
import app.adapter.PetInfoAdapter;
import app.config.AppState;
import app.home.PetTabFragment;
import app.util.StringUtil;

public class AdoptIndexFragment extends Fragment implements View.OnClickListener {
    /**
     * Set to the host Activity in initViews. Callbacks cast it to Activity to reach runOnUiThread.
     */
    public Context context;
    public TextView adoptFbButton;
    public RelativeLayout adoptNumberLayout;
    public TextView adoptNumberText;
    public TextView adoptSendButton;
    public LinearLayout emptyLayout;
    public PageEmptyView emptyView;
    public PetInfoAdapter mAdapter;
    public PetIntroCateView mPetIntroCateView;
    public ExpandableHeightListView mPetListView;
    public PullToRefreshScrollView mPullToRefreshScrollView;

    public UserInfo userInfo;
    /**
     * Paging cursor sent as last_updated_time. It starts at 0, and reload puts it back to 0.
     */
    public int lastUpdatedTime = 0;
    /**
     * Backing list shared with mAdapter. reload clears it in place, so the adapter keeps the same
     * list object.
     */
    public List<PetInfo> pets = new ArrayList();
    /**
     * Null until showProgress creates a dialog, and null again after dismissProgress.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Static entry point so other classes can start the private loadPets with the cursor as it
     * stands.
     */
    public static void triggerLoad(AdoptIndexFragment adoptIndexFragment) {
        adoptIndexFragment.loadPets();
    }

    private void loadCommunityInfo() {
        showProgress("");
        new ApiClient(this.context).postUrl(new HashMap<String, String>(), "http://www.app.example/API/index.php?r=team/communityEnter", new AdoptIndexCallback(this));
    }

    /**
     * Builds the form for one page: the cursor, the city code read from PetTabFragment.cityCode, a
     * fixed type of 1 and, when present, the location. The response goes to PetListCallback.
     */
    private void loadPets() {
        HashMap<String, String> postData = new HashMap<>();
        // The int is posted as text, so a cursor of 0 is sent as "0".
        postData.put("last_updated_time", "" + this.lastUpdatedTime);
        postData.put("city_code", PetTabFragment.cityCode);
        postData.put("type", "1");
        // The coordinates are added together or not at all; a lone latitude or longitude is never
        // sent.
        if (!StringUtil.isEmpty(AppState.latitude) && !StringUtil.isEmpty(AppState.longitude)) {
            postData.put("loc_longitude", AppState.longitude);
            postData.put("loc_latitude", AppState.latitude);
        }
        new ApiClient(this.context).postUrl(postData, "http://www.app.example/API/index.php?r=petBuy/index", new PetListCallback(this));
    }

    /**
     * Any exception from dismiss is swallowed. finally clears the field either way, so the next
     * showProgress builds a new dialog.
     */
    public void dismissProgress() {
        if (this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                this.progressDialog = null;
            }
        }
    }

    /**
     * The list is emptied and the adapter notified before the request, so old rows disappear at
     * once. The cursor goes back to 0, so the request carries last_updated_time 0 instead of the
     * last loaded pet's time.
     */
    public void reload() {
        this.pets.clear();
        this.mAdapter.notifyDataSetChanged();
        this.lastUpdatedTime = 0;
        loadPets();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Routes clicks by view id to the matching screen. The shop screen gets the current city code,
     * the gift screen gets a fixed pack_mark, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_adopt_fb:
                startActivity(new Intent(this.context, AdoptFbSquareActivity.class));
                return;
            case R.id.btn_adopt_send:
                startActivity(new Intent(this.context, AdoptSendSquareActivity.class));
                return;
            case R.id.btn_adopt_shop:
                startActivity(new Intent(this.context, ShopIndexActivity.class).putExtra("city_code", PetTabFragment.cityCode));
                return;
            case R.id.ll_welfare:
                startActivity(new Intent(this.context, ProtectMainActivity.class));
                return;
            case R.id.rl_gift:
                startActivity(new Intent(this.context, MallPackDetailActivity.class).putExtra("pack_mark", "newer_cat"));
                return;
            case R.id.rl_hint:
                startActivity(new Intent(getActivity(), AdoptWeixinActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_adopt_index, container, false);
        initViews(v);
        // Runs every time the view is created, using the cursor's current value. Nothing here
        // clears pets or resets lastUpdatedTime.
        loadPets();
        return v;
    }

    private void initViews(View v) {
        // context must be set first, because the adapter, the category view and later requests all
        // take it.
        this.context = getActivity();
        this.userInfo = YMApplication.getInstance().getUserInfo();
        this.mPullToRefreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.scroll_wrap);
        this.mPetIntroCateView = (PetIntroCateView) v.findViewById(R.id.pcv_category);
        this.adoptNumberLayout = (RelativeLayout) v.findViewById(R.id.rl_adopt_number);
        this.adoptNumberText = (TextView) v.findViewById(R.id.tv_adopt_number);
        this.adoptFbButton = (TextView) v.findViewById(R.id.btn_adopt_fb);
        this.adoptSendButton = (TextView) v.findViewById(R.id.btn_adopt_send);
        this.emptyView = (PageEmptyView) v.findViewById(R.id.pg_view);
        this.emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
        this.adoptFbButton.setOnClickListener(this);
        this.adoptSendButton.setOnClickListener(this);
        v.findViewById(R.id.ll_welfare).setOnClickListener(this);
        v.findViewById(R.id.btn_adopt_shop).setOnClickListener(this);
        this.mPetListView = (ExpandableHeightListView) v.findViewById(R.id.lv_pet);
        this.mPetListView.setExpanded(true);
        // BOTH enables pull-down and pull-up gestures, and PetListRefreshListener handles both.
        this.mPullToRefreshScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        this.mPullToRefreshScrollView.setOnRefreshListener(new PetListRefreshListener(this));
        this.mAdapter = new PetInfoAdapter(this.context, this.pets);
        this.mPetListView.setAdapter(this.mAdapter);
        this.mPetListView.setOnItemClickListener(new PetListItemClickListener(this));
        this.mPetIntroCateView.setData(this.context);
        v.findViewById(R.id.rl_gift).setOnClickListener(this);
        v.findViewById(R.id.rl_hint).setOnClickListener(this);
        // Gift banner: it is shown when the gift flag is 1, then hidden when AppState.giftHidden
        // is 1. The hiding check runs second, so it wins. With neither flag set, the layout's own
        // visibility stays.
        if (ActivityUtils.getInstance().getGiftFlag() == 1) {
            v.findViewById(R.id.rl_gift).setVisibility(View.VISIBLE);
        }
        if (AppState.giftHidden == 1) {
            v.findViewById(R.id.rl_gift).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null or empty message. The dialog is built only once and its message is
     * set only then, so a later call with different text keeps the first text. Errors from show
     * are swallowed, and the field keeps the dialog.
     */
    public void showProgress(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(getActivity(), 3);
                this.progressDialog.setMessage(message);
            }
            try {
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
