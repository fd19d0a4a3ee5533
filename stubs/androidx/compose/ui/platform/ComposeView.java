// Stand-in for Compose UI's ComposeView (androidx.compose.ui:ui, Android build only; Maven
// Central serves the desktop build here, which has no Android views). A plain Android view group
// that composes the content it is given while attached, in a composition of the served Compose
// runtime (desktop build) whose nodes go nowhere: effects, state and view models run; nothing is
// measured or drawn (so lazy lists and pagers compose no items).
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.font.FontFamilyResolver_sikioKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class ComposeView extends ViewGroup {
    private static boolean writeObserverRegistered;
    private static boolean applyNotificationsPosted;
    private Function2<? super Composer, ? super Integer, ?> content;
    private Recomposer recomposer;
    private Composition composition;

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
        Handler main = new Handler(Looper.getMainLooper());
        // State written outside a composition reaches the recomposer once its snapshot is applied.
        if (!writeObserverRegistered) {
            writeObserverRegistered = true;
            Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (!applyNotificationsPosted) {
                    applyNotificationsPosted = true;
                    main.post(() -> {
                        applyNotificationsPosted = false;
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return Unit.INSTANCE;
            });
        }
        BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
        clock[0] = new BroadcastFrameClock(() -> {
            main.post(() -> clock[0].sendFrame(System.nanoTime()));
            return Unit.INSTANCE;
        });
        CoroutineContext context = Dispatchers.getMain().plus(clock[0]);
        recomposer = new Recomposer(context);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, (scope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
        composition = CompositionKt.Composition(new NodeSink(), recomposer);
        Density density = DensityKt.Density(getResources().getDisplayMetrics().density, getResources().getConfiguration().fontScale);
        composition.setContent((composer, changed) -> {
            ProvidedValue<?>[] locals = {
                    AndroidCompositionLocals_androidKt.getLocalContext().provides(getContext()),
                    AndroidCompositionLocals_androidKt.getLocalView().provides(this),
                    AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(getResources().getConfiguration()),
                    CompositionLocalsKt.getLocalDensity().provides(density),
                    CompositionLocalsKt.getLocalLayoutDirection().provides(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr),
                    CompositionLocalsKt.getLocalViewConfiguration().provides(new DefaultViewConfiguration(density)),
                    CompositionLocalsKt.getLocalFontFamilyResolver().provides(FontFamilyResolver_sikioKt.createFontFamilyResolver()),
                    CompositionLocals_skikoKt.getLocalPlatformPrefetchScheduler().provides(NoOpPlatformPrefetchScheduler.INSTANCE),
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
            recomposer.cancel();
            composition = null;
        }
    }

    /** The composition's nodes: kept nowhere, as nothing here lays out or draws them. */
    private static final class NodeSink extends AbstractApplier<Object> {
        NodeSink() {
            super(Unit.INSTANCE);
        }

        @Override
        public void insertTopDown(int index, Object instance) {
        }

        @Override
        public void insertBottomUp(int index, Object instance) {
        }

        @Override
        public void remove(int index, int count) {
        }

        @Override
        public void move(int from, int to, int count) {
        }

        @Override
        protected void onClear() {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
