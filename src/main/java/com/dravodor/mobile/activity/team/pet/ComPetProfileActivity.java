/*
 * Shows one pet's profile, identified by the "pid" extra. It shows a banner of the cover and other
 * photos, labelled fields, and a paged list of forum posts about the pet. Profile and posts are
 * requested in parallel on create. Their callbacks come back through the static wrappers to bind
 * the data, and pull-to-refresh can reload from either end. A touch listener on the scroll view
 * swaps between two header layouts once the scroll offset crosses 200dp. Adopt and publish buttons
 * hand off to a contact dialog or the post editor.
 */
package com.dravodor.mobile.activity.team.pet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.bean.CommunityPet;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.youth.banner.Banner;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.base.BaseActivity;
import app.team.pet.ForumPostResponseCallback;
import app.team.pet.PetLikeChangeListener;
import app.team.pet.PetPostClickListener;
import app.team.pet.PetProfilePhotoClickListener;
import app.team.pet.PetProfileRefreshListener;
import app.team.pet.PetProfileResponseCallback;
import app.team.pet.PetWeixinCopyCallback;
import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.ui.dialog.OptionDialog;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComPetProfileActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public PullToRefreshScrollView scrollView;

    public TextView titleView;
    public TextView nameView;
    public TextView genderView;
    public TextView statusView;
    public TextView birthView;
    public TextView sterilizeView;
    public TextView appearanceView;
    public TextView dispositionView;
    public TextView locationView;
    public TextView otherView;

    public RelativeLayout headerLayout;
    public RelativeLayout backSimLayout;

    public TextView adoptButton;
    public TextView publishButton;

    public Banner banner;

    public int petId = 0;
    public CommunityPet pet;

    public List<ForumPost> posts = new ArrayList<>();
    public ForumPostAdapter postAdapter;
    public ExpandableHeightListView postList;
    /**
     * Paging cursor sent as "last_id"; it is 0 for a first load, and loadPosts(true) resets it.
     */
    public int lastPostId = 0;

    /**
     * Lookup tables for coded fields. Status and gender are 1-based, so status 2 reads
     * statusNames[1], while the sterilize flag is 0-based.
     */
    public String[] genderNames = new String[]{"公", "母", "未知"};
    public String[] sterilizeNames = new String[]{"未绝育", "已绝育"};
    public String[] statusNames = new String[]{"在社区", "已领养", "失踪", "死亡"};

    /**
     * Records which header branch the touch listener last applied, so the views are only toggled
     * when the scroll offset crosses the threshold.
     */
    public boolean headerVisible = true;

    private void initViews(){

        context = this;

        ActivityUtils.init(this);

        petId = getIntent().getIntExtra("pid", 0);

        // A missing "pid" shows an error toast and closes the screen.
        if(petId == 0){

            UiUtil.showToast(context, "参数错误");
            finish();
        }

        banner = (Banner) findViewById(R.id.wg_banner);

        titleView = (TextView) findViewById(R.id.tv_page_title);
        nameView = (TextView) findViewById(R.id.tv_name);
        genderView = (TextView) findViewById(R.id.tv_gender);
        statusView = (TextView) findViewById(R.id.tv_status);
        birthView = (TextView) findViewById(R.id.tv_birth);
        sterilizeView = (TextView) findViewById(R.id.tv_sterilize);
        nameView = (TextView) findViewById(R.id.tv_name);
        appearanceView = (TextView) findViewById(R.id.tv_appearance);
        dispositionView = (TextView) findViewById(R.id.tv_disposition);
        locationView = (TextView) findViewById(R.id.tv_location);
        otherView = (TextView) findViewById(R.id.tv_other);
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        publishButton = (TextView)findViewById(R.id.btn_publish);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        adoptButton = (TextView) findViewById(R.id.btn_adopt);

        UiUtil.setViewHeightRatio(context, banner, 1, 0.75);

        backSimLayout = (RelativeLayout) findViewById(R.id.rl_back_sim);

        // Posts are shown with their category info hidden, and like changes go to
        // PetLikeChangeListener.
        postAdapter = new ForumPostAdapter(context, posts, true, new PetLikeChangeListener(this));
        postAdapter.setHideCatInfo();
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new PetPostClickListener(this));

        //BUTTON BIND
        adoptButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);

        // The touch listener goes on the inner scroll view itself, and Mode.BOTH allows pulling at
        // both the top and the bottom.
        scrollView.getRefreshableView().setOnTouchListener(new HeaderTouchListener());
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetProfileRefreshListener(this));
    }

    private void loadPetProfile(){

        HashMap<String, String> params = new HashMap<>();
        params.put("pid", petId+"");

        ApiClient server = new ApiClient(context);
        server.postUrl(params, "http://www.appserver.example/API/index.php?r=community/petProfile", new PetProfileResponseCallback(this));
    }

    /**
     * A first load clears the list and the cursor before requesting, so stale posts never mix with
     * a fresh page.
     */
    private void loadPosts(boolean first){

        if(first){

            lastPostId = 0;
            posts.clear();
            postAdapter.notifyDataSetChanged();
        }

        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(context);

        params.put("last_id", lastPostId+"");
        params.put("pid", petId+"");
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=community/petInfoPost", new ForumPostResponseCallback(this));
    }

    private void bindPetProfile(List<NodeFile> files){

        // The bottom bar appears only for status 1, and within it the adopt button appears only
        // when there is a sender contact to copy.
        if(pet.getStatus() == 1){

            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);

            if(!StringUtil.isEmpty(pet.getSender_weixin())){

                adoptButton.setVisibility(View.VISIBLE);
            }
        }

        headerLayout.setFocusable(true);
        headerLayout.setFocusableInTouchMode(true);
        headerLayout.requestFocus();

        nameView.setText(pet.getName());
        titleView.setText(pet.getName());

        // Status must be 1 to 4, gender 1 to 3 and the sterilize flag 0 or 1, or these array
        // lookups throw.
        statusView.setText(statusNames[pet.getStatus()-1]);

        genderView.setText(genderNames[pet.getGender()-1]);
        birthView.setText(pet.getBirthday());
        sterilizeView.setText(sterilizeNames[pet.getIs_sterilize()]);

        appearanceView.setText(pet.getAppearance());
        dispositionView.setText(pet.getDisposition());

        otherView.setText(pet.getOther());
        locationView.setText(pet.getLocation());

        // The whole "other" row is hidden when its text is empty.
        if(StringUtil.isEmpty(pet.getOther())){
            findViewById(R.id.ll_other).setVisibility(View.GONE);
        }

        // The cover image always comes first, so file i appears at banner position i + 1.
        List<String> images = new ArrayList<>();
        images.add(ImageUrls.url4v3(pet.getCover_image()));

        for(int i=0; i<files.size(); i++){

            images.add(ImageUrls.url4v3(files.get(i).getFile_url()));
        }

        banner.setImages(images);

        banner.setVisibility(View.VISIBLE);

        banner.setImageLoader(new BannerImageLoader());

        // Autoplay advances one image every 2000 ms.
        banner.setDelayTime(2000);

        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        banner.start();

        //click event
        banner.setOnBannerClickListener(new PetProfilePhotoClickListener(this, files));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btn_adopt:

                // Shows the sender's contact in a dialog, and PetWeixinCopyCallback handles the
                // copy action.
                OptionDialog odialog = (OptionDialog) OptionDialog.weixinSenderDialog(context, pet.getSender_weixin(), new PetWeixinCopyCallback(this));
                odialog.show();

                break;

            case R.id.btn_publish:

                Intent intent = new Intent(context, TeamPostPubActivity.class);
                // Opens the post editor pre-filled for this pet, using the pet's own pid and tid
                // as loaded rather than the intent extra.
                intent.putExtra("from_pet", true).putExtra("pid", pet.getPid()).putExtra("tid", pet.getTid()).putExtra("pet_name", pet.getName());
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_profile);

        initViews();
        loadPetProfile();
        loadPosts(true);
    }

    public static void loadPetProfileFor(ComPetProfileActivity activity){
        activity.loadPetProfile();
    }

    public static void bindPetProfileFor(ComPetProfileActivity activity, List<NodeFile> files){
        activity.bindPetProfile(files);
    }

    public static void loadPostsFor(ComPetProfileActivity activity, boolean first){
        activity.loadPosts(first);
    }


    /**
     * Runs on every touch of the inner scroll view and compares its vertical offset against 200dp
     * converted to pixels.
     */
    private class HeaderTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch(motionEvent.getAction()){

                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:

                    if(view.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {

                        if(!headerVisible){

                            headerLayout.setVisibility(View.GONE);
                            backSimLayout.setVisibility(View.VISIBLE);

                            headerVisible = true;
                        }

                    }else{

                        if(headerVisible){

                            headerLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.GONE);

                            headerVisible = false;
                        }
                    }

                    break;
            }

            // Returning false leaves the event unconsumed, so scrolling and pull-to-refresh keep
            // working.
            return false;
        }
    }
}
