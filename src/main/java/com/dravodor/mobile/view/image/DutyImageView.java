package com.dravodor.mobile.view.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The photos of an adoption follow-up post or a consultation, laid out and opened as in the forum.
 */
public class DutyImageView extends ForumImageView {

    public DutyImageView(Context context) {
        super(context);
    }

    public DutyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DutyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
