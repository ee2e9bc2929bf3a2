/*
 * Sets the price text to 18sp, which leaves 15sp for the member price, and attaches a
 * MemberPricePopupClickListener built with this view to the member price text.
 */
package com.dravodor.mobile.view.price;

import android.content.Context;
import android.util.AttributeSet;

import product.price.MemberPricePopupClickListener;

/**
 * Member price of the purchase popups; tapping the member price opens the membership page.
 */
public class MemberPricePopupView extends MemberPriceView {

    public MemberPricePopupView(Context context) {
        super(context);
        // Set after super because the parent constructor builds memberPriceText. Each constructor
        // repeats this since any one of them may be the one used.
        memberPriceText.setOnClickListener(new MemberPricePopupClickListener(this));
    }

    public MemberPricePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        memberPriceText.setOnClickListener(new MemberPricePopupClickListener(this));
    }

    public MemberPricePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        memberPriceText.setOnClickListener(new MemberPricePopupClickListener(this));
    }

    @Override
    protected float getPriceTextSize() {
        return 18f;
    }
}
