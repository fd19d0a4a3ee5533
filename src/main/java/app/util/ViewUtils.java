/*
 * View styling helpers plus a lenient string formatter. The styling methods do nothing for a null
 * view or button. Two of them are aliases that forward to setViewBackground and
 * applyTextColorFromConfig. format fills "%s" placeholders with arguments converted by
 * lenientToString, which never lets an argument's toString failure escape.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import settings.AppConfig;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ViewUtils {

    public static final void applyTextColorFromConfig(Button button) {
        if (button == null) {
            return;
        }

        AppConfig config = AppConfig.getConfig();
        int color = config.textColor;
        // A configured value of -1 leaves the button's current text color untouched; any other int
        // is applied.
        if (color != -1) {
            button.setTextColor(color);
        }
    }

    /**
     * Tints the view's background with color, keeping its shape when it is a shape drawable;
     * nothing happens for a null view.
     */
    public static final void applyBackgroundColor(View view, int color) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views sharing the same background. The shape and corners stay, while a background of any
        // other kind is replaced by a plain color.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** Same as setViewBackground (the chat rows of app.chat2.MessageAdapter call it so). */
    public static final void setBackground(View view, Drawable backgroundDrawable) {
        setViewBackground(view, backgroundDrawable);
    }

    /** Same as applyTextColorFromConfig (app.chat2.MessageAdapter's action buttons). */
    public static final void applyStyle(Button button) {
        applyTextColorFromConfig(button);
    }

    public static final void setViewBackground(View view, Drawable backgroundDrawable) {
        if (view != null) {
            view.setBackground(backgroundDrawable);
        }
    }

    public static String format(String template, Object... args) {
        int i = 0;
        for (i = 0; i < args.length; i++) {
            // Arguments are replaced in place by their strings, so an array the caller passes
            // explicitly is modified.
            args[i] = lenientToString(args[i]);
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i1 = 0;
        while (i1 < args.length) {
            // Placeholders are filled in order. When the arguments run out, the rest stay literal:
            // format("%s-%s", 1) yields "1-%s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i1++]);
            templateStart = placeholderStart + 2;
        }
        // Appends the template after the last filled placeholder, including any placeholders left
        // unfilled.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i1 < args.length) {
            // Arguments beyond the placeholders are listed in brackets: format("x %s", 1, 2, 3)
            // yields "x 1 [2, 3]".
            builder.append(" [");
            builder.append(args[i1++]);
            while (i1 < args.length) {
                builder.append(", ");
                builder.append(args[i1++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    private static String lenientToString(Object o) {
        // null becomes the text "null" instead of failing.
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // Default toString() behavior - see Object.toString()
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e);
            // A toString that throws is logged at WARNING and replaced by a marker naming the
            // object's class, its identity hash in hex and the exception class.
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
