/*
 * Stacks the normal price above the member price by returning VERTICAL, keeps the default 15sp
 * size, and hooks a MemberPriceVtClickListener built with this view onto the member price text.
 */
package com.dravodor.mobile.view.price;

import android.content.Context;
import android.util.AttributeSet;

import product.price.MemberPriceVtClickListener;

/**
 * Member price with the two prices one above the other; tapping the member price opens the
 * membership page.
 */
public class MemberPriceViewVt extends MemberPriceView {

    public MemberPriceViewVt(Context context) {
        super(context);
        memberPriceText.setOnClickListener(new MemberPriceVtClickListener(this));
    }

    public MemberPriceViewVt(Context context, AttributeSet attrs) {
        super(context, attrs);
        memberPriceText.setOnClickListener(new MemberPriceVtClickListener(this));
    }

    public MemberPriceViewVt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        memberPriceText.setOnClickListener(new MemberPriceVtClickListener(this));
    }

    /**
     * Read once by the parent constructor; an existing view keeps the direction it was built with.
     */
    @Override
    protected int getPriceOrientation() {
        return VERTICAL;
    }
}
