/*
 * Applies a boolean change to one target chosen by kind: camera control activity, sync state, a
 * tag listener, keyboard visibility logging, player readiness, camera availability, or session
 * replay monitoring for any other kind. The constructor fixes kind, target and flag, and run casts
 * target to the type its kind needs. Several branches act only when flag differs from the stored
 * value, so posting the same flag twice changes nothing after the first.
 */
package app.camera;

import app.runner.TaskRunner;
import app.runner.WrappedStateException;

import app.tasks.SequentialExecutor;

import app.async.FutureUtils;

import app.control.ControlState;

import app.wrapper.DelegateHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tags.TagClickListener;
import app.tags.TagState;

import app.tabs.TabListener;

import app.playback.ReadyRunnable;
import app.playback.TextureListener;

import tasks.SessionTracker;

import app.logging.Logger2;

import com.google.android.gms.internal.measurement.T1_2;

import app.sync2.SyncModule;
import app.sync.SyncState;

import session.ServiceRegistry;

import app.cameracore.CameraHolder;
import app.cameracore.CameraState;
import app.cameracore.CameraStatus;

import app.ui3.DispatchingCallback;

import app.util.ThemeUtils;

import session.monitoring.SessionReplayMonitor;

import app.logging.InstabugLog;

import kotlin.text.StringsKt;

public final class StateChangeRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public StateChangeRunnable(int kind, Object target, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ControlState controlState = (ControlState) target;
        // Enabling sends options left pending while inactive and clears the pending mark;
        // disabling fails the waiting completer with WrappedStateException and empties the slot;
        // an unchanged flag does nothing.
        if (controlState.enabled != flag) {
          controlState.enabled = flag;
          if (controlState.enabled) {
            if (controlState.pending) {
              CameraHolder cameraControl = (CameraHolder) controlState.control;

              var control = ThemeUtils.toFuture(new DispatchingCallback(5, cameraControl));

              FutureUtils
                  .from(control)
                  .addCallback(new TaskRunner(6, controlState), (SequentialExecutor) controlState.executor);

              controlState.pending = false;
            }
          } else {
            WrappedStateException exception =
                new WrappedStateException("The camera control has became inactive.");

            CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) controlState.completer;

            if (completer != null) {
              completer.setException(exception);
              controlState.completer = null;
            }
          }
        }
        break;
      case 1:
        DelegateHolder delegateHolder = (DelegateHolder) target;

        // After two calls on the holder's view, the flag is mapped to SyncState.ACTIVE when true
        // or INACTIVE when false and reported to SyncModule.
        delegateHolder.view.s();
        delegateHolder.view.J();

        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;

        var listener = SyncModule.INSTANCE;
        SyncState next = flag
            ? SyncState.ACTIVE : SyncState.INACTIVE;
        listener.onStateChanged(next);
        break;
      case 2:
        TagClickListener tagClickListener = (TagClickListener) target;

        TagState state = tagClickListener.state;
        Boolean value = flag;
        // Mode 0 records the value silently; any other mode notifies the owner's listener only
        // when the value differs from the last one, then records it, so a repeated value fires no
        // callback.
        switch (tagClickListener.mode) {
          case 0:
            state.lastValue = value;
            break;
          default:
            if (value.booleanValue() != state.lastValue) {
              boolean booleanValue = value;
              state.owner.listener.onChanged(booleanValue);
              state.lastValue = value;
            }
            break;
        }
        break;
      case 3:
        SessionTracker sessionTracker = (SessionTracker) target;
        boolean inputMethodVisible = flag;

        // The current screen name is logged with the keyboard visibility; any exception, including
        // one from reading the screen, is logged and swallowed.
        try {
          var tracker = sessionTracker.tracker;
          var pageName = tracker.currentScreen();
          sessionTracker.logKeyboardEvent(pageName, inputMethodVisible);
        } catch (Exception e) {
          Logger2.log(0, "couldn't log keyboard event", e);
        }
        break;
      case 4:
        boolean ready = flag;
        TextureListener textureListener = (TextureListener) ((T1_2) target).c;
        {
          var player = textureListener.player;
          int systemUiVisibility = TabListener.sdkLevel;
          // An unchanged readiness returns early; otherwise the player's flag is updated before
          // message type 23 is sent to its listeners carrying a ReadyRunnable with the new value.
          if (player.enabled == ready) {
            return;
          }
          player.enabled = ready;
          int msgType = 23;

          ReadyRunnable listener2 = new ReadyRunnable(ready, 1);
          player.listeners.sendEvent(msgType, listener2);
        }
        break;
      case 5:
        CameraStatus cameraStatus = (CameraStatus) target;
        // Availability is always stored, but an open is tried only when the camera becomes
        // available while its state is PENDING_OPEN.
        cameraStatus.available = flag;
        if (cameraStatus.available && cameraStatus.state == CameraState.PENDING_OPEN) {
          cameraStatus.tryOpen(false);
        }
        break;
      default:
        final SessionReplayMonitor holder = (SessionReplayMonitor) target;
        final boolean newIsGcmEnabledConfig = flag;

        boolean currentConfig = holder.enabled;
        // trimIndent strips the shared leading whitespace, so the log shows current and new
        // availability on separate lines.
        var message = StringsKt.trimIndent(new StringBuilder().append("\n            [Monitoring] Handling configurations:\n            Current availability: ").append(currentConfig).append("\n").append("            New availability: ").append(newIsGcmEnabledConfig).append("\n")
                    .append("        ").toString());
        InstabugLog.log(message, "IBG-SR");

        // On a real change, enabling restarts the session for the stored session id when one
        // exists, and disabling shuts the monitor down.
        if (newIsGcmEnabledConfig != holder.enabled) {
          holder.enabled = newIsGcmEnabledConfig;
          SessionReplayMonitor runnable;
          if (newIsGcmEnabledConfig) {
            runnable = holder;
          } else {
            runnable = null;
          }
          if (runnable != null) {
            String currentSessionId = runnable.sessionId;
            if (currentSessionId != null) {
              runnable.initSession(currentSessionId);
            }
          } else {
            holder.shutdown();
          }
        }
    }
  }
}
