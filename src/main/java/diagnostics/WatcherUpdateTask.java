/*
 * Updates one watcher id in a CrashWatcher's consent map and logs the change, with kind choosing
 * the update. Kind 0 registers the id with consent false, kind 1 removes it, and any other kind
 * marks consent true. Only removal and granting consent call refresh() afterwards; registration
 * leaves the watcher's state unrefreshed.
 */
package diagnostics;

import java.util.Map;

import app.util.ResultReporter;

import kotlin.jvm.internal.Intrinsics;

public final class WatcherUpdateTask implements Runnable {

  public final int kind;
  public final CrashWatcher owner;
  public final int watcherId;

  @Override
  public final void run() {
    CrashWatcher crashWatcher;
    String str;
    switch (this.kind) {
      case 0:
        {
          crashWatcher = this.owner;
          Intrinsics.checkNotNullParameter(crashWatcher, "this$0");
          Map watcherConsent = crashWatcher.watcherConsent;
          // An existing entry is kept, so re-adding a watcher that already consented does not
          // reset it to false, and nothing is logged.
          if (!watcherConsent.containsKey(this.watcherId)) {
            watcherConsent.put(this.watcherId, Boolean.FALSE);
            str = "Watcher " + this.watcherId + " added to crashes dir";
            ResultReporter.log(str);
          }
          return;
        }
      case 1:
        {
          crashWatcher = this.owner;
          Intrinsics.checkNotNullParameter(crashWatcher, "this$0");
          crashWatcher.watcherConsent.remove(Integer.valueOf(this.watcherId));
          str = "Watcher " + this.watcherId + " removed from crashes dir";
          ResultReporter.log(str);
          // refresh runs after the map change, so it sees the watcher already removed.
          crashWatcher.refresh();
          return;
        }
      default:
        {
          crashWatcher = this.owner;
          Intrinsics.checkNotNullParameter(crashWatcher, "this$0");
          Integer id = this.watcherId;
          // put overwrites the entry, so an id that was never registered is still recorded as
          // consenting.
          crashWatcher.watcherConsent.put(id, Boolean.TRUE);
          str = "Considered consent of id -> " + this.watcherId;
          ResultReporter.log(str);
          crashWatcher.refresh();
          return;
        }
    }
  }

  public WatcherUpdateTask(CrashWatcher crashWatcher, int watcherId, int kind) {
    this.kind = kind;
    this.owner = crashWatcher;
    this.watcherId = watcherId;
  }
}
