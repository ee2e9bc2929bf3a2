/*
 * Renders every price through one private show method that writes the text, sets the size and
 * picks the colour; the public setters only choose the text and one of three sizes. setSmallPrice
 * uses 12sp. setPrice, setPriceWithColor, setDepositPrice and setNumberText use 15sp. The large,
 * sell, total and countdown setters use 20sp. Each call resets both size and colour, so the last
 * setter called wins.
 */
package com.dravodor.mobile.view.price;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.format.PriceFormatter;

/**
 * A price label: "¥" and the price. The colour argument of the setters is a colour resource id,
 * 0 for the default price colour; the setters differ in the text size.
 */
public class PriceView extends TextView {
    /** The default price colour. */
    public static final int PRICE_COLOR = Color.parseColor("#FF4A4A");

    private static final float SIZE_SMALL = 12f;
    private static final float SIZE_NORMAL = 15f;
    private static final float SIZE_LARGE = 20f;

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_NORMAL);
    }

    public void setPriceWithColor(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_NORMAL);
    }

    public void setSmallPrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_SMALL);
    }

    public void setLargePrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_LARGE);
    }

    public void setSellPrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_LARGE);
    }

    public void setTotalPrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_LARGE);
    }

    public void setDepositPrice(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_NORMAL);
    }

    /**
     * A price already given as text, shown as it is after the currency sign.
     */
    public void setNumberText(String price, int colorRes) {
        // No formatting is applied: the text goes out as passed, so "12.5" shows as "¥12.5".
        show("¥" + price, colorRes, SIZE_NORMAL);
    }

    /**
     * The price a screen counts up to as the choice changes (total of the chosen items).
     */
    public void setNumberWithCountdownText(double price, int colorRes) {
        show("¥" + PriceFormatter.format(price), colorRes, SIZE_LARGE);
    }

    /**
     * The size is in sp, so it follows the user's font scale.
     */
    private void show(String text, int colorRes, float sizeSp) {
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (colorRes == 0) {
            setTextColor(PRICE_COLOR);
        } else {
            // Any nonzero value is looked up as a colour resource; an id that is not one makes
            // getColor throw Resources.NotFoundException.
            setTextColor(getResources().getColor(colorRes));
        }
    }
}
