/*
 * Placeholder for an empty page, made of one icon and one message. setData uses the default
 * empty-list icon, while setEmptyIconAndText lets callers pick the drawable.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

public class PageEmptyView extends LinearLayout {
    public ImageView ivEmpty;
    public TextView tvEmpty;
    public View rootView;

    public PageEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public PageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates into this view and keeps the text and icon views for later updates.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_page_empty, this);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty);
    }

    public void setData(String content) {
        setEmptyIconAndText(R.drawable.icon_empty_list, content);
    }

    /**
     * iconId must be a drawable resource id. Every call replaces both the text and the icon, with
     * no check for an empty message.
     */
    public void setEmptyIconAndText(int iconId, String content) {
        tvEmpty.setText(content);
        ivEmpty.setImageResource(iconId);
    }
}
