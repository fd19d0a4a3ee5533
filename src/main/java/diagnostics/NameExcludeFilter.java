/*
 * Accepts every file whose name differs from the owning CrashWatcher's current session id. Each of
 * the three kinds runs the same test; they differ only in the label passed to the not-null check
 * on the owner.
 */
package diagnostics;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class NameExcludeFilter implements FileFilter {

  public final int kind;
  public final CrashWatcher owner;

  @Override
  public final boolean accept(File file) {
    CrashWatcher currentSessions;
    switch (this.kind) {
      case 0:
        {
          currentSessions = this.owner;
          Intrinsics.checkNotNullParameter(currentSessions, "$this_runCatching");
          // When sessionId is null, areEqual with a non-null name is false, so every file is
          // accepted.
          return !Intrinsics.areEqual(file.getName(), currentSessions.sessionId);
        }
      case 1:
        {
          currentSessions = this.owner;
          Intrinsics.checkNotNullParameter(currentSessions, "$this_runCatching");
          return !Intrinsics.areEqual(file.getName(), currentSessions.sessionId);
        }
      default:
        {
          currentSessions = this.owner;
          Intrinsics.checkNotNullParameter(currentSessions, "this$0");
          return !Intrinsics.areEqual(file.getName(), currentSessions.sessionId);
        }
    }
  }

  /**
   * A null watcher is not caught here; it fails only when accept runs.
   */
  public NameExcludeFilter(CrashWatcher crashWatcher, int kind) {
    this.kind = kind;
    this.owner = crashWatcher;
  }
}
