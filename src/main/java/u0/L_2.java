/*
 * Forwards material3 button, divider and icon button calls to the project's composable wrappers,
 * passing every argument through in the same order; the colors helper wraps its result so callers
 * hold an IconButtonColorSet.
 */
package u0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.DividerComposable;
import material.MaterialComponents;

/** Project class (not a Compose library class): material3 components under OrderItemScreens' shrunk names. */
public final class L_2 {
    private L_2() {
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void b(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        // The Compose changed and defaults bit masks go through unchanged, so they must describe
        // the parameters in the order listed here.
        DividerComposable.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** HorizontalDivider(modifier, thickness dp, color). */
    public static void c(Object modifier, float thicknessDp, long color, Composer composer, int changed) {
        // thicknessDp is a plain float in dp and color a packed Compose Color long, both handed on
        // as they are.
        DividerComposable.divider(modifier, thicknessDp, color, composer, changed);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void d(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Function2 content,
            Composer composer, int changed, int defaults) {
        MaterialComponents.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** IconButtonDefaults.iconButtonColors(container, content, disabledContainer, disabledContent). */
    public static IconButtonColorSet f(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer,
            int changed) {
        // The raw colors are wrapped so callers can pass them on as a Boxed value whose real()
        // returns them.
        return new IconButtonColorSet(MaterialComponents.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer,
                changed));
    }
}
