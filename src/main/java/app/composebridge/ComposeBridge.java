/*
 * Calls Compose library functions through method handles that are looked up by name and signature,
 * then cached. staticHandle and virtualHandle resolve a handle once per owner, name and signature
 * and keep it in HANDLES. call then invokes it with the wrapper's arguments. Each public wrapper
 * lists the parameter classes in the same order as the arguments it passes, so the two lists must
 * change together. set and updateAndApply work beside the wrappers: they write a value into the
 * composer's current node and record it in the slot table.
 */
package app.composebridge;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java entry points for @Composable library functions whose JVM names Java cannot spell: functions
 * taking inline value classes (Dp, Color, TextUnit, ...) are compiled under names with a '-'
 * suffix, and Kotlin cannot call composables here (no Compose compiler plugin). Each method calls
 * the library function by its compiled name through a method handle, passing the arguments
 * through unchanged (Dp as float, Color and TextUnit as long). Non-composable ones are in
 * ComposeValues (Kotlin).
 */
public final class ComposeBridge {
    /**
     * Shared by all threads that compose, hence the concurrent map. If a lookup throws inside
     * computeIfAbsent, nothing is stored, so the next call for that key tries the lookup again.
     */
    private static final ConcurrentHashMap<String, MethodHandle> HANDLES = new ConcurrentHashMap<>();

    private ComposeBridge() {
    }

    private static MethodHandle staticHandle(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        // Static keys use '#' and virtual keys use '.', so a static and a virtual method with the
        // same name and type get separate entries. The MethodType part of the key, for example
        // "(Painter,String,Modifier,long,Composer,int,int)void", keeps overloads with different
        // signatures apart.
        return HANDLES.computeIfAbsent(owner.getName() + '#' + name + MethodType.methodType(returnType, params), key -> {
            try {
                // publicLookup only sees public members of public classes. A name or signature
                // that does not match surfaces as IllegalStateException on the first call that
                // needs it.
                return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returnType, params));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No " + owner.getName() + "." + name, e);
            }
        });
    }

    private static MethodHandle virtualHandle(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        return HANDLES.computeIfAbsent(owner.getName() + '.' + name + MethodType.methodType(returnType, params), key -> {
            try {
                // A virtual handle takes its receiver as the first argument, which is why the
                // material3 wrappers pass the Defaults INSTANCE before the colours.
                return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(returnType, params));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No " + owner.getName() + "." + name, e);
            }
        });
    }

    private static Object call(MethodHandle handle, Object... args) {
        try {
            // invokeWithArguments boxes the arguments and adapts them to the handle's type. A
            // wrong argument count or type throws WrongMethodTypeException, which is unchecked and
            // so leaves through the next clause unchanged.
            return handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            // Unchecked failures from inside the composable, such as Compose's own exceptions,
            // keep their type for the caller.
            throw e;
        } catch (Throwable t) {
            // Only checked throwables reach here; they are wrapped so the wrappers need no throws
            // clause.
            throw new IllegalStateException(t);
        }
    }

    /**
     * Updater.set: writes value into the current node through block when the node is new or the
     * value differs from the one remembered in the slot table.
     */
    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        // For example, if the slot remembers 5 and the node is not being inserted, passing 5 does
        // nothing. Passing 6 remembers 6 and applies it. A newly inserted node always gets the
        // value applied.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // The value is remembered before it is applied, so the next recomposition compares
            // against it.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * The unconditional half of Updater.set, for callers that did the inserting/changed test
     * themselves: remembers value and applies it to the current node.
     */
    public static <T, V> void updateAndApply(V remembered, Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        // remembered and value may differ: the slot table keeps remembered, while block receives
        // value.
        composer.updateRememberedValue(remembered);
        composer.apply(value, block);
    }

    // ---- pager ----

    public static void verticalPager(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize,
            int beyondViewportPageCount, float pageSpacingDp, Alignment.Horizontal horizontalAlignment,
            TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key,
            NestedScrollConnection pageNestedScrollConnection, SnapPosition snapPosition, Function4 pageContent,
            Composer composer, int changed, int changed1, int defaults) {
        // Three trailing ints follow the composer: changed, changed1 and defaults, passed on as
        // the caller gave them. pageSpacingDp is the raw dp float.
        call(staticHandle(androidx.compose.foundation.pager.PagerKt.class, "VerticalPager-oI3XNZo", void.class, PagerState.class, Modifier.class,
                PaddingValues.class, PageSize.class, int.class, float.class, Alignment.Horizontal.class, TargetedFlingBehavior.class,
                boolean.class, boolean.class, Function1.class, NestedScrollConnection.class, SnapPosition.class, Function4.class,
                Composer.class, int.class, int.class, int.class),
                state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacingDp, horizontalAlignment, flingBehavior,
                userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent, composer, changed, changed1, defaults);
    }

    // ---- material3 ----

    public static ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int changed, int defaults) {
        // The four colours are packed Compose colour longs, such as those from ColorUtils.toColor.
        // The result comes back as Object and is cast to its declared type.
        return (ButtonColors) call(virtualHandle(ButtonDefaults.class, "buttonColors-ro_MJ88", ButtonColors.class, long.class, long.class,
                long.class, long.class, Composer.class, int.class, int.class), ButtonDefaults.INSTANCE, containerColor, contentColor,
                disabledContainerColor, disabledContentColor, composer, changed, defaults);
    }

    public static IconButtonColors iconButtonColors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int changed, int defaults) {
        // Same lookup shape as buttonColors, on IconButtonDefaults and returning IconButtonColors.
        return (IconButtonColors) call(virtualHandle(IconButtonDefaults.class, "iconButtonColors-ro_MJ88", IconButtonColors.class, long.class,
                long.class, long.class, long.class, Composer.class, int.class, int.class), IconButtonDefaults.INSTANCE, containerColor,
                contentColor, disabledContainerColor, disabledContentColor, composer, changed, defaults);
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        // fontSize, letterSpacing and lineHeight are packed TextUnit longs and color is a packed
        // Color long. Because they share one type, swapping two of them still matches the handle
        // and goes unnoticed.
        call(staticHandle(androidx.compose.material3.TextKt.class, "Text--4IGK_g", void.class, String.class, Modifier.class, long.class,
                long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class,
                long.class, int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class,
                int.class, int.class, int.class),
                text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static void circularProgressIndicator(Modifier modifier, long color, float strokeWidthDp, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        // strokeWidthDp is a raw dp float and strokeCap is passed as its int value.
        call(staticHandle(androidx.compose.material3.ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", void.class,
                Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class),
                modifier, color, strokeWidthDp, trackColor, strokeCap, composer, changed, defaults);
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        // A tint of the packed Color long is passed as given; this wrapper applies no default of
        // its own.
        call(staticHandle(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc", void.class, Painter.class, String.class,
                Modifier.class, long.class, Composer.class, int.class, int.class),
                painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
