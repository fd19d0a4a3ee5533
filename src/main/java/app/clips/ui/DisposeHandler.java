/*
 * A single DisposableEffectResult whose dispose undoes a registration made by an effect, with kind
 * choosing the cleanup: target holds the object that was registered with and argument the thing
 * registered. Kinds 0 to 4 remove a lifecycle observer, a player listener, or animation state from
 * a transition. Kind 5 appends argument to a TaskQueue's pending list. Kinds 6 and 7 unregister
 * component callbacks from the application context, and any other kind cancels a press in
 * progress. Callers must pass target and argument types that match the kind, because each case
 * casts without checking.
 */
package app.clips.ui;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.interaction.PressInteraction.Press;
import androidx.media3.common.Player;
import androidx.lifecycle.LifecycleEventObserver;
import android.content.ComponentCallbacks;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import app.scheduling.TaskQueue;
import androidx.compose.animation.core.Transition;

public final class DisposeHandler implements DisposableEffectResult {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // The cleanup performed depends on which effect created this handler.
        switch (kind) {
            case 0:
                ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleEventObserver) argument);
                break;
            case 1: {
                PlayerErrorListener playerErrorListener = (PlayerErrorListener) argument;
                ((Player) target).removeListener(playerErrorListener);
                break;
            }
            case 2:
                ((InfiniteTransition) target).removeAnimation$animation_core((InfiniteTransition.TransitionAnimationState) argument);
                break;
            case 3:
                ((Transition) target).removeTransition$animation_core((Transition) argument);
                break;
            case 4: {
                Transition node = (Transition) target;
                // A deferred animation may not have data yet; when it is null, there is nothing to
                // remove.
                Transition.DeferredAnimation.DeferredAnimationData entry = ((Transition.DeferredAnimation) argument).getData$animation_core();
                if (entry != null) {
                    Transition.TransitionAnimationState key = entry.getAnimation();
                    node.removeAnimation$animation_core(key);
                }
                break;
            }
            case 5:
                ((TaskQueue) target).pending.add(argument);
                break;
            case 6:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) argument);
                break;
            case 7:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) argument);
                break;
            default: {
                MutableState pressState = (MutableState) target;
                // Only a recorded press is cancelled: a Cancel tied to it is emitted if a sink is
                // given, then the state is cleared so a second dispose finds nothing to cancel.
                Press press = (Press) pressState.getValue();
                if (press != null) {
                    PressInteraction.Cancel cancel = new PressInteraction.Cancel(press);
                    MutableInteractionSource sink = (MutableInteractionSource) argument;
                    if (sink != null) {
                        sink.tryEmit(cancel);
                    }
                    pressState.setValue(null);
                }
                break;
            }
        }
    }
}
