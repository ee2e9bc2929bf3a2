/*
 * When the splash animation ends, chooses the next screen from SplashActivity's userInfo and
 * starts it. The start and repeat callbacks do nothing.
 */
package app.activity.callback;

import android.content.Intent;
import android.view.animation.Animation;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.auth.RegInfoActivity;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.dravodor.mobile.activity.common.WelcomeActivity;
import com.dravodor.mobile.bean.UserInfo;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // There are three outcomes: a null userInfo opens WelcomeActivity, a user whose gender is
        // 0 opens RegInfoActivity, and any other gender opens MainActivity. For example, a stored
        // user with gender 1 goes straight to MainActivity.
        UserInfo userInfo = activity.userInfo;
        if (userInfo == null) {
            Intent intent = new Intent(activity.context, WelcomeActivity.class);
            activity.startActivity(intent);
        } else if (userInfo.getGender() == 0) {
            Intent intent = new Intent(activity.context, RegInfoActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
