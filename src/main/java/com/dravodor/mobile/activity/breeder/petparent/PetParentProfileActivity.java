/*
 * Shows one parent pet's profile: a banner of its cover and photos, its name and info tag, and a
 * grid of pets. The load is posted with the "pid" extra. ProfileLoadCallback hands the result back
 * through the static displayProfile bridge, which fills the views from the petParent field and the
 * photo list. A touch listener on the scrolling content switches between the full header and a
 * small back bar at a fixed scroll depth. Pull-to-refresh is handled by ProfileRefreshListener.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.ExpandGridView;
import com.youth.banner.Banner;

import app.base.BaseActivity;
import app.breeder.petparent.handlers.PhotoClickListener;
import app.breeder.petparent.handlers.ProfileLoadCallback;
import app.breeder.petparent.handlers.ProfileRefreshListener;
import app.adapter.BreederPetGridAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetParentProfileActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public Banner banner;
    public ExpandGridView gridView;
    public List<PetInfo> pets = new ArrayList<>();
    public TextView nameText,descriptionText,pageTitleText;
    public PullToRefreshScrollView scrollView;
    public BreederPetGridAdapter gridAdapter;
    /**
     * Overwritten from the "pid" extra in initViews before loadProfile posts it.
     */
    public int parentId = 1;
    public RelativeLayout headerBar,backBar;
    /**
     * True while the scroll is above the threshold and the back bar is showing. It lets the bars
     * change only when the threshold is crossed, not on every move event.
     */
    public boolean headerVisible = true;
    public CatInfoTag infoTag;
    public PetParent petParent;

    // 供回调类调用：显示已载入的亲本信息
    public static void displayProfile(PetParentProfileActivity activity, List list) {
        // Lets the handler classes reach the private showProfile on this instance.
        activity.showProfile(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petparent_profile);
        initViews();
        loadProfile();
    }

    // 加载亲本详情
    private void loadProfile() {
        HashMap<String,String> params = new HashMap<>();
        params.put("pid",parentId + "");
        new ApiClient(context).postUrl(params, "http://www.breeder-api.example/API/index.php?r=breeder/petParentProfile",new ProfileLoadCallback(this));
    }

    /**
     * 滚动到一定距离切换显示小标题栏
     */
    private class TitleScrollListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // Only move events are checked, so the state is updated while
                            // dragging, from the current scroll offset.
                            int distTop = view.getScrollY();
                            // The threshold is 200dp converted to pixels. For example, at 3 pixels
                            // per dp it is 600 pixels, so a scrollY of 599 shows the back bar and
                            // 600 shows the header.
                            int h = DensityUtil.dpToPx(context,200.0f);
                            if(distTop<h){
                                if(!headerVisible){
                                    headerBar.setVisibility(View.GONE);
                                    backBar.setVisibility(View.VISIBLE);
                                    headerVisible = true;
                                }
                            } else{
                                if(headerVisible){
                                    headerBar.setVisibility(View.VISIBLE);
                                    backBar.setVisibility(View.GONE);
                                    headerVisible = false;
                                }
                            }
                            break;
                        default:
                            break;
                    }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls and
            // refreshes normally.
            return false;
            }
        }

    private void initViews(){
        context = this;
        ActivityUtils.init(this);
        parentId = getIntent().getIntExtra("pid",0);
        // A missing or zero pid shows an error message and asks the activity to finish.
        if(parentId==0){
            UiUtil.showToast(context, "参数错误");
            finish();
        }
        banner = findViewById(R.id.wg_banner);
        pageTitleText = findViewById(R.id.tv_page_title);
        nameText = findViewById(R.id.tv_name);
        descriptionText = findViewById(R.id.tv_description);
        headerBar = findViewById(R.id.rl_header);
        scrollView = findViewById(R.id.scroll_wrap);
        gridView = findViewById(R.id.lv_gridview);
        infoTag = findViewById(R.id.cv_info_tag);

        // The adapter shares the pets list, so filling that list and calling notifyDataSetChanged
        // is how the grid is updated.
        gridAdapter = new BreederPetGridAdapter(context,pets);
        gridView.setAdapter(gridAdapter);

        UiUtil.setViewHeightRatio(context,banner,1,0.75);

        backBar = findViewById(R.id.rl_back_sim);

        // The listener is attached to the inner scrolling view, because getScrollY is read from
        // it.
        scrollView.getRefreshableView().setOnTouchListener(new TitleScrollListener());
        scrollView.setOnRefreshListener(new ProfileRefreshListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    // 显示亲本信息
    private void showProfile(List<NodeFile> photos) {
        headerBar.setFocusable(true);
        headerBar.setFocusableInTouchMode(true);
        headerBar.requestFocus();
        // Requires petParent, and any pets, to be set before this bridge is called, because the
        // grid, tag, name and cover all read them here.
        gridAdapter.notifyDataSetChanged();
        infoTag.setData(petParent);
        nameText.setText(petParent.getName());
        // init banner
        List<String> bannerImages = new ArrayList<>();
        // The cover is always the first banner image, followed by the photos in order. For
        // example, three photos give four slides.
        bannerImages.add(ImageUrls.url4v3(petParent.getCover_image()));
        for(int i=0; i<photos.size(); i++){
            bannerImages.add(ImageUrls.url4v3(photos.get(i).getFile_url()));
        }
        // 配置并启动轮播图
        banner.setImages(bannerImages);
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        banner.start();
        // The click handler receives only the photo list, while the banner's slides start with the
        // cover.
        banner.setOnBannerClickListener(new PhotoClickListener(this, photos));
    }

}
