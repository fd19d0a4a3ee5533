/*
 * Pairs static date helpers with edge-dependent offset maths for a side sheet. The static methods
 * format epoch seconds according to the device's 12/24-hour setting, parse UTC timestamps in
 * ISO-8601 form, and read the clock in seconds. The instance methods read fields of the
 * SideSheetBehavior given at construction. They branch on edge to pick offsets, a sign and which
 * margin to set. SheetMarginAnimator calls setMarginForEdge on every animation frame.
 */
package app.sidesheet;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.BaseActivity;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.ThemeUtils;

public final class DateFormatter {
    // 0 for a sheet anchored to the left edge, anything else for the right edge.
    public final int edge;
    public final SideSheetBehavior behavior;
    public DateFormatter(SideSheetBehavior sideSheetBehavior, int edge) {
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    // The timestamp is given in seconds since the epoch.
    public static String formatTimestamp(BaseActivity activity, long l) {
        String pattern;
        boolean is24HourFormat = DateFormat.is24HourFormat(activity);

        // The 24-hour pattern gives text like "05-Mar 14:30" and the 12-hour pattern "05-Mar 02:30
        // PM". Month names follow the activity's locale.
        if (is24HourFormat) {
            pattern = "dd-MMM HH:mm";
        } else {
            pattern = "dd-MMM hh:mm a";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, ThemeUtils.getLocale(activity));

        // Seconds become milliseconds, so 60 becomes 60000. Formatting uses the default time zone.
        return sdf.format(l * 1000L);
    }

    public static Date parseIsoDate(String str) {
        // The trailing Z is a quoted literal, not a zone, so UTC must be set explicitly. Input
        // without milliseconds or without the trailing Z fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        sdf.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));

        try {
            return sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers get null when parsing fails, so they must check the result.
            return null;
        }
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    public final int getMinOffset() {
        int edge = this.edge;
        SideSheetBehavior behavior = this.behavior;

        switch (edge) {
            case 0:
                // The result is clamped at zero: n = -20 and o = 5 give max(0, -15) = 0.
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    public final int getMaxOffset() {
        int edge = this.edge;
        SideSheetBehavior behavior = this.behavior;

        switch (edge) {
            case 0:
                // Unlike getMinOffset there is no clamp: l = 300 and o = 10 give -310.
                return - behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    public final int getViewOffset(View view) {
        int edge = this.edge;
        SideSheetBehavior behavior = this.behavior;

        switch (edge) {
            case 0:
                // A left-edge sheet is measured from the view's right side plus o, and a
                // right-edge sheet from its left side minus o.
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }

    public final int getDirectionSign() {
        int edge = this.edge;

        switch (edge) {
            case 0:
                // The left edge gives 1 and any other edge gives 0.
                return 1;
            default:
                return 0;
        }
    }

    public final void setMarginForEdge(ViewGroup.MarginLayoutParams lp, int leftMargin) {
        // Only one margin is written and the other keeps its value. For a non-zero edge the value
        // named leftMargin goes into rightMargin.
        switch (edge) {
            case 0:
                lp.leftMargin = leftMargin;
                break;
            default:
                lp.rightMargin = leftMargin;
                break;
        }
    }
}
