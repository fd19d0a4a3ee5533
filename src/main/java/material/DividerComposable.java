package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import helpers.Boxed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Project class (not a Compose library class): material3 HorizontalDivider and Button under
 * shrunk names. HorizontalDivider's JVM name (HorizontalDivider-9IZ8Weo, it takes Dp and Color)
 * cannot be spelled in Java, so it is called through a method handle.
 */
public final class DividerComposable {
    private static MethodHandle horizontalDivider;

    private DividerComposable() {
    }

    /** HorizontalDivider(modifier, thickness dp, color); a null modifier takes the default. */
    public static void divider(Object modifier, float thicknessDp, long color, Composer composer, int changed) {
        try {
            if (horizontalDivider == null) {
                horizontalDivider = MethodHandles.publicLookup().findStatic(androidx.compose.material3.DividerKt.class,
                        "HorizontalDivider-9IZ8Weo", MethodType.methodType(void.class, Modifier.class, float.class, long.class,
                                Composer.class, int.class, int.class));
            }
            horizontalDivider.invoke((Modifier) Boxed.real(modifier), thicknessDp, color, composer, changed, modifier == null ? 1 : 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     * interactionSource = default, content); defaults as Button's (bit 256 interactionSource).
     */
    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, (Modifier) Boxed.real(modifier), enabled, (Shape) Boxed.real(shape), (ButtonColors) Boxed.real(colors),
                (ButtonElevation) Boxed.real(elevation), (BorderStroke) Boxed.real(border), (PaddingValues) Boxed.real(contentPadding),
                (MutableInteractionSource) null, content, composer, changed, defaults | 256);
    }
}
