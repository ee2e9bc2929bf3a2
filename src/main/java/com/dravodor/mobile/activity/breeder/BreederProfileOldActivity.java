/*
 * Shows a breeder's profile: a photo banner, avatar, name, location, species and a grid of pets.
 * onCreate reads the breeder id from the intent's "bid" extra in initViews, then loadProfile posts
 * it to the server with BreederProfileCallback as the handler. That callback reaches renderProfile
 * through bindProfile and passes the photo list. renderProfile reads breederInfo and only notifies
 * the grid adapter, so breederInfo and pets must already be set when it runs. A touch listener on
 * the scroll content swaps the full header for a simple back bar depending on scroll distance, and
 * headerHidden tracks which one is shown.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandGridView;
import com.youth.banner.Banner;

import com.bumptech.glide.Glide;
import app.breeder.callback.BreederPhotoClickListener;
import app.breeder.callback.BreederProfileCallback;
import app.breeder.callback.BreederProfileRefreshListener;
import app.base.BaseActivity;
import app.adapter.BreederPetGridAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.util.DensityUtil;
import app.util.Navigator;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederProfileOldActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Null until the profile reply is handled. onClick ignores taps while it is null.
     */
    public BreederInfo breederInfo;
    /**
     * 0 means no id was supplied, and initViews treats that as an error.
     */
    public int breederId = 0;
    public Context context;
    public Banner banner;
    public TextView nameView;
    public CircleImageView avatarView;
    public com.dravodor.mobile.view.ExpandGridView petGridView;
    public BreederPetGridAdapter petAdapter;

    /**
     * The backing list for petAdapter. renderProfile only calls notifyDataSetChanged, so this list
     * must already hold the new pets when it runs.
     */
    public List<PetInfo> pets = new ArrayList<>();
    public TextView topAddressView;
    public LinearLayout addressLayout;
    public RelativeLayout headerLayout;
    /**
     * True means the header is hidden and the back bar is shown. TouchHandler changes visibility
     * only when the scroll position crosses its threshold against this flag, not on every move
     * event.
     */
    public boolean headerHidden = true;
    public PullToRefreshScrollView scrollView;
    public TextView addressView;
    public RelativeLayout backSimLayout;
    public TextView pageTitleView;
    public TextView speciesView;


    // Gives the profile callback access to renderProfile().
    public static void bindProfile(BreederProfileOldActivity bac, List<NodeFile> photos) {
        bac.renderProfile(photos);
    }


    private void loadProfile() {
        HashMap<String, String> param = new HashMap<String, String>();
        // Uses the same "bid" key under which the id arrived in the intent.
        param.put("bid", "" + breederId);
        ApiClient client = new ApiClient(this.context);
        client.postUrl(param, "http://www.backend.example/API/index.php?r=breeder/profile", new BreederProfileCallback(this));
    }


    private void initViews() {
        context = this;
        ActivityUtils.init(this);

        // 参数获取
        breederId = getIntent().getIntExtra("bid", 0);
        if (breederId == 0) {
            UiUtil.showToast(context, "参数错误");
            finish();
        }
        // 顶部
        banner = (Banner)findViewById(R.id.wg_banner);
        pageTitleView = (TextView)findViewById(R.id.tv_page_title);
        nameView = (TextView) findViewById(R.id.tv_name);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        topAddressView = (TextView)findViewById(R.id.tv_top_address);
        addressLayout = (LinearLayout)findViewById(R.id.ll_address);
        headerLayout = (RelativeLayout)findViewById(R.id.rl_header);
        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        petGridView = (ExpandGridView)findViewById(R.id.lv_gridview);
        speciesView = (TextView)findViewById(R.id.tv_species);


        // GridView
        petAdapter = new BreederPetGridAdapter(context, pets);
        petGridView.setAdapter(petAdapter);

        // 事件
        avatarView.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        UiUtil.setViewHeightRatio(context, banner, 1, 0.75);

        addressView = (TextView)findViewById(R.id.tv_address);
        backSimLayout = (RelativeLayout)findViewById(R.id.rl_back_sim);
        // The listener sits on the inner refreshable ScrollView, whose getScrollY is the real
        // content offset that TouchHandler compares.
        scrollView.getRefreshableView().setOnTouchListener(new TouchHandler());
        scrollView.setOnRefreshListener(new BreederProfileRefreshListener(this));
    }
    @Override
    public void onClick(View v) {
        // Both targets need breederInfo fields, so taps before the profile loads do nothing.
        if (breederInfo == null) {
            return;
        }
        int icId = v.getId();
        if (icId == R.id.iv_avatar) {
            Navigator.openProfile(context, breederInfo.getUid());
        } else if (icId == R.id.ll_address) {
            // Opens the map with the breeder's name as the label, passing longitude before
            // latitude.
            Navigator.openMapShow(context, breederInfo.getName(), breederInfo.getLoc_longitude(), breederInfo.getLoc_latitude());
        }
    }

    /**
     * 滚动条滑动监听器
     */
    private class TouchHandler implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_MOVE changes anything, so the header state follows finger drags. It is
            // not re-checked while a fling continues after the finger lifts.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The threshold is DensityUtil.dpToPx(context, 200f). If that returns 600,
                    // scrollY 450 hides the header and shows the back bar, while scrollY 700 shows
                    // the header and hides the back bar.
                    if(v.getScrollY() < DensityUtil.dpToPx(context, 200f)){
                        if(!headerHidden){
                            headerLayout.setVisibility(View.GONE);
                            backSimLayout.setVisibility(View.VISIBLE);
                            headerHidden = true;
                        }
                    }else{
                        if(headerHidden){
                            headerLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.GONE);
                            headerHidden = false;
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls and
            // pull-to-refresh still works.
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_profile_old);
        // initViews sets context and the id that loadProfile sends, so it must run before the
        // request.
        initViews();
        loadProfile();
    }

    /**
     * Requires breederInfo to be set and photos to be non-null. An empty photo list still shows
     * and starts the banner, with no images.
     */
    private void renderProfile(List<NodeFile> photos) {
        // 头像
        Glide.with(context).load(ImageUrls.avatarUrlForUid(breederInfo.getUid())).into(avatarView);
        topAddressView.setText(breederInfo.getLoc_city_name() + " " + breederInfo.getLoc_address());
        // 品种
        speciesView.setText(breederInfo.getSpecies_des());
        // 切换焦点
        headerLayout.setFocusable(true);
        headerLayout.setFocusableInTouchMode(true);
        headerLayout.requestFocus();
        // 刷新GridView
        petAdapter.notifyDataSetChanged();
        // 昵称
        nameView.setText(breederInfo.getName());

        List<String> bannerUrls = new ArrayList<>();
        // URLs are built in the same order as photos, so banner position i matches photos.get(i),
        // which the click listener receives.
        for (int i = 0; i < photos.size(); i++) {
            bannerUrls.add(ImageUrls.url4v3(photos.get(i).getFile_url()));
        }
        banner.setImages(bannerUrls);
        banner.setVisibility(View.VISIBLE);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        // Slides change every 2000 ms with autoplay on.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        // start comes after the images, loader and style are set, so the banner is built with all
        // of them.
        banner.start();
        banner.setOnBannerClickListener(new BreederPhotoClickListener(this, photos));
    }

}
