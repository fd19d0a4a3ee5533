/*
 * Applies a new set of capture request options to the shared ControlState on its sequential
 * executor, resolving the completer attached by CaptureOptionsCallback. Both kinds take the same
 * steps: mark options pending, fail the previous completer, store the new one, and push the update
 * at once only if the control is enabled.
 */
package app.camera;

import app.runner.TaskRunner;
import app.runner.WrappedStateException;

import app.tasks.SequentialExecutor;

import app.async.FutureUtils;

import app.control.ControlState;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.cameracore.CameraHolder;

import app.ui3.DispatchingCallback;

import app.util.ThemeUtils;

public final class OptionsUpdateRunnable implements Runnable {
  public final int kind;
  public final ControlState state;
  public final CallbackToFutureAdapter.Completer completer;

  /**
   * Kind 0 serves the clear request and other kinds the add request; the state changes made are
   * the same for both.
   */
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        boolean enabled = true;

        CallbackToFutureAdapter.Completer completer = this.completer;
        ControlState internal = state;
        internal.pending = enabled;

        WrappedStateException error =
            new WrappedStateException("Camera2CameraControl was updated with new options.");

        // An earlier request still waiting is failed with WrappedStateException before being
        // replaced, so its future ends instead of hanging once the slot is overwritten.
        CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) internal.completer;

        if (completer2 != null) {
          completer2.setException(error);
          internal.completer = null;
        }

        internal.completer = completer;

        // While the control is inactive, pending stays true and the new completer waits until
        // StateChangeRunnable kind 0 starts the update on enabling; when active, a TaskRunner
        // observes the camera update future on the same executor and pending is cleared.
        if (internal.enabled) {
          var control = (CameraHolder) internal.control;

          var future = ThemeUtils.toFuture(new DispatchingCallback(5, control));

          FutureUtils
              .from(future)
              .addCallback(new TaskRunner(6, internal), (SequentialExecutor) internal.executor);

          internal.pending = false;
        }

        break;
      default:
        CallbackToFutureAdapter.Completer completer3 = this.completer;
        ControlState internal2 = state;

        internal2.pending = true;

        WrappedStateException error2 =
            new WrappedStateException("Camera2CameraControl was updated with new options.");

        CallbackToFutureAdapter.Completer completer4 = (CallbackToFutureAdapter.Completer) internal2.completer;

        if (completer4 != null) {
          completer4.setException(error2);
          internal2.completer = null;
        }

        internal2.completer = completer3;

        if (internal2.enabled) {
          var control = (CameraHolder) internal2.control;

          var future = ThemeUtils.toFuture(new DispatchingCallback(5, control));

          FutureUtils
              .from(future)
              .addCallback(new TaskRunner(6, internal2), (SequentialExecutor) internal2.executor);

          internal2.pending = false;
        }
    }
  }

  public OptionsUpdateRunnable(ControlState internal, CallbackToFutureAdapter.Completer completer, int i) {
    kind = i;
    state = internal;
    this.completer = completer;
  }
}
