/*
 * Builds a vertical block of three text views in code: a 16sp black title, a 14sp body and a 14sp
 * link that stays hidden until setAction is called. Callers fill the title and body with
 * setContent and may add the link. Clicks on the link go through PetIntroItemClick, which receives
 * both the item and the caller's listener.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listener.PetIntroItemClick;
import app.util.DensityUtil;

/**
 * One section of a pet's introduction: a title, its text and, when set, a link below them.
 */
public class PetIntroItem extends LinearLayout {
    public Context context;
    public TextView titleView;
    public TextView contentView;
    public TextView actionView;

    public PetIntroItem(Context context) {
        super(context);
        initView(context);
    }

    public PetIntroItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetIntroItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors end here, so the child views exist before any setter can be called;
     * setContent and setAction rely on that.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        // The same 12dp value, converted once to pixels, pads all four sides.
        int padding = DensityUtil.dpToPx(context, 12);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setPadding(0, DensityUtil.dpToPx(context, 6), 0, 0);
        addView(contentView);
        actionView = new TextView(context);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionView.setTextColor(Color.parseColor("#2196F3"));
        actionView.setPadding(0, DensityUtil.dpToPx(context, 6), 0, 0);
        // GONE rather than INVISIBLE, so an item without a link takes no space for it.
        actionView.setVisibility(View.GONE);
        addView(actionView);
    }

    /**
     * Replaces both texts on each call and leaves the link as it was.
     */
    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * Shows a link with the given text; tapping it runs the listener.
     */
    public void setAction(String text, OnLinkClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new PetIntroItemClick(this, listener));
    }

    /**
     * The single callback that a link tap is meant to run; it is passed in through setAction.
     */
    public interface OnLinkClickListener {
        void perform();
    }
}
