/*
 * Shows the launch screen: it inflates the layout, records the screen size in AppState, fades the
 * logo from 0.9 to 1.0 alpha over one second and switches the window to fullscreen.
 * SplashAnimationListener receives the animation callbacks along with this activity. onResume
 * counts resumes and closes the screen when it returns to the foreground, unless the static
 * replayAnimation flag asks for the fade to run again. Debuggable builds also copy the signing
 * certificate's SHA-1 fingerprint to the clipboard and log it.
 */
package com.dravodor.mobile.activity.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import app.activity.callback.SplashAnimationListener;
import app.config.AppState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity {
	public static final int ANIMATION_DURATION = 1000;
	/**
	 * Incremented on every onResume, so the first resume after onCreate brings it to 1.
	 */
	public int resumeCount = 0;
	public Context context;
	public ImageView logoView;
	public UserInfo userInfo;
	
	/**
	 * Static, so it is shared by every instance and outlives this activity; while true, each
	 * resume replays the fade instead of finishing.
	 */
	public static boolean replayAnimation = false;
	
	/**
	 * Returns the SHA-1 digest of the first signing certificate as uppercase hex pairs joined by
	 * colons, or null if the package or the digest algorithm cannot be found.
	 */
	public static String getSignatureSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255; e.g. byte 0x0A gives "a",
                // which is uppercased to "A" and padded to "0A", so every byte yields exactly two
                // digits.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon appended after the last byte; a 20-byte digest gives 20 pairs and 19
            // colons, 59 characters in all.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initViews();
		initDisplayMetrics();
		playSplashAnimation();
		initWindow();
		
		// Only builds with the debuggable flag enter this block; other builds skip both the
		// clipboard copy and the log.
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);  
			ClipData clipData = ClipData.newPlainText("Label", getSignatureSha1(this));
		    cmb.setPrimaryClip(clipData);
		    Log.d("sHA1", "sHA1 = " + getSignatureSha1(this));
		}
	}
	

	@Override
	public void onResume() {
		super.onResume();
		++resumeCount;
		// The first resume after creation (count 1) does nothing here; a later resume, e.g. coming
		// back from a screen opened after the splash, has a count of 2 or more and finishes this
		// activity unless replayAnimation is set.
		if (replayAnimation){
			playSplashAnimation();
		}else if (resumeCount > 1){
			finish();
		}
	}

	private void initViews(){
		context = this;
		logoView = (ImageView)findViewById(R.id.iv_logo);
	}
	
    /**
     * Publishes the full display size in pixels to static AppState fields that other screens can
     * read.
     */
    private void initDisplayMetrics(){
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	//屏幕高度
    	AppState.displayHeight = dm.heightPixels;
    	//屏幕宽度
    	AppState.displayWidth = dm.widthPixels;
    }
    
    private void playSplashAnimation(){
    	// Reloads userInfo from the application on every play, so a replay sees the current user.
    	userInfo = YMApplication.getInstance().getUserInfo();
		AlphaAnimation animation = new AlphaAnimation(0.9f,1.0f);
		animation.setDuration(ANIMATION_DURATION);
		logoView.startAnimation(animation);
		animation.setAnimationListener(new SplashAnimationListener(this));
    }

    // 全屏显示欢迎页
    private void initWindow(){
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
	
}
