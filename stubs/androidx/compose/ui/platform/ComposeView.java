// Stand-in for Compose UI's ComposeView (androidx.compose.ui:ui, Android build only; Maven
// Central serves the desktop build here, which has no Android views). A plain Android view group
// that composes the content it is given while attached, in a composition of the served Compose
// UI (desktop build) root at the view's size: effects, state and view models run, and the content
// is measured and laid out (so lazy lists and pagers compose their visible items); nothing is drawn.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import android.os.SystemClock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.node.RootNodeOwner;
import androidx.compose.ui.text.font.FontFamilyResolver_sikioKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

public class ComposeView extends ViewGroup {
    private Function2<? super Composer, ? super Integer, ?> content;
    private FrameRecomposer recomposer;
    private RootNodeOwner root;
    private Composition composition;
    private boolean framePosted;
    private Density density;
    private Function0<Unit> invalidate;
    private final java.util.List<RootNodeOwner> layers = new java.util.ArrayList<>();

    public ComposeView(Context context) {
        this(context, null, 0);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the composable content of this view. */
    public final void setContent(Function2<? super Composer, ? super Integer, ?> content) {
        this.content = content;
    }

    /** The content last set, or null. */
    public final Function2<? super Composer, ? super Integer, ?> getContent() {
        return content;
    }

    /** The content's semantics (what accessibility and tests act on: an open dialog's), while attached; else null. */
    public final androidx.compose.ui.semantics.SemanticsOwner getSemanticsOwner() {
        return root == null ? null : layers.isEmpty() ? root.getSemanticsOwner() : layers.get(layers.size() - 1).getSemanticsOwner();
    }

    /** Opens a root for a dialog's or popup's layer (closed null), or drops a closed one. */
    RootNodeOwner layer(RootNodeOwner closed) {
        if (closed != null) {
            layers.remove(closed);
            return null;
        }
        layers.add(ComposeViewScenes.root(recomposer, density, getLayoutDirection() == LAYOUT_DIRECTION_RTL,
                getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels, invalidate));
        return layers.get(layers.size() - 1);
    }

    /** Emits the content into a composition that hosts this view. */
    public void Content(Composer composer, int changed) {
        if (content != null) {
            content.invoke(composer, Integer.valueOf(changed & 14));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition != null || content == null) {
            return;
        }
        // The served desktop Compose UI root hosts the content at this view's size: each frame the
        // recomposer or the layout asks for runs on the main looper (frame time from its clock),
        // recomposes, measures and lays out; nothing is drawn.
        Handler main = new Handler(Looper.getMainLooper());
        Runnable frame = () -> {
            framePosted = false;
            if (composition != null) {
                recomposer.performFrame(SystemClock.uptimeMillis() * 1_000_000L);
                root.measureAndLayout();
                for (RootNodeOwner layer : new java.util.ArrayList<>(layers)) {
                    layer.measureAndLayout();
                }
            }
        };
        invalidate = () -> {
            if (!framePosted) {
                framePosted = true;
                main.postDelayed(frame, 16);
            }
            return Unit.INSTANCE;
        };
        androidx.navigationevent.NavigationEventDispatcher dispatcher = new androidx.navigationevent.NavigationEventDispatcher();
        androidx.navigationevent.NavigationEventDispatcherOwner dispatcherOwner = () -> dispatcher;
        recomposer = new FrameRecomposer(Dispatchers.getMain(), invalidate);
        density = DensityKt.Density(getResources().getDisplayMetrics().density, getResources().getConfiguration().fontScale);
        root = ComposeViewScenes.root(recomposer, density, getLayoutDirection() == LAYOUT_DIRECTION_RTL,
                getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels, invalidate);
        composition = Wrapper_skikoKt.setContent(root, recomposer.getCompositionContext(), () -> null, (composer, changed) -> {
            ProvidedValue<?>[] locals = {
                    AndroidCompositionLocals_androidKt.getLocalContext().provides(getContext()),
                    AndroidCompositionLocals_androidKt.getLocalView().provides(this),
                    AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(getResources().getConfiguration()),
                    CompositionLocalsKt.getLocalDensity().provides(density),
                    CompositionLocalsKt.getLocalLayoutDirection().provides(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr),
                    CompositionLocalsKt.getLocalViewConfiguration().provides(new DefaultViewConfiguration(density)),
                    CompositionLocalsKt.getLocalFontFamilyResolver().provides(FontFamilyResolver_sikioKt.createFontFamilyResolver()),
                    CompositionLocals_skikoKt.getLocalPlatformPrefetchScheduler().provides(NoOpPlatformPrefetchScheduler.INSTANCE),
                    // What a desktop window gives its content for dialogs: their layers, the back events' dispatcher, no insets.
                    androidx.compose.ui.scene.ComposeSceneContext_skikoKt.getLocalComposeSceneContext().provides(ComposeViewLayers.context(this)),
                    androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner.INSTANCE.provides(dispatcherOwner),
                    CompositionLocals_skikoKt.getLocalPlatformWindowInsets().provides(new PlatformWindowInsets() {
                    }),
            };
            CompositionLocalKt.CompositionLocalProvider(locals, (inner, innerChanged) -> {
                Content(inner, 0);
                return Unit.INSTANCE;
            }, composer, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
            root.dispose();
            recomposer.close();
            composition = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (composition != null && w > 0 && h > 0) {
            ComposeViewScenes.resize(root, w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
