package app.clips.ui;

import android.content.Context;

import app.interaction.InteractionSink;
import app.interaction.Press;
import app.interaction.PressCancel;
import app.media.PlayerView;
import app.observers.LifecycleEventHandler;
import app.platform.ConfigurationCallbacks;
import app.platform.MemoryCallbacks;
import app.playback.MediaPlayer2;
import app.runtime.DisposableEffectResult;
import app.runtime.FlowSink;
import app.scheduling.TaskQueue;
import app.state.ItemRegistry;
import app.state.NodeEntry;
import app.state.NodeHolder;
import app.state.NodeKey;
import app.state.RegisteredItem;
import app.state.StateNode;

/**
 * A single disposal result covers several effects. The kind field selects the cleanup, and target
 * and argument must match the types that kind expects.
 */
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
                ((androidx.lifecycle.x_2) target).j0().c((LifecycleEventHandler) argument);
                break;
            case 1: {
                PlayerErrorListener playerErrorListener = (PlayerErrorListener) argument;
                ((MediaPlayer2) (PlayerView) target).removeListener(playerErrorListener);
                break;
            }
            case 2:
                ((ItemRegistry) target).items.unregister((RegisteredItem) argument);
                break;
            case 3:
                ((StateNode) target).children.remove((StateNode) argument);
                break;
            // When the holder has no current entry, there is nothing to release and no key is
            // removed.
            case 4: {
                StateNode node = (StateNode) target;
                NodeEntry entry = (NodeEntry) ((NodeHolder) argument).current.getValue();
                if (entry != null) {
                    NodeKey key = entry.key;
                    node.activeKeys.remove(key);
                }
                break;
            }
            // Disposal enqueues the argument here instead of removing it.
            case 5:
                ((TaskQueue) target).pending.add(argument);
                break;
            case 6:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) argument);
                break;
            case 7:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((MemoryCallbacks) argument);
                break;
            // Cancels an ongoing press, if there is one, so that interaction observers do not see
            // a press stuck down. The sink may be null, but the press state is cleared either way.
            default: {
                FlowSink pressState = (FlowSink) target;
                Press press = (Press) pressState.getValue();
                if (press != null) {
                    PressCancel cancel = new PressCancel(press);
                    InteractionSink sink = (InteractionSink) argument;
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
