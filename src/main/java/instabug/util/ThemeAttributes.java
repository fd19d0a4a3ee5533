/*
 * Reads values from the given Context's theme by attribute id: one as a resolved color, one as the
 * raw data of the resolved TypedValue.
 */
package instabug.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeAttributes {

    public static int getThemeColor(int colorAttribute, Context context) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{colorAttribute});
        // Falls back to 0 when the attribute has no color in the theme; the array is recycled
        // right after, as TypedArray requires.
        int attributeResourceId = typedArray.getColor(0, 0);
        typedArray.recycle();
        return attributeResourceId;
    }

    public static int getThemeAttributeData(int attribute, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }
}
