/*
 * Shows the profile of one parent pet chosen by the "pid" intent extra. onCreate wires the views
 * and requests parentInfo with that id, passing a ParentInfoResponseCallback bound to this
 * activity. populateViews, reachable from outside through the static repopulateViews, copies the
 * parent field into the text and image views. A pull from the top sends the same request again
 * through reloadParentInfo, and taps on the batch grid go to LanradexParentItemClickListener.
 */
package com.dravodor.mobile.activity.lanradex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandGridView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.lanradex.listeners.LanradexParentRefreshListener;
import app.lanradex.listeners.LanradexParentItemClickListener;
import app.lanradex.listeners.ParentInfoResponseCallback;
import app.adapter.ParentProfileBatchAdapter;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanradexParentActivity extends BaseActivity implements View.OnClickListener{

    public Context context;
    public TextView titleView;

    public ImageView bannerView;

    public TextView breederNameView;
    public TextView speciesView;
    public TextView birthView;
    public ImageView genderView;
    public TextView statusView;
    public ImageView detailImageOneView;
    public ImageView detailImageTwoView;

    /**
     * Read from the "pid" extra in initViews; 0 when the extra is absent, and sent to the server
     * as is.
     */
    public int petId;
    /**
     * Must be set before populateViews runs, because every step there reads from it.
     */
    public PetParent parent;

    public PullToRefreshScrollView scrollView;
    public ExpandGridView batchGrid;
    public ParentProfileBatchAdapter batchAdapter;
    /**
     * Backing list for the batch grid adapter created in initViews.
     */
    public List<PetBatch> batchList = new ArrayList<>();

    /**
     * Static bridge to the private request so the refresh listener can reload the profile.
     */
    public static void reloadParentInfo(LanradexParentActivity activity){
        activity.requestParentInfo();
    }

    private void initViews(){
        context = this;
        petId = getIntent().getIntExtra("pid", 0);
        titleView = (TextView)findViewById(R.id.tv_title);
        breederNameView = (TextView)findViewById(R.id.tv_breeder_name);
        speciesView = (TextView)findViewById(R.id.tv_parent_species);
        bannerView = (ImageView)findViewById(R.id.iv_banner);
        birthView = (TextView)findViewById(R.id.tv_parent_birth);
        genderView = (ImageView)findViewById(R.id.iv_gender);
        statusView = (TextView)findViewById(R.id.tv_status);
        detailImageOneView = (ImageView)findViewById(R.id.iv_one);
        detailImageTwoView = (ImageView)findViewById(R.id.iv_two);

        batchGrid = (ExpandGridView)findViewById(R.id.eg_batch);
        batchAdapter = new ParentProfileBatchAdapter(context, batchList);
        batchGrid.setAdapter(batchAdapter);

        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        // PULL_FROM_START allows only a pull-down; a pull reloads the whole profile.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new LanradexParentRefreshListener(this));

        batchGrid.setOnItemClickListener(new LanradexParentItemClickListener(this));

        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanradex_parent);
        initViews();

        requestParentInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestParentInfo(){
        HashMap<String, String> params = new HashMap<String, String>();
        // e.g. petId 57 is posted as "57".
        params.put("pid", ""+petId);
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/parentInfo", new ParentInfoResponseCallback(this));
    }


    /**
     * Static bridge so code outside the class can fill the views after parent has been set.
     */
    public static void repopulateViews(LanradexParentActivity activity){
        activity.populateViews();
    }

    /**
     * Requires parent to be non-null; the title and the breeder name view both show
     * parent.getName().
     */
    private void populateViews(){
        // title
        titleView.setText(parent.getName());

        // The banner is loaded from the raw image URL, while the two detail images use thumbnail
        // URLs.
        Glide.with(context).load(ImageUrls.rawImageUrl(parent.getCover_image())).into(bannerView);

        // 猫舍信息
        breederNameView.setText(parent.getName());

        // 品种
        speciesView.setText(parent.getSpecies_name());

        // 出生日期
        birthView.setText(parent.getBirthday());

        // 公母
        if(parent.getGender() == 1){
            // Only gender 1 shows the male icon; any other value, 0 included, shows the female
            // icon.
            genderView.setImageResource(R.drawable.ic_cat_male);
        }else{
            genderView.setImageResource(R.drawable.ic_cat_female);
        }

        // 详情1
        if(!StringUtil.isEmpty(parent.getDetail_image_one())){
            // Loaded only when the value is non-empty; otherwise the image view keeps what it
            // showed before.
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(parent.getDetail_image_one()))
                    .into(detailImageOneView);
        }

        // 详情2
        if(!StringUtil.isEmpty(parent.getDetail_image_two())){
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(parent.getDetail_image_two()))
                    .into(detailImageTwoView);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }
}
