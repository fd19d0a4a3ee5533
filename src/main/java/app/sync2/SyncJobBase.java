/*
 * Holds lazily created providers for the session store, settings reader, key registry, experiment
 * DAO and feature-flag DAO shared by the sync code, and removes sessions. deleteSessions has every
 * plugin data controller clear its data for the given ids in parallel, waits for all of them, and
 * only then removes the rows from the session DAO. deleteSyncedSessions feeds it the ids of
 * sessions marked SYNCED.
 */
package app.sync2;

import app.concurrent2.IoExecutor;
import kotlin.collections.CollectionsKt;
import com.instabug.library.core.plugin.CorePlugins;
import instabug.util.SafeLazy;
import lang.Pair2;
import model.SessionSyncStatus;
import sessions.DataController;
import storage.ClearSessionsTask;
import storage.SessionDao;
import storage.SessionStore;
import app.util.LazyFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public abstract class SyncJobBase {
  public static final SafeLazy sessionStoreProvider = LazyFactory.create(SyncServiceProvider.cacheStore);
  public static final SafeLazy pluginsProvider = LazyFactory.create(SyncServiceProvider.trimmer);
  public static final SafeLazy sessionsProvider = LazyFactory.create(SyncServiceProvider.idFilter);
  public static final SafeLazy sessionsDbProvider = LazyFactory.create(SyncServiceProvider.keyStore);
  public static final SafeLazy featureFlagsProvider = LazyFactory.create(SyncServiceProvider.sessionRepository);

  public static void deleteSessions(List sessionsToDelete) {
    try {
      ArrayList dataControllers = CorePlugins.getDataControllers();
      ArrayList futures = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataControllers, 10));
      for (DataController controller : (ArrayList<DataController>) dataControllers) {
        futures.add(IoExecutor.submit(new ClearSessionsTask(controller, sessionsToDelete, 1)));
      }

      // Wait until every module has cleared its data for these sessions
      for (Future future : (ArrayList<Future>) futures) {
        future.get();
      }

      // Rows are removed last, so a failed or interrupted controller task leaves the sessions
      // stored.
      SessionDao sessionDao = (SessionDao) (SessionStore) sessionStoreProvider.getValue();
      sessionDao.removeByIds(sessionsToDelete);
    } catch (Throwable throwable) {
      // Any exception, including the checked ones from Future.get, is rethrown as it is, without
      // being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  public static void deleteSyncedSessions() {
    SessionStore sessionStore = (SessionStore) sessionStoreProvider.getValue();
    SessionSyncStatus[] statusArray = {SessionSyncStatus.SYNCED};
    Iterable resultList = ((SessionDao) sessionStore).getSessionIdsByStatuses(statusArray);
    ArrayList sessionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultList, 10));
    for (Pair2 pair : (Iterable<Pair2>) resultList) {
      // Only the first element of each pair, the session id, is needed.
      sessionIds.add((String) pair.first);
    }

    deleteSessions(sessionIds);
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
