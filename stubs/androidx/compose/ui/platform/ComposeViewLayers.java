// Part of the ComposeView stand-in (androidx.compose.ui:ui, Android build only): the scene context
// a desktop Compose window gives its content, so that dialogs and popups (Dialog.skiko) get their
// layer: each layer hosts its content in one more served desktop Compose UI root at the view's
// size, measured and laid out with the view's frames; nothing is drawn, no input reaches it.
// ComposeSceneContext and ComposeSceneLayer take value classes (compiled names with a '-' suffix),
// so they are implemented by proxy.
package androidx.compose.ui.platform;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.ui.node.RootNodeOwner;
import androidx.compose.ui.scene.ComposeSceneContext;
import androidx.compose.ui.scene.ComposeSceneLayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposeViewLayers implements InvocationHandler {
    private final ComposeView view;
    private final Map<String, Object> values = new HashMap<>();
    private RootNodeOwner root;
    private Composition composition;

    private ComposeViewLayers(ComposeView view) {
        this.view = view;
    }

    /** The scene context of a view's content: its layers open on the view. */
    static ComposeSceneContext context(ComposeView view) {
        PlatformContext platform = new PlatformContext.Empty();
        return (ComposeSceneContext) Proxy.newProxyInstance(ComposeSceneContext.class.getClassLoader(),
                new Class<?>[] {ComposeSceneContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("createLayer")) {
                        return Proxy.newProxyInstance(ComposeSceneLayer.class.getClassLoader(),
                                new Class<?>[] {ComposeSceneLayer.class}, new ComposeViewLayers(view));
                    }
                    return method.getName().equals("getPlatformContext") ? platform : ComposeViewScenes.objectMethod(proxy, method, args);
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "setContent":
                root = view.layer(null);
                composition = Wrapper_skikoKt.setContent(root, (CompositionContext) args[0],
                        () -> (CompositionLocalContext) values.get("CompositionLocalContext"),
                        (Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit>) args[1]);
                return null;
            case "close":
                if (composition != null) {
                    composition.dispose();
                    view.layer(root);
                    root.dispose();
                    composition = null;
                }
                return null;
            default:
                if (name.startsWith("calculateLocalPosition")) {
                    return args[0];
                }
                if (name.startsWith("set") && args != null && args.length == 1) {
                    values.put(name.substring(3).split("-")[0], args[0]);
                    return null;
                }
                if (name.startsWith("get") || name.startsWith("is")) {
                    Object value = values.get(name.substring(3).split("-")[0]);
                    return value != null || !method.getReturnType().isPrimitive() ? value : Boolean.FALSE;
                }
                return name.startsWith("set") ? null : ComposeViewScenes.objectMethod(proxy, method, args);
        }
    }
}
