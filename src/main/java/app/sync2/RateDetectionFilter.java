/*
 * Decides whether a list of session ids goes forward to sync. It returns the ids unchanged when at
 * least one stored session JSON carries rate detection data, and an empty list otherwise. Any
 * failure while reading or parsing the stored JSON is wrapped as a failure result, reported as
 * non-fatal and logged, and also yields the empty list.
 */
package app.sync2;

import app.media2.Logger2;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.result.ResultUnwrapper;
import storage.SessionDao;
import app.util.ErrorLogger;
import app.util.ResultHelper;
import app.util.StreamUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RateDetectionFilter implements SyncRequest {
  @Override
  public final List filter(List sessionIds) {
    Object result = sessionIds;
    Object empty = EmptyList.INSTANCE;

    // The ids are kept only when a stored session carries rate detection data
    hasRateDetection:
    {
      try {
        List sessionsJson = SessionDao.INSTANCE.getSessionsJsonData();
        if (sessionsJson.isEmpty()) {
          // With no stored sessions the list becomes null, so parsing is skipped and the ids are
          // replaced by the empty list below.
          sessionsJson = null;
        }

        if (sessionsJson != null) {
          ArrayList jsonObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionsJson, 10));
          for (String json : (List<String>) sessionsJson) {
            jsonObjects.add(new JSONObject(json));
          }

          ArrayList rateDetectionFlags = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonObjects, 10));
          for (Object item : jsonObjects) {
            JSONObject object = (JSONObject) item;
            // A session counts when its JSON has a "dmus" key or a "csr" value of 1; a missing
            // "csr" reads as 0 and does not count.
            rateDetectionFlags.add(Boolean.valueOf(object.has("dmus") || object.optInt("csr", 0) == 1));
          }

          boolean anyRateDetection = false;
          for (Object flag : rateDetectionFlags) {
            if (anyRateDetection || (Boolean) flag) {
              anyRateDetection = true;
            }
          }

          if (anyRateDetection) {
            // Leaving the block here keeps result as the original ids, because every other path
            // through the try sets it to empty or to a failure.
            break hasRateDetection;
          }
        }

        result = empty;
      } catch (Throwable e) {
        result = ResultHelper.createFailure(e);
      }
    }

    Throwable error = ResultUnwrapper.exceptionOrNull(result);
    if (error != null) {
      String message = StreamUtils.messageWithCause(
          "Something went wrong while filtering sessions with rate detection data", error);
      Logger2.reportNonFatal(0, message, error);
      ErrorLogger.logError("IBG-Core", message, error);
    }

    // result is now either the untouched input list or a failure wrapper, and a failure maps to
    // the empty list.
    return (List) (ResultUnwrapper.exceptionOrNull(result) == null ? result : empty);
  }
}
