/*
 * Stacks a round avatar and a small square "V" badge in a frame. Both setters first size the
 * avatar and the badge from one dp value, then load an image with Glide and set up the badge.
 * setAvatarAndRole loads the user's avatar by uid and colours the badge by user type.
 * setAuthorityRole shows the launcher icon with the official colour.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;

import app.util.DensityUtil;
import app.util.ImageUrls;

/**
 * A user's round avatar with a "V" mark for official (user type 1) and certified (user type 2)
 * users. The size is given in dp.
 */
public class UserAvatarView extends FrameLayout {
    public Context context;
    public CircleImageView avatarView;
    public TextView roleView;

    public UserAvatarView(Context context) {
        super(context);
        initView(context);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        avatarView = new CircleImageView(context);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        roleView = new TextView(context);
        roleView.setText("V");
        roleView.setTextColor(Color.WHITE);
        roleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        roleView.setGravity(Gravity.CENTER);
        roleView.setVisibility(View.GONE);
        // Added after the avatar so that the badge draws on top of it; it starts hidden.
        addView(roleView);
    }

    /**
     * Loads the avatar of uid at the given size and marks official and certified users.
     */
    public void setAvatarAndRole(int uid, int userType, int sizeDp) {
        setAvatarSize(sizeDp);
        Glide.with(context).load(ImageUrls.avatarUrlForUid(uid)).into(avatarView);
        // Any type other than 1 or 2 hides the badge, which also clears a badge left by an earlier
        // call on the same view.
        if (userType == 1 || userType == 2) {
            roleView.setBackgroundColor(userType == 1 ? Color.parseColor("#FF9800") : Color.parseColor("#2196F3"));
            roleView.setVisibility(View.VISIBLE);
        } else {
            roleView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the platform's own adviser: the app's icon with the official mark.
     */
    public void setAuthorityRole(int sizeDp) {
        setAvatarSize(sizeDp);
        // Uses the bundled launcher drawable rather than a url, so this path needs no uid.
        Glide.with(context).load(R.drawable.ic_launcher).into(avatarView);
        roleView.setBackgroundColor(Color.parseColor("#FF9800"));
        roleView.setVisibility(View.VISIBLE);
    }

    /**
     * The badge is a third of the avatar's side but never smaller than 12dp, and its margins place
     * its bottom-right corner on the avatar's. Example: if the avatar is 120px and 12dp is 36px,
     * the badge is 40px with both margins at 80px. For a 30px avatar the badge stays at 36px and
     * both margins become -6px.
     */
    private void setAvatarSize(int sizeDp) {
        int size = DensityUtil.dpToPx(context, sizeDp);
        avatarView.setLayoutParams(new LayoutParams(size, size));
        int roleSize = Math.max(size / 3, DensityUtil.dpToPx(context, 12));
        LayoutParams roleParams = new LayoutParams(roleSize, roleSize);
        roleParams.gravity = Gravity.TOP | Gravity.LEFT;
        roleParams.leftMargin = size - roleSize;
        roleParams.topMargin = size - roleSize;
        roleView.setLayoutParams(roleParams);
    }
}
