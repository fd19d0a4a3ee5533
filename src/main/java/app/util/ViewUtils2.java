/*
 * Tells whether a view's fully qualified class name contains the fixed substring.
 */
package app.util;

import android.view.View;

public abstract class ViewUtils2 {
    public static boolean isInstabugView(View view) {
        return view.getClass().getName().contains("instabug");
    }
}
