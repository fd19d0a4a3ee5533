/*
 * Clears text size information from a DropdownClickListener by resetting its size fields to
 * sentinels and removing absolute and relative size spans from its text. Also converts a dimension
 * by unit, passing the -Float.MAX_VALUE sentinel through unchanged.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import cue.DropdownClickListener;

public abstract class TextSizeSpanUtils {
    public static void stripSizeSpans(DropdownClickListener target) {
        target.textSize = -3.4028235E38f;
        target.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = target.text;
        if (charSequence instanceof Spanned) {
            // Spanned but immutable text is copied into a SpannableString so that spans can be
            // removed; plain, non-Spanned text is left as is.
            if (!(charSequence instanceof Spannable)) {
                target.text = SpannableString.valueOf(target.text);
            }

            CharSequence charSequence1 = target.text;
            charSequence1.getClass();
            Spannable spannable = (Spannable)charSequence1;
            int length = spannable.length();
            Object[] spans = spannable.getSpans(0, length, Object.class);
            int length2 = spans.length;
            for (int i = 0; i < length2; ++i) {
                Object object = spans[i];
                if (object instanceof AbsoluteSizeSpan || object instanceof RelativeSizeSpan) {
                    spannable.removeSpan(object);
                }
            }
        }
    }

    public static float scaleDimension(float val, int unit, int spPerInch, int dpPerInch) {
        float result;

        // Unit 0 multiplies by dpPerInch, unit 1 by spPerInch, unit 2 keeps val, and any other
        // unit yields the sentinel; for example, val 10 with unit 1 and spPerInch 3 gives 30.
        if (val == -3.4028235E38F) {
            return -3.4028235E38F;
        } else if (unit != 0) {
            if (unit != 1) {
                if (unit != 2) {
                    val = -3.4028235E38F;
                }

                result = val;
            } else {
                result = val * spPerInch;
            }
        } else {
            result = val * dpPerInch;
        }

        return result;
    }
}
