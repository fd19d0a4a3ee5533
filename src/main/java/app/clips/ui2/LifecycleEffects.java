package app.clips.ui2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.clips.ui.RightDetailContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable that forwards the lifecycle events of a lifecycle owner to a callback while it is in
 * the composition.
 */
public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    /**
     * Observes owner (when null, the lifecycle owner behind the composition's context) and calls
     * onEvent(owner, event) for every event; the observer is removed when the owner changes or the
     * call leaves the composition.
     */
    public static void OnLifecycleEvent(LifecycleOwner owner, Function2<? super LifecycleOwner, ? super androidx.lifecycle.Lifecycle.Event, ?> onEvent,
            Composer composer, int changed) {
        composer = composer.startRestartGroup(-1358201245);
        LifecycleOwner lifecycleOwner = owner;
        if (lifecycleOwner == null) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            while (context != null && !(context instanceof LifecycleOwner)) {
                context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            lifecycleOwner = (LifecycleOwner) context;
        }
        if (lifecycleOwner != null) {
            final LifecycleOwner observed = lifecycleOwner;
            EffectsKt.DisposableEffect(observed, scope -> {
                LifecycleEventObserver observer = (source, event) -> onEvent.invoke(source, event);
                observed.getLifecycle().addObserver(observer);
                return (DisposableEffectResult) () -> observed.getLifecycle().removeObserver(observer);
            }, composer, 8);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RightDetailContent(owner, onEvent, changed, 0));
        }
    }
}
