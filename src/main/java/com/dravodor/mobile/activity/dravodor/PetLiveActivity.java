/*
 * Plays a pet live stream muted and lets the user open a popup listing the room's pets. onCreate
 * reads the room id, positions the video view, posts the room info request, then sets player
 * options and the error listener. room and pets are filled outside this class. startPlaybackFrom
 * then either sets the stream URL and starts playback, or closes the screen when the room's status
 * is 0. The enlarge button rotates the video 90 degrees and recentres it, and the lifecycle
 * methods pause, restart and release the player.
 */
package com.dravodor.mobile.activity.dravodor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetLiveRoom;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.config.AppConfig;
import app.config.AppState;
import app.consult.share.PetListPopup;
import app.pet.actions.LiveRequestCallback;
import app.pet.actions.PetLiveDismissListener;
import app.pet.actions.PetLiveErrorListener;
import app.util.UiUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 页面描述：直播播放界面
 */
public class PetLiveActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "VideoPlayerActivity";

    /**
     * Stays false in this class, so configPlayer always takes the non-live branches and sets the
     * cache dir and start position.
     */
    public boolean mIsLiveStreaming = false;
    public PLVideoTextureView mVideoView;
    public ImageView largeIcon;
    public TextView petNumView;
    public RelativeLayout cartLayout;

    public PetLiveRoom room;
    public List<PetInfo> pets;
    public Context context;
    public int roomId;
    /**
     * With mCache true and a non-live stream, cache-dir is set to AppConfig.cacheDirectory.
     */
    public boolean mCache = true;
    /**
     * Toggled by the enlarge button; updateVideoLayout reads it to pick the margin formula.
     */
    public boolean isLandScape = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_live);
        initViews();
        loadRoomInfo();
        // Options and the error listener are set here, while the stream path is set only later in
        // startPlayback.
        configPlayer();
        setPlayError();
        UiUtil.setStatusBar(this, "#000000",false);
    }

    private void loadRoomInfo(){
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("lid", "" + roomId);
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=liveRoom/infoPet", new LiveRequestCallback(this));
    }

    /**
     * Centres the video vertically in displayHeight, taking displayWidth as the width. Portrait height
     * is width*9/16: with 1080 and 1920, top margin is (1920-607)/2 = 656.
     */
    private void updateVideoLayout(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if(!isLandScape) {
            layoutParams.setMargins(0, (AppState.displayHeight - AppState.displayWidth * 9 / 16) / 2, 0, 0);
        }else{
            layoutParams.setMargins(0, (AppState.displayHeight - AppState.displayWidth * 16 / 9) / 2, 0, 0);
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    private void setPlayError(){
        mVideoView.setOnErrorListener(errorListener);
    }

    private void configPlayer(){
        int mCodecType = getIntent().getIntExtra("mediaCodec", 0);
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", mCodecType);
        options.setInteger("live-streaming", mIsLiveStreaming ? 1 : 0);
        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        options.setInteger("log-level", disableLog ? 5 : 0);
        if (!mIsLiveStreaming && mCache) {
            options.setString("cache-dir", AppConfig.cacheDirectory);
        }

        if (!mIsLiveStreaming) {
            int startPos = getIntent().getIntExtra("start-pos", 0);
            // The start-pos extra is in seconds and is converted to milliseconds, so 30 becomes
            // 30000.
            options.setInteger("start-position", startPos * 1000);
        }

        boolean vCallback = getIntent().getBooleanExtra("video-data-callback", false);
        if (vCallback) {
            options.setInteger("video-data-callback", 1);
        }
        boolean aCallback = getIntent().getBooleanExtra("audio-data-callback", false);
        if (aCallback) {
            options.setInteger("audio-data-callback", 1);
        }

        mVideoView.setAVOptions(options);
    }
    /**
     * As a field initializer, this runs at construction, before onCreate, so the listener gets the
     * activity before any view exists.
     */
    public PLOnErrorListener errorListener = new PetLiveErrorListener(this);
    private void initViews(){
        context = PetLiveActivity.this;
        roomId = getIntent().getIntExtra("room_id",0);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);
        petNumView = (TextView) findViewById(R.id.tv_pet_num);
        mVideoView = (PLVideoTextureView) findViewById(R.id.PLVideoView);
        largeIcon = (ImageView) findViewById(R.id.iv_large);
        View loadingView = findViewById(R.id.loading_view);

        // Set the loading view. It will be show when buffering start, hide when buffering end.
        mVideoView.setBufferingIndicator(loadingView);

        mVideoView.setDisplayAspectRatio(3);
        cartLayout.setOnClickListener(this);
        findViewById(R.id.rl_large).setOnClickListener(this);
        // Applies the portrait margin, since isLandScape starts false.
        updateVideoLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the player each time the screen returns, pairing with the pause in onPause.
        mVideoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop player and release resource.
        mVideoView.stopPlayback();
    }
    /**
     * A background drawable is set along with outside touch, which PopupWindow needs on older
     * platform versions for outside taps to dismiss it. The window is dimmed to 0.5 alpha, and the
     * dismiss listener is given this activity.
     */
    private void showCartPopup() {
        PopupWindow popup = new PetListPopup(context, pets);
        BitmapDrawable dw = new BitmapDrawable();
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.DialogCartUp);
        popup.showAtLocation(popup.getContentView(), Gravity.BOTTOM, 0, 0);

        popup.setOnDismissListener(new PetLiveDismissListener(this));
        UiUtil.setWindowAlpha(0.5f,context);
    }

    private void startPlayback(){
        // Status 0 shows a toast and closes the screen before any path is set.
        if(room.getStatus() == 0){
            UiUtil.showToast(context,"直播未开始，请稍后重试");
            finish();
            return;
        }
        mVideoView.setVideoPath(room.getLive_url());
        // Volume 0 on both channels plays the stream muted.
        mVideoView.setVolume(0,0);
        mVideoView.start();
        // The pet count badge is only made visible when at least one pet exists.
        if(pets != null && pets.size() > 0) {
            petNumView.setVisibility(View.VISIBLE);
            petNumView.setText("" + pets.size());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cart:
                showCartPopup();
                break;
            case R.id.rl_large:
                int videoHeight;
                int topMargin;
                // On a 1080x1920 screen, landscape height is 1080*16/9 = 1920, so the top margin
                // is (1920-1920)/2 = 0.
                if(isLandScape == false) {
                    largeIcon.setImageResource(R.drawable.icon_video_shrink);
                    isLandScape = true;
                    mVideoView.setDisplayOrientation(90);
                    // Landscape: rotated 90 degrees, so the height is width*16/9, centred in
                    // displayHeight.
                    videoHeight = AppState.displayWidth * 16 / 9;
                    topMargin = (AppState.displayHeight - videoHeight) / 2;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
                    layoutParams.setMargins(0,topMargin , 0, 0);
                    mVideoView.setLayoutParams(layoutParams);
                }else{
                    largeIcon.setImageResource(R.drawable.icon_video_large);
                    isLandScape = false;
                    mVideoView.setDisplayOrientation(0);
                    topMargin = (AppState.displayHeight - AppState.displayWidth * 9 / 16) / 2;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
                    layoutParams.setMargins(0,topMargin , 0, 0);
                    mVideoView.setLayoutParams(layoutParams);
                }
            break;
        }
    }
    /**
     * Static entry point for the room info callback to start playback once room and pets are set.
     */
    public static void startPlaybackFrom(PetLiveActivity activity){
        activity.startPlayback();
    }
}
