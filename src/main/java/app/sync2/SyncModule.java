/*
 * Holds lazily created values for the sync code, one of them the executor that execute2 uses, plus
 * a volatile on/off sync state. execute2 wraps a SyncRequest in a MultiTaskRunnable built with 20
 * and hands it to that executor. onStateChanged and isSyncActive write and read the state across
 * threads.
 */
package app.sync2;

import instabug.util.SafeLazy;

import java.util.concurrent.Executor;

import runnables.MultiTaskRunnable;
import app.util.LazyFactory;

public final class SyncModule {
  public static final SyncModule INSTANCE = new SyncModule();
  public static final SafeLazy sessionExecutor = LazyFactory.create(SyncServiceProvider.logCleaner);
  public static final SafeLazy syncExecutor = LazyFactory.create(SyncServiceProvider.syncExecutor);
  public static final SafeLazy dbExecutor = LazyFactory.create(SyncServiceProvider.syncUploader);
  public static final SafeLazy networkExecutor = LazyFactory.create(SyncServiceProvider.settingsStore);

  public final void execute2(SyncRequest sync) {
    Executor logExecutor2 = (Executor) syncExecutor.getValue();
    MultiTaskRunnable state10 = new MultiTaskRunnable(20, sync);
    logExecutor2.execute(state10);
  }

  /** Whether syncing is on now; the SDK turns it off and on with its own state. */
  public volatile app.sync.SyncState syncState = app.sync.SyncState.ACTIVE;

  public final void onStateChanged(app.sync.SyncState state) {
    syncState = state;
  }

  /**
   * True only while the state is ACTIVE, which is also its initial value.
   */
  public final boolean isSyncActive() {
    return syncState == app.sync.SyncState.ACTIVE;
  }
}
