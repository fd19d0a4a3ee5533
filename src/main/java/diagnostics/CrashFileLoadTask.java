/*
 * Runs one of two jobs for a CrashWatcher, chosen by kind. Kind 0 resolves the directory that
 * holds the current session's crashes. Any other kind collects crash files from the watcher's file
 * directory and crashes directory into one list.
 */
package diagnostics;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import app.support.SupportUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CrashFileLoadTask implements Callable {

  public final int kind;
  public final CrashWatcher owner;

  @Override
  public final Object call() {
    CrashWatcher currentSessionCrashes;
    switch (this.kind) {
      // Returns null when the watcher has no session id or its crashes directory resolves to null.
      // Otherwise it derives the per-session directory under the crashes directory.
      case 0:
        {
          currentSessionCrashes = this.owner;
          Intrinsics.checkNotNullParameter(currentSessionCrashes, "this$0");
          String str = currentSessionCrashes.sessionId;
          if (str != null) {
            File file = (File) currentSessionCrashes.crashesDirectory.getValue();
            if (file != null) {
              return SupportUtils.getSessionCrashDirectory(file, str);
            }
          }
          return null;
        }
      default:
        {
          currentSessionCrashes = this.owner;
          Intrinsics.checkNotNullParameter(currentSessionCrashes, "this$0");
          Object result;
          try {
            // Files from the file directory come first, then those from the crashes directory;
            // plus builds a new list and leaves both inputs unchanged.
            result = CollectionsKt.plus(
                currentSessionCrashes.listCrashFiles(currentSessionCrashes.getFileDirectory()),
                currentSessionCrashes.listCrashFiles(currentSessionCrashes.getCrashesDirectory()));
          } catch (Throwable e) {
            // Any Throwable is caught here, errors included, so a listing failure never propagates
            // out of call().
            result = ResultKt.createFailure(e);
          }
          // a failed listing yields an empty list
          return (List) (result instanceof Result.Failure ? EmptyList.INSTANCE : result);
        }
    }
  }

  /**
   * A null watcher is accepted here and only fails later, at the not-null check inside call().
   */
  public CrashFileLoadTask(CrashWatcher crashWatcher, int kind) {
    this.kind = kind;
    this.owner = crashWatcher;
  }
}
