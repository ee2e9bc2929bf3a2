/*
 * Lays out a forum topic as a horizontal row: a 40dp square cover, a column with the name and a
 * grey description line, and a small trailing button. bindTopic fills the row from a ForumTopic
 * and uses its three flags to show or hide the cover, the description and the button. It loads the
 * cover thumbnail through Glide. The button's click goes to TopicInfoClick, built with this view
 * and the bound topic.
 */
package com.dravodor.mobile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.bean.ForumTopic;

import app.ui.listener.TopicInfoClick;
import app.util.DensityUtil;
import app.util.ImageUrls;

/**
 * A forum topic in one line: optionally its cover, its name, optionally its description and post
 * count, and optionally a button to publish a post in the topic.
 */
public class TopicInfoView extends LinearLayout {
    public Context context;
    public ImageView coverView;
    public TextView nameView;
    public TextView descView;
    public TextView publishView;

    public TopicInfoView(Context context) {
        super(context);
        initView(context);
    }

    public TopicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The order of the children sets the row: cover, then text column, then button. The view keeps
     * the Context so that bindTopic can hand it to Glide.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int coverSize = DensityUtil.dpToPx(context, 40);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams coverParams = new LayoutParams(coverSize, coverSize);
        // The 8dp right margin keeps the name off the cover; when the cover is GONE its margin
        // takes no space either.
        coverParams.rightMargin = DensityUtil.dpToPx(context, 8);
        addView(coverView, coverParams);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textLayout.addView(nameView);
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descView.setTextColor(Color.GRAY);
        textLayout.addView(descView);
        // Zero width with weight 1 makes the text column take all the width left over by the cover
        // and the button, so a long name cannot push the button out of the row.
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        publishView = new TextView(context);
        publishView.setText("Join");
        publishView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        publishView.setPadding(DensityUtil.dpToPx(context, 8), 0, 0, 0);
        addView(publishView);
    }

    /**
     * Every branch sets its view's visibility, so calling bindTopic again on the same view shows
     * exactly the parts asked for by the latest call.
     */
    public void bindTopic(ForumTopic topic, boolean showCover, boolean showDescription, boolean showPublish) {
        // For example, a topic named Cats shows as "#Cats#".
        nameView.setText("#" + topic.getTopic_name() + "#");
        if (showCover) {
            coverView.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrls.thumbImageUrl(topic.getCover_image())).into(coverView);
        } else {
            coverView.setVisibility(View.GONE);
        }
        if (showDescription) {
            descView.setVisibility(View.VISIBLE);
            // The description and the post count share one line, joined by two spaces, e.g. "Daily
            // photos  12".
            descView.setText(topic.getTopic_description() + "  " + topic.getPost_num());
        } else {
            descView.setVisibility(View.GONE);
        }
        if (showPublish) {
            publishView.setVisibility(View.VISIBLE);
            publishView.setOnClickListener(new TopicInfoClick(this, topic));
        } else {
            publishView.setVisibility(View.GONE);
        }
    }
}
