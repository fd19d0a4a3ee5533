/*
 * Hands a future's completer to an OptionsUpdateRunnable on the control state's sequential
 * executor and returns a string naming the operation.
 */
package app.camera;

import app.control.ControlState;
import app.futures.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.tasks.SequentialExecutor;

public final class CaptureOptionsCallback implements Completer {
  public final int kind;

  @Override
  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    // Any non-zero kind runs the runnable as kind 0 for clearing; kind 0 runs it as kind 1 for
    // adding.
    if (kind != 0) {
      ((SequentialExecutor) target.executor).execute(new OptionsUpdateRunnable(target, completer, 0));
      return "clearCaptureRequestOptions";
    }
    ((SequentialExecutor) target.executor).execute(new OptionsUpdateRunnable(target, completer, 1));
    return "addCaptureRequestOptions";
  }

  public final ControlState target;

  public CaptureOptionsCallback(ControlState target, int kind) {
    this.kind = kind;
    this.target = target;
  }

}
