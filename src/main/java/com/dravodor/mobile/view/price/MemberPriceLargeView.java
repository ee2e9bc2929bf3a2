/*
 * Raises the price text to 22sp, which makes the member price 19sp, and attaches a
 * MemberPriceLargeClickListener built with this view to the member price text.
 */
package com.dravodor.mobile.view.price;

import android.content.Context;
import android.util.AttributeSet;

import product.price.MemberPriceLargeClickListener;

/**
 * Large member price of the product page; tapping the member price opens the membership page.
 */
public class MemberPriceLargeView extends MemberPriceView {

    public MemberPriceLargeView(Context context) {
        super(context);
        // memberPriceText is created by the parent constructor, so the listener can only be
        // attached after super returns.
        memberPriceText.setOnClickListener(new MemberPriceLargeClickListener(this));
    }

    public MemberPriceLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        memberPriceText.setOnClickListener(new MemberPriceLargeClickListener(this));
    }

    public MemberPriceLargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        memberPriceText.setOnClickListener(new MemberPriceLargeClickListener(this));
    }

    @Override
    protected float getPriceTextSize() {
        return 22f;
    }
}
