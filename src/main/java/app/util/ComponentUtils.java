/*
 * Groups two unrelated static helpers: unwrapping a Hilt component holder to a requested type, and
 * mapping a Compose font weight and style to a small mode code.
 */
package app.util;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentUtils {
    /**
     * Casts directly when the object is already a GeneratedComponent. A GeneratedComponentManager
     * is unwrapped recursively through generatedComponent() until a component appears. Anything
     * else throws IllegalStateException.
     */
    public static Object castComponent(Class cls, Object object) {
        if(object instanceof GeneratedComponent) {
            return cls.cast(object);
        }
        if(object instanceof GeneratedComponentManager) {
            return ComponentUtils.castComponent(cls, ((GeneratedComponentManager)object).generatedComponent());
        }
        throw new IllegalStateException("Given component holder " + object.getClass() + " does not implement " + GeneratedComponent.class + " or " + GeneratedComponentManager.class);
    }

    /**
     * Weights of W600 and above count as bold, and style 1 counts as italic. Mode is 0 for plain,
     * 1 for bold, 2 for italic and 3 for both, so W700 with style 1 gives 3.
     */
    public static final int resolveMode(FontWeight fontWeight, int style) {
        FontWeight threshold = FontWeight.Companion.getW600();
        boolean bold = Intrinsics.compare(fontWeight.getWeight(), threshold.getWeight()) >= 0;
        boolean italic = style == 1; // FontStyle.Italic
        int mode = 0;
        if(italic && bold) {
            mode = 3;
        }
        else if(bold) {
            mode = 1;
        }
        else if(italic) {
            mode = 2;
        }
        return mode;
    }
}
