package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import helpers.Boxed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Project class (not a Compose library class): material3 AlertDialog under its shrunk name. Its
 * JVM name (AlertDialog-Oix01E0, it takes Color and Dp) cannot be spelled in Java, so it is called
 * through a method handle. Arguments the shrunk callers leave out (null slots, 0 colours, 0
 * elevation) take AlertDialog's defaults.
 */
public final class MaterialComponents {
    private static MethodHandle alertDialog;

    private MaterialComponents() {
    }

    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Object modifier, Function2 dismissButton, Function2 icon,
            Function2 title, Function2 text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevationDp, DialogProperties properties, Composer composer, int changed, int changed1) {
        int defaults = (modifier == null ? 4 : 0) | (dismissButton == null ? 8 : 0) | (icon == null ? 16 : 0) | (title == null ? 32 : 0)
                | (text == null ? 64 : 0) | (shape == null ? 128 : 0) | (containerColor == 0L ? 256 : 0) | (iconContentColor == 0L ? 512 : 0)
                | (titleContentColor == 0L ? 1024 : 0) | (textContentColor == 0L ? 2048 : 0) | (tonalElevationDp == 0.0F ? 4096 : 0)
                | (properties == null ? 8192 : 0);
        try {
            if (alertDialog == null) {
                alertDialog = MethodHandles.publicLookup().findStatic(Class.forName("androidx.compose.material3.AlertDialog_skikoKt"),
                        "AlertDialog-Oix01E0", MethodType.methodType(void.class, Function0.class, Function2.class, Modifier.class,
                                Function2.class, Function2.class, Function2.class, Function2.class, Shape.class, long.class, long.class,
                                long.class, long.class, float.class, DialogProperties.class, Composer.class, int.class, int.class, int.class));
            }
            alertDialog.invokeWithArguments(onDismissRequest, confirmButton, (Modifier) Boxed.real(modifier), dismissButton, icon, title, text,
                    (Shape) Boxed.real(shape), containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevationDp,
                    properties, composer, changed, changed1, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** HorizontalDivider(modifier, thickness dp, color); a null modifier takes the default. */
    public static void divider(Object modifier, float thicknessDp, long color, Composer composer, int changed) {
        DividerComposable.divider(modifier, thicknessDp, color, composer, changed);
    }

    /** IconButtonDefaults.iconButtonColors(container, content, disabledContainer, disabledContent). */
    public static androidx.compose.material3.IconButtonColors iconButtonColors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int changed) {
        return app.composebridge.ComposeBridge.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, changed, 0);
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); a null colors or
     * interactionSource takes the default (its defaults bit is set).
     */
    public static void iconButton(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Function2 content,
            Composer composer, int changed, int defaults) {
        // IconButton now also takes a shape (before content; always the default here), so content's
        // changed bits and defaults bit move up one parameter slot.
        int mask = (defaults & 31) | (modifier == null ? 2 : 0) | (colors == null ? 8 : 0) | (interactionSource == null ? 16 : 0) | 32
                | ((defaults & 32) != 0 ? 64 : 0);
        int changedWithShape = (changed & 0xFFFF) | (((changed >> 16) & 7) << 19);
        androidx.compose.material3.IconButtonKt.IconButton(onClick, (Modifier) Boxed.real(modifier), enabled,
                (androidx.compose.material3.IconButtonColors) Boxed.real(colors),
                (androidx.compose.foundation.interaction.MutableInteractionSource) Boxed.real(interactionSource), null, content, composer,
                changedWithShape, mask);
    }

    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     * interactionSource = default, content); defaults as TextButton's (bit 256 interactionSource).
     */
    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, (Modifier) Boxed.real(modifier), enabled, (Shape) Boxed.real(shape),
                (androidx.compose.material3.ButtonColors) Boxed.real(colors), (androidx.compose.material3.ButtonElevation) Boxed.real(elevation),
                (androidx.compose.foundation.BorderStroke) Boxed.real(border), (androidx.compose.foundation.layout.PaddingValues) Boxed.real(contentPadding),
                null, content, composer, changed, defaults | 256);
    }
}
