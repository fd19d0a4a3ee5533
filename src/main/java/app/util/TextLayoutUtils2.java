/*
 * Selection helpers over laid-out text. They map rectangles to packed character ranges, find the
 * line under a touch point, classify characters for word breaks, detect bidirectional run
 * boundaries, and parse a throttle setting from JSON. PackedTextRange.ZERO stands for no range.
 */
package app.util;

import geometry.FloatRect;
import geometry.TimeStamp;
import holders.ContextHolder;
import layout.GestureDetector2;
import platform.TouchConfig;
import text.LayoutResult;
import text.PackedTextRange;
import text.TextBoundaries;
import text.TextDefaults;
import textfield.TextLayout;
import textfield.TextLayoutWrapper;
import throttle.ThrottleConfig;

import org.json.JSONObject;

public abstract class TextLayoutUtils2 {

    public static final long rangeBetween(TextLayout textLayout, FloatRect rect, FloatRect rect2, int i) {
        // Takes the start from the high 32 bits of the range under rect and the end from the low
        // 32 bits of the range under rect2; a collapsed range on either side gives ZERO. Example:
        // ranges (5,9) and (12,20) give packRange(5, 20).
        long startRange = getIntersectionRange(textLayout, rect, i);
        long result;
        if (PackedTextRange.isCollapsed(startRange)) {
            result = PackedTextRange.ZERO;
        } else {
            long endRange = getIntersectionRange(textLayout, rect2, i);
            if (PackedTextRange.isCollapsed(endRange)) {
                result = PackedTextRange.ZERO;
            } else {
                int start = (int) (startRange >> 32);
                int min = Math.min(start, start);
                long endBits = endRange & 4294967295L;
                int end = (int) endBits;
                result = IntRangeUtils.packRange(min, Math.max(end, end));
            }
        }
        return result;
    }

    public static final boolean isBoundary(TextBoundaries textBoundaries, int i) {
        int line = textBoundaries.lineForOffset(i);
        // Inside a line, a boundary is a change of run direction between i - 1 and i. At a line's
        // start or end, a boundary is a run direction that differs from the paragraph direction.
        if (i != textBoundaries.lineStart(line) && i != textBoundaries.lineEnd(line, false)) {
            return textBoundaries.runDirectionAt(i) != textBoundaries.runDirectionAt(i - 1);
        }
        return textBoundaries.paragraphDirectionAt(i) != textBoundaries.runDirectionAt(i);
    }

    public static final int hitTestLine(LayoutResult layoutResult, long position, TouchConfig touchConfig) {
        float slop = touchConfig == null ? 0.0f : touchConfig.touchSlop();
        int line = layoutResult.lineForVerticalPosition(TimeStamp.getY(position));
        // A null touchConfig means zero slop. Example: slop 8 and a line spanning y 100 to 120
        // accept y up to 128 but reject 130; x must lie within -8 to width + 8.
        if (TimeStamp.getY(position) < layoutResult.lineTop(line) - slop || TimeStamp.getY(position) > layoutResult.lineBottom(line) + slop || TimeStamp.getX(position) < -slop || TimeStamp.getX(position) > layoutResult.width + slop) {
            return -1;
        }
        return line;
    }

    public static final long getIntersectionRange(TextLayout textLayout, FloatRect rect, int i) {
        LayoutResult layoutResult = null;
        TextLayoutWrapper wrapper = textLayout.layoutWrapper();
        if (wrapper != null) {
            layoutResult = wrapper.result.layout;
        }
        GestureDetector2 coordinates = textLayout.coordinates();
        ContextHolder contextHolder = TextDefaults.defaultHolder;
        // Gives ZERO until both a layout result and coordinates exist. Otherwise the rect is
        // translated by toWindowOffset(0L), and i is passed through to rangeForRect.
        return layoutResult != null && coordinates != null
                ? layoutResult.rangeForRect(rect.translate(coordinates.toWindowOffset(0L)), i, contextHolder)
                : PackedTextRange.ZERO;
    }

    public static final boolean isPunctuation(int i) {
        int type = Character.getType(i);
        // Covers the seven Character punctuation categories (dash, start, end, connector, other,
        // initial and final quote); math and currency symbols are excluded.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isSpaceChar(int i) {
        // 160 is the no-break space, which Character.isWhitespace rejects.
        return Character.isWhitespace(i) || i == 160;
    }

    public static final boolean isWordSeparator(int i) {
        // Line and paragraph separators and line feed (10) are left out, so space, tab and
        // no-break space separate words but a newline does not.
        return isSpaceChar(i) && !(Character.getType(i) == 14 || Character.getType(i) == 13 || i == 10);
    }

    public static ThrottleConfig parseThrottleConfig(String str) {
        // Any parse failure logs the exception's simple class name and returns 720, 10, 2. Missing
        // or non-numeric keys fall back one by one; for example, {"interval":60} gives 60, 10, 2.
        ThrottleConfig defaultConfig = new ThrottleConfig(720, 10, 2, 0);
        try {
            JSONObject jsonObject = new JSONObject(str);
            ThrottleConfig fallbackConfig = new ThrottleConfig(720, 10, 2, 0);
            try {
                return new ThrottleConfig(jsonObject.optInt("interval", 720), jsonObject.optInt("max_number", 10), jsonObject.optInt("mode", 2), 0);
            } catch (Exception e) {
                ErrorLogger.logError("IBG-Core", e.getClass().getSimpleName(), e);
                return fallbackConfig;
            }
        } catch (Exception e2) {
            ErrorLogger.logError("IBG-Core", e2.getClass().getSimpleName(), e2);
            return defaultConfig;
        }
    }
}
