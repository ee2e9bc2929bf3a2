/*
 * Shows a normal price and an optional member price as two text views in one LinearLayout.
 * Subclasses change the layout direction and text size by overriding getPriceOrientation and
 * getPriceTextSize, which the constructor calls while building the views. They attach their own
 * click handling to memberPriceText afterwards. setPrice can be called repeatedly; each call
 * rewrites the normal price and decides again whether the member price is visible.
 */
package com.dravodor.mobile.view.price;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.format.PriceFormatter;

/**
 * A price with the member price beside it: "¥price" and "VIP ¥member". The member part is hidden
 * when there is no member price below the normal one.
 */
public class MemberPriceView extends LinearLayout {
    public Context context;
    public TextView priceText;
    public TextView memberPriceText;

    public MemberPriceView(Context context) {
        super(context);
        initView(context);
    }

    public MemberPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs inside the parent constructor, so overrides of the two hooks run before any subclass
     * field is set and must return constants, as the ones shown do.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(getPriceOrientation());
        setGravity(Gravity.CENTER_VERTICAL);
        priceText = new TextView(context);
        priceText.setTextColor(PriceView.PRICE_COLOR);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getPriceTextSize());
        addView(priceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        memberPriceText = new TextView(context);
        memberPriceText.setTextColor(Color.parseColor("#8B5A2B"));
        // The member price is always 3sp smaller than the normal one; for example, 15 gives 12.
        memberPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getPriceTextSize() - 3);
        // These paddings are raw pixels, not dp.
        memberPriceText.setPadding(8, 0, 8, 0);
        memberPriceText.setVisibility(View.GONE);
        addView(memberPriceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The direction the two prices are laid out in. */
    protected int getPriceOrientation() {
        return HORIZONTAL;
    }

    /** The size (sp) of the normal price. */
    protected float getPriceTextSize() {
        return 15f;
    }

    public void setPrice(double price, double memberPrice) {
        priceText.setText("¥" + PriceFormatter.format(price));
        // Example: price 99 with member price 89 shows both. A member price of 0, 99 or 120 hides
        // the member part, and its old text stays unseen.
        if (memberPrice > 0 && memberPrice < price) {
            memberPriceText.setText("VIP ¥" + PriceFormatter.format(memberPrice));
            memberPriceText.setVisibility(View.VISIBLE);
        } else {
            memberPriceText.setVisibility(View.GONE);
        }
    }
}
