// Part of the ComposeView stand-in (androidx.compose.ui:ui, Android build only): makes the served
// desktop Compose UI root (RootNodeOwner: measures, lays out and places the content's nodes) that
// hosts a ComposeView's content, and sizes it. Both take the value class IntSize, so their compiled
// forms (a constructor with a default marker, a name with a '-' suffix) are reached by reflection.
// No pointer or key input reaches the root.
package androidx.compose.ui.platform;

import androidx.compose.ui.node.RootNodeOwner;
import androidx.compose.ui.scene.ComposeSceneInputHandler;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class ComposeViewScenes {
    private ComposeViewScenes() {
    }

    private static IntSize size(int width, int height) throws ReflectiveOperationException {
        return (IntSize) IntSize.class.getMethod("box-impl", long.class).invoke(null, ((long) width << 32) | (height & 0xffffffffL));
    }

    static RootNodeOwner root(FrameRecomposer recomposer, Density density, boolean rtl, int width, int height,
            Function0<Unit> invalidate) {
        ComposeSceneInputHandler input = new ComposeSceneInputHandler(() -> Unit.INSTANCE, event -> {
            throw new IllegalStateException("no pointer input here");
        }, () -> Unit.INSTANCE, key -> Boolean.FALSE);
        Function1<Function0<Unit>, Unit> onComposeThread = block -> block.invoke();
        try {
            return RootNodeOwner.class.getConstructor(Density.class, LayoutDirection.class, IntSize.class, CoroutineContext.class,
                    PlatformContext.class, ComposeSceneInputHandler.class, Function0.class, Function1.class, DefaultConstructorMarker.class)
                    .newInstance(density, rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr, size(width, height),
                            recomposer.getCompositionContext().getEffectCoroutineContext(), new PlatformContext.Empty(), input,
                            invalidate, onComposeThread, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A proxy's answer to Object's methods (equals, hashCode, toString). */
    static Object objectMethod(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return method.getDeclaringClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }

    static void resize(RootNodeOwner root, int width, int height) {
        try {
            RootNodeOwner.class.getMethod("setSize-fhxjrPA", IntSize.class).invoke(root, size(width, height));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
