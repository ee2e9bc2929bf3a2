/*
 * Section heading view that inflates a single-title layout and sets its text through setData.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

public class PetInfoTitle extends LinearLayout {
    public TextView tvTitle;

    public View rootView;

    public PetInfoTitle(Context context) {
        super(context);
        initView(context);
    }

    public PetInfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetInfoTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates into this view and keeps the one TextView so setData can update it later.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_info_title, this);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    }

    /**
     * Replaces the title text on each call. It must run after construction, since that is when
     * tvTitle is found.
     */
    public void setData(String title) {
        tvTitle.setText(title);
    }
}
