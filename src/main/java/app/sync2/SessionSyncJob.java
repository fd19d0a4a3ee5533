/*
 * Builds and uploads one batch of sessions that are ready for sync. syncSessions reads up to the
 * configured limit of ready sessions, gathers per-session data from every plugin data controller
 * in parallel, and reads stored experiments and feature flags by session serial. Each session
 * becomes a map of short keys; values shared by every session are hoisted into common properties,
 * and both go into a SyncBatch with the ids and the count of sessions with sre enabled. A
 * SessionGuard may veto the batch, otherwise a compressed POST is sent on the calling thread.
 * Lookup failures are logged and replaced by empty data rather than stopping the sync.
 */
package app.sync2;

import android.content.Context;
import androidx.camera.core.impl.SyncedSessionsCallback;
import app.clips.ui2.BundleIdentifier;
import app.concurrent2.IoExecutor;
import app.config2.FeatureFlagsStore;
import app.db.manager.DatabaseProvider;
import app.data.SqlCursorResult;
import app.media2.Logger2;
import app.runner.ActivityTask;
import app.settings.FlagReader;
import app.settings.SettingsController;
import app.wrapper.AppContextProvider;
import app.wrapper.ScheduleController;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.EmptyMap;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import collections.MapUtils;
import com.bumptech.glide.DatabaseQueries;
import com.bumptech.glide.SerialSelection;
import com.instabug.library.core.plugin.CorePlugins;
import com.instabug.library.networkv2.NetworkManager;
import app.components.SdkCore;
import guard.SessionGuard;
import guard.SessionVersion;
import guard.VersionedSource;
import instabug.util.SafeLazy;
import kotlin.Result.Failure;
import lang.Pair2;
import app.result.ResultUnwrapper;
import lang.UnsignedInt;
import app.logging.InstabugLog;
import model.DeviceInfo;
import model.Payload;
import model.SessionExperiments;
import model.ProductionUsage;
import model.SessionRecord;
import model.SessionStats;
import model.SessionSyncStatus;
import model.SessionType;
import model.UserInfo;
import network.Request;
import network.RequestBuilder;
import network.RequestParam;
import network.ScreenshotConstants;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import sequences.FlowPair;
import kotlin.sequences.Sequence;
import sequences.FlowUtils;
import session.ServiceRegistry;
import sessions.DataController;
import storage.ExperimentDao;
import storage.FeatureFlagDao;
import storage.SessionDao;
import storage.SessionStore;
import tasks.IndexedRunnable;
import upload.SyncBatch;
import app.util.AppIdentifier;
import app.util.CursorUtils;
import app.util.ExperimentJson;
import util.FeatureFlagsJson;
import app.util.ErrorLogger;
import app.util.ResourceSessionUtils;
import app.util.ResultHelper;
import app.util.StreamUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionSyncJob extends ScheduleController {
  public static final SessionSyncJob INSTANCE = new SessionSyncJob();

  /**
   * Returns the SessionGuard cached as a weak reference in the registry's map under the class
   * name. When nothing is stored or the old guard was collected, a new V3 guard is created and
   * cached, so a caller may get a fresh guard whenever no strong reference kept the last one
   * alive.
   */
  public static SessionGuard getSessionStore() {
    ServiceRegistry registry = ServiceRegistry.INSTANCE;
    ConditionalPropertyParcel owner = ConditionalPropertyParcel.OWNER;
    SafeLazy factories = ServiceRegistry.mapProvider;
    Reference cachedRef = (WeakReference) ((HashMap) factories.getValue()).get(SessionGuard.class.getName());
    if (cachedRef != null) {
      Object cachedValue = cachedRef.get();
      if (cachedValue != null) {
        return (SessionGuard) cachedValue;
      }
    }

    SessionVersion version = SessionVersion.V3_SESSION;
    SessionGuard guard = new SessionGuard(new VersionedSource(version), owner, version);
    ((HashMap) factories.getValue()).put(SessionGuard.class.getName(), new WeakReference<>(guard));
    return guard;
  }

  public static void syncSessions() throws JSONException {
    ServiceRegistry registry = ServiceRegistry.INSTANCE;
    SessionStore store = (SessionStore) SyncJobBase.sessionStoreProvider.getValue();
    SessionSyncStatus status = SessionSyncStatus.READY_FOR_SYNC;

    FlagReader flags = (FlagReader) (SettingsController) SyncJobBase.pluginsProvider.getValue();
    KProperty limitProperty = FlagReader.properties[4];
    // The per-batch limit comes from a delegated settings property and caps how many
    // READY_FOR_SYNC sessions the DAO returns.
    Integer limit = ((Number) FlagReader.syncLimit.getValue(limitProperty, flags)).intValue();
    List sessions = ((SessionDao) store).getSessionsByStatus(status, limit);

    if (sessions.isEmpty()) {
      // An empty result becomes null, so every later step takes the no-batch path and batch ends
      // up null.
      sessions = null;
    }

    // Skip the whole batch if any session has sre enabled but is not flagged as already synced
    if (sessions != null) {
      for (SessionRecord session : (List<SessionRecord>) sessions) {
        if (session.srEnabled && !session.srEvaluated) {
          sessions = null;
          break;
        }
      }
    }

    if (sessions != null && !sessions.isEmpty()) {
      ErrorLogger.logInfo("IBG-Core", "Synced a batch of " + sessions.size() + " session/s.");
    } else {
      ErrorLogger.logInfo("IBG-Core", "No sessions ready for sync. Skipping...");
    }

    SyncBatch batch;
    if (sessions != null) {
      // Serials key the experiment and feature-flag lookups, while ids key the plugin data and the
      // sync guard; both lists keep the order of the sessions.
      ArrayList serials = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
      for (SessionRecord session : (List<SessionRecord>) sessions) {
        serials.add(Long.valueOf(session.sessionSerial));
      }

      ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
      for (SessionRecord session : (List<SessionRecord>) sessions) {
        ids.add(session.sessionId);
      }

      Object collected;

      // try to collect data from other modules
      try {
        // One task per data controller runs on the IO executor, and the futures are awaited in
        // order. The slowest controller sets the wait, and a single failure or interruption turns
        // the whole collection into a failure.
        ArrayList plugins = CorePlugins.getDataControllers();
        ArrayList futures = new ArrayList(CollectionsKt.collectionSizeOrDefault(plugins, 10));
        for (DataController controller : (ArrayList<DataController>) plugins) {
          futures.add(IoExecutor.submit(new ActivityTask(controller, 10, ids)));
        }
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(futures, 10));
        collected = results;
        for (Future future : (ArrayList<Future>) futures) {
          results.add((Map) future.get());
        }
      } catch (Throwable e) {
        collected = ResultHelper.createFailure(e);
      }

      // Log any failure from collecting data
      Throwable collectError = ResultUnwrapper.exceptionOrNull(collected);
      if (collectError != null) {
        String message = StreamUtils.messageWithCause("couldn't collect data from other modules ", collectError);
        // A collection failure is reported twice: here with the cause-joined message, which is
        // also logged, and again just below with a fixed message.
        Logger2.reportNonFatal(0, message, collectError);
        ErrorLogger.logError("IBG-Core", message, collectError);
      }

      Throwable collectError2 = ResultUnwrapper.exceptionOrNull(collected);
      if (collectError2 != null) {
        Logger2.reportNonFatal(0, "error while collecting data from other modules", collectError2);
      }

      // collectedSdksData — list of maps from sdks
      Iterable collectedSdksData = (List) (ResultUnwrapper.exceptionOrNull(collected) != null ? EmptyList.INSTANCE : collected);

      // pluginKeys
      Sequence dataSequence = CollectionsKt.asSequence(collectedSdksData);
      // Keys produced by plugins are added to the shared reserved keys, so they are never hoisted
      // into the common properties and stay on each session.
      Set pluginKeys = FlowUtils.toSet(
          FlowUtils.mapPairs(new FlowPair(dataSequence, ConditionalPropertyParcel.KEY_OF), ConditionalPropertyParcel.VALUE_OF));
      SessionKeyRegistry keyRegistry = (SessionKeyRegistry) (AudioKey) SyncJobBase.sessionsProvider.getValue();
      ListUtils.addAll(SessionKeyRegistry.reservedKeys, pluginKeys);

      // experimentsMap
      ExperimentDao experimentDao = (ExperimentDao) SyncJobBase.sessionsDbProvider.getValue();
      DatabaseProvider experimentsDb = (DatabaseProvider) ExperimentDao.dbProvider.getValue();

      Object experimentsResult;
      try {
        ExperimentDao dao = ExperimentDao.INSTANCE;
        // The query is restricted to the batch's serials. A null cursor yields null, which later
        // becomes the empty map, just as a failed query does.
        SqlCursorResult cursor = DatabaseQueries.query(experimentsDb, "session_experiment_table", null, null, null,
            ExperimentDao.selectionForSerials(serials), 62);
        if (cursor != null) {
          experimentsResult = ExperimentJson.fromCursor(cursor);
        } else {
          experimentsResult = null;
        }
      } catch (Throwable e) {
        experimentsResult = ResultHelper.createFailure(e);
      }

      Throwable experimentsError = ResultUnwrapper.exceptionOrNull(experimentsResult);
      if (experimentsError != null) {
        String message = StreamUtils.messageWithCause("something went wrong while querying experiments", experimentsError);
        Logger2.reportNonFatal(0, message, experimentsError);
        ErrorLogger.logError("IBG-Core", message, experimentsError);
      }

      Map experimentsMap = (Map) (experimentsResult instanceof Failure ? null : experimentsResult);
      Map emptyMap = EmptyMap.INSTANCE;
      Map experimentsBySerial = experimentsMap == null ? emptyMap : experimentsMap;

      // featuresFlagsMap
      FeatureFlagDao featureFlagDao = (FeatureFlagDao) SyncJobBase.featureFlagsProvider.getValue();
      DatabaseProvider featureFlagsDb = featureFlagDao.dbProvider;

      Object flagsResult;
      try {
        SqlCursorResult cursor = DatabaseQueries.query(featureFlagsDb, "session_features_flags_table", null, null, null,
            SerialSelection.forSerials(serials), 62);
        if (cursor != null) {
          // Rows are keyed by session serial, so a later row with the same serial overwrites an
          // earlier one.
          HashMap flagsBySerial = new HashMap();
          flagsResult = flagsBySerial;

          try {
          while (cursor.delegate.moveToNext()) {
            long serial = CursorUtils.getLong(cursor, "session_serial");
            String flagsArray = CursorUtils.getString(cursor, "features_flags_array");
            // A row whose array text does not parse throws. That discards the whole map built so
            // far and leaves no flags for any session.
            JSONArray flagsJsonArray = new JSONArray(flagsArray);
            flagsBySerial.put(serial, flagsJsonArray);
          }

          } finally {
            // close the cursor
            cursor.close();
          }
        } else {
          flagsResult = null;
        }
      } catch (Throwable e) {
        flagsResult = ResultHelper.createFailure(e);
      }

      // log if query fails
      Throwable flagsError = ResultUnwrapper.exceptionOrNull(flagsResult);
      if (flagsError != null) {
        String message = StreamUtils.messageWithCause("Something went wrong while querying features flags", flagsError);
        Logger2.reportNonFatal(0, message, flagsError);
        ErrorLogger.logError("IBG-Core", message, flagsError);
      }

      // featuresFlagsMap
      Map featuresFlagsMap = (Map) (flagsResult instanceof Failure ? null : flagsResult);

      if (featuresFlagsMap == null) {
        featuresFlagsMap = emptyMap;
      }

      ArrayList sessionsProperties = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
      for (SessionRecord session : (List<SessionRecord>) sessions) {
        // Both lookups use the session serial, and a session without rows gets null here.
        SessionExperiments experiments = (SessionExperiments) experimentsBySerial.get(session.sessionSerial);
        JSONArray featureFlags = (JSONArray) featuresFlagsMap.get(session.sessionSerial);
        String sessionId = session.sessionId;

        // Collect all plugin data items stored under this session id
        ArrayList sessionPluginData = new ArrayList();
        // Each controller contributes at most one payload per session id. The payloads are added
        // as key/data pairs after all built-in keys.
        for (Object collectedSdkData : collectedSdksData) {
          Payload payload = (Payload) ((Map) collectedSdkData).get(sessionId);
          if (payload != null) {
            sessionPluginData.add(payload);
          }
        }
        ArrayList pluginPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionPluginData, 10));
        for (Payload payload : (ArrayList<Payload>) sessionPluginData) {
          String payloadKey = payload.key;
          JSONObject payloadData = payload.data;
          pluginPairs.add(new Pair2(payloadKey, payloadData));
        }

        HashMap mapped = new HashMap();
        UserInfo userInfo = session.user;
        mapped.put("uu", userInfo.uuid);
        String userEmail = userInfo.userEmail;
        // Empty email or name strings are dropped, as are user events and attributes that are just
        // "[]" or "{}". "uu", "os" and "de" are written whatever their value.
        if (userEmail != null && (userEmail.length() == 0 ? null : userEmail) != null) {
          mapped.put("uem", userEmail);
        }
        String userName = userInfo.userName;
        if (userName != null && (userName.length() == 0 ? null : userName) != null) {
          mapped.put("un", userName);
        }
        String userAttributes = userInfo.userEvents;
        if (userAttributes != null && (!Intrinsics.areEqual(userAttributes, "[]") && !Intrinsics.areEqual(userAttributes, "{}") ? userAttributes : null) != null) {
          mapped.put("ue", userAttributes);
        }
        String customAttributes = userInfo.userAttributes;
        if (customAttributes != null && (!Intrinsics.areEqual(customAttributes, "[]") && !Intrinsics.areEqual(customAttributes, "{}") ? customAttributes : null) != null) {
          mapped.put("ca", customAttributes);
        }
        DeviceInfo deviceInfo = session.device;
        mapped.put("os", deviceInfo.os);
        mapped.put("de", deviceInfo.device);
        String appVersion = deviceInfo.appVersion;
        if (appVersion != null) {
          mapped.put("av", appVersion);
        }
        String sdkVersion = deviceInfo.sdkVersion;
        if (sdkVersion != null) {
          mapped.put("sv", sdkVersion);
        }
        String appToken = deviceInfo.appToken;
        if (appToken != null) {
          mapped.put("at", appToken);
        }
        String locale = deviceInfo.locale;
        if (locale != null) {
          mapped.put("lc", locale);
        }
        String screenSize = deviceInfo.screenSize;
        if (screenSize != null) {
          mapped.put("sz", screenSize);
        }
        SessionStats stats = session.stats;
        long fatalCount = stats.foregroundStartTime;
        // -1 marks an unknown start time (foreground "fs", background "bs"), which is not sent.
        if (fatalCount != -1L) {
          mapped.put("fs", fatalCount);
        }
        long bugCount = stats.backgroundStartTime;
        if (bugCount != -1L) {
          mapped.put("bs", bugCount);
        }
        ProductionUsage extension = session.productionUsage;
        if (extension != null) {
          // The production usage object, when present, writes its own entries into the same map.
          extension.writeTo(mapped);
        }
        mapped.put("id", sessionId);
        mapped.put("s2s", session.v2SessionSent);
        SessionType sessionType = session.stitchingState;
        SessionType reportedType;
        // Background sessions omit "ss". Any other state sends it as true only for SESSION_LEAD
        // and as false otherwise.
        if (sessionType != SessionType.BACKGROUND_SESSION) {
          reportedType = sessionType;
        } else {
          reportedType = null;
        }
        if (reportedType != null) {
          mapped.put("ss", sessionType == SessionType.SESSION_LEAD);
        }
        mapped.put("d", session.duration);
        int processId = session.randomId;
        UnsignedInt unsignedProcessId = new UnsignedInt(processId);
        // -1 means there is no process id. Other values are sent unsigned, so an int of -2 becomes
        // 4294967294.
        if (processId == -1) {
          unsignedProcessId = null;
        }
        if (unsignedProcessId != null) {
          mapped.put("pid", processId & 4294967295L);
        }
        String referrerPath = session.ratingDialogDetection;
        if (referrerPath != null) {
          mapped.put("rp", referrerPath);
        }
        mapped.put("sre", session.srEnabled);
        // The stored experiments go under "exp", and mode 2 below may replace this entry with a
        // merged list.
        if (experiments != null) {
          String experimentsJson = ExperimentJson.toJsonString(experiments);
          if (experimentsJson != null) {
            mapped.put("exp", experimentsJson);
          }
        }

        // Attach feature flags in the form required by the configured mode
        int mode = ((FeatureFlagsStore) SdkCore.getConfigStore()).getMode2();
        switch (mode) {
          case 1: {
            // Mode 1 sends the flag array under "ff", and an empty array is treated the same as
            // having no flags.
            if (featureFlags != null) {
              if (featureFlags.length() <= 0) {
                featureFlags = null;
              }
              if (featureFlags != null) {
                String flagsJson = FeatureFlagsJson.featuresFlagsAsJson(featureFlags).toString();
                mapped.put("ff", flagsJson);
              }
            }
            break;
          }
          case 2: {
            // Mode 2 sends flags only when stored experiments exist. Each flag becomes "key ->
            // value", or just "key" when the value is empty; for example {key: a, value: b} gives
            // "a -> b". The flags are appended after the experiment strings and keep the same
            // serial and version.
            if (experiments != null) {
              ArrayList allFlags = new ArrayList();
              // Start with the stored experiment strings
              allFlags.addAll(experiments.flags);
              if (featureFlags != null) {
                ArrayList flagStrings = new ArrayList();
                int length = featureFlags.length();
                for (int i = 0; i < length; i++) {
                  JSONObject featureFlagObject = featureFlags.optJSONObject(i);
                  String key = featureFlagObject.optString("key");
                  String featureFlagValue = featureFlagObject.optString("value");
                  flagStrings.add(key + (featureFlagValue.length() == 0 ? "" : " -> " + featureFlagObject.optString("value")));
                }
                allFlags.addAll(flagStrings);
              }
              long experimentsSerial = experiments.serial;
              int experimentsVersion = experiments.version;
              String mergedJson = ExperimentJson.toJsonString(new SessionExperiments(experimentsSerial, allFlags, experimentsVersion));
              if (mergedJson != null) {
                mapped.put("exp", mergedJson);
              }
            }
            break;
          }
        }

        // Plugin pairs go in last, so a payload key equal to a built-in key overwrites it.
        MapUtils.putAll(mapped, pluginPairs);
        sessionsProperties.add(mapped);
      }

      SessionKeyRegistry sessionKeyRegistry = (SessionKeyRegistry) (AudioKey) SyncJobBase.sessionsProvider.getValue();
      // sessionsKeys
      ArrayList allKeys = new ArrayList();
      for (Map properties : (ArrayList<Map>) sessionsProperties) {
        ListUtils.addAll(allKeys, properties.keySet());
      }

      // The keys are passed through a set so that each distinct key across all sessions is checked
      // once.
      Iterable distinctKeys = CollectionsKt.toList(CollectionsKt.toSet(allKeys));
      ArrayList commonPairs = new ArrayList();

      // compute the common properties Map
      for (String key : (Iterable<String>) distinctKeys) {
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionsProperties, 10));
        for (Map properties : (ArrayList<Map>) sessionsProperties) {
          values.add(properties.get(key));
        }

        Pair2 commonPair;
        // A key is common only when it is not reserved and every session holds the same value for
        // it. A session missing the key adds null to values, which makes two distinct values. For
        // example, "os" equal on both of two sessions is hoisted, while differing "id" values stay
        // per session. With a single session, every non-reserved key becomes common.
        if (!SessionKeyRegistry.reservedKeys.contains(key)
            && CollectionsKt.toList(CollectionsKt.toSet(values)).size() == 1
            && values.size() == sessionsProperties.size()) {
          Object value = CollectionsKt.single(values);
          if (value == null) {
            throw new NullPointerException();
          }
          commonPair = new Pair2(key, value);
        } else {
          commonPair = null;
        }
        if (commonPair != null) {
          commonPairs.add(commonPair);
        }
      }

      Map commonProperties = MapUtils.toMap(commonPairs);

      // list of Session properties after removing the common properties
      ArrayList sessionsWithoutCommon = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionsProperties, 10));
      // Each session keeps only the keys that were not hoisted, in its map's iteration order.
      for (Map properties : (ArrayList<Map>) sessionsProperties) {
        AbstractMap uniqueProperties = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
          if (!commonProperties.containsKey((String) entry.getKey())) {
            uniqueProperties.put(entry.getKey(), entry.getValue());
          }
        }
        sessionsWithoutCommon.add(uniqueProperties);
      }

      // Collect session ids
      ArrayList sessionIds = new ArrayList();
      // Ids are read from the full maps, before hoisting, so moving a key to the common map never
      // hides a session's id.
      for (Map properties : (ArrayList<Map>) sessionsProperties) {
        String id = (String) properties.get("id");
        if (id != null) {
          sessionIds.add(id);
        }
      }

      batch = new SyncBatch(commonProperties, sessionsWithoutCommon, sessionIds);
      int sreCount;
      if (sessions.isEmpty()) {
        sreCount = 0;
      } else {
        sreCount = 0;
        // Counts sessions with sre enabled. The check on the incremented count throws
        // ArithmeticException if the count wraps past Integer.MAX_VALUE.
        for (SessionRecord session : (List<SessionRecord>) sessions) {
          if (session.srEnabled && ++sreCount < 0) {
            throw new ArithmeticException("Count overflow has happened.");
          }
        }
      }
      batch.sreCount = sreCount;
    } else {
      batch = null;
    }

    if (batch != null) {
      SessionGuard guard = getSessionStore();
      ArrayList syncedIds = (ArrayList) batch.sessionIds;
      // The guard sees the batch's ids and can cancel the send. The same ids list is what the
      // response callback receives.
      if (guard.shouldSkip(syncedIds)) {
        batch = null;
      }

      if (batch != null) {
        InstabugLog.log("Sessions with sre enabled count " + batch.sreCount, 2, "IBG-Core");
        ServiceRegistry sendRegistry = ServiceRegistry.INSTANCE;
        FlagReader configurations = FlagReader.INSTANCE;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.baseUrl = ScreenshotConstants.sessionsUrl;
        requestBuilder.method = "POST";
        KProperty droppedProperty = FlagReader.properties[2];
        int droppedCount = ((Number) FlagReader.droppedSessionsCount.getValue(droppedProperty, configurations)).intValue();
        // A positive dropped-sessions count is both logged as a warning and sent as "dsc".
        if (droppedCount > 0) {
          ErrorLogger.logWarning("IBG-Core", droppedCount + " sessions have been dropped due to reaching sessions storage limit. Please contact support for more information.");
          Integer dropped = droppedCount;
          requestBuilder.addParameter(new RequestParam(dropped, "dsc"));
        }

        // Common properties become top-level request parameters. Structured JSON strings are
        // parsed first, so they are sent as JSON rather than as quoted text.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) batch.commonProperties).entrySet()) {
          String key = (String) entry.getKey();
          Object value = ResourceSessionUtils.parseJsonIfStructured(entry.getValue());
          requestBuilder.addParameter(new RequestParam(value, key));
        }

        requestBuilder.cancelled = true;
        Context context = AppContextProvider.getAppContext();

        String deviceType = AppIdentifier.get(context);
        requestBuilder.addParameter(new RequestParam(deviceType, "dst"));

        String bundleId = BundleIdentifier.getBundleId(context);
        requestBuilder.addParameter(new RequestParam(bundleId, "bid"));

        ArrayList batchSessions = (ArrayList) batch.sessionProperties;
        ArrayList sessionsJson = new ArrayList(CollectionsKt.collectionSizeOrDefault(batchSessions, 10));

        // Each remaining per-session map gets the same parsing and goes into the "ses" array.
        for (Map properties : (ArrayList<Map>) batchSessions) {
          ArrayList pairs = new ArrayList(properties.size());
          for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
            Object key = entry.getKey();
            Object value = ResourceSessionUtils.parseJsonIfStructured(entry.getValue());
            pairs.add(new Pair2(key, value));
          }
          sessionsJson.add(MapUtils.toMap(pairs));
        }

        JSONArray sessionsArray = new JSONArray(sessionsJson);
        requestBuilder.addParameter(new RequestParam(sessionsArray, "ses"));

        String sreCountValue = String.valueOf(batch.sreCount);
        requestBuilder.addHeader(new RequestParam(sreCountValue, "IBG-SR-COUNT"));

        if (configurations.isApmDebugMode()) {
          requestBuilder.addHeader(new RequestParam("true", "IBG-APM-DEBUG-MODE"));
          Boolean debugMode = Boolean.TRUE;
          requestBuilder.addParameter(new RequestParam(debugMode, "dm"));
        }

        requestBuilder.compressed = true;
        Request request = requestBuilder.build();

        NetworkManager networkManager = NetworkManager.newInstance();
        // The request runs on the calling thread, so syncSessions returns only after the network
        // call. The outcome goes to the callback along with the synced ids.
        networkManager.doRequestOnSameThread(1, request, new SyncedSessionsCallback(syncedIds));
      }
    }
  }

  @Override
  public final void runJob() {
    enqueue(new IndexedRunnable(25), "CORE");
  }
}
