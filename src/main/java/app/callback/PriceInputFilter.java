/*
 * Android calls filter before each edit; it builds the text the edit would produce and either
 * keeps the edit (null) or drops the typed characters (empty string). The setters change the
 * limits for later edits.
 */
package app.callback;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money amounts: rejects an edit that would give more decimal places than
 * allowed or a value above the maximum.
 */
public class PriceInputFilter implements InputFilter {

    public int decimalPlaces = 2;
    public double maxValue = Double.MAX_VALUE;

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // With 2 places, "12.3" plus a typed "4" gives "12.34", which is accepted; typing "5" next
        // gives "12.345", three decimals, which is refused.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        if (result.length() == 0) {
            return null;
        }
        if (result.equals(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > decimalPlaces)) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            // A result that does not parse as a number, such as a lone "-", is refused.
            return "";
        }
        return null;
    }
}
