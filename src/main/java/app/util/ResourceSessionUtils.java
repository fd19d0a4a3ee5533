/*
 * Static helpers for two jobs: resolving styled attributes (colours, dimensions, drawables)
 * against a Context, and converting a stored session between a SqlCursorResult row and a
 * SessionRecord. The resource resolvers try a resource id through the app's own loaders first and
 * fall back to the TypedArray's own value. parseSession and toAttributes use the same column names
 * in opposite directions, so a column renamed in one must be renamed in the other.
 * isLargeFontScale and parseJsonIfStructured are standalone checks.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.camera3.StateHolder;
import kotlin.jvm.internal.Intrinsics;
import app.data.SqlCursorResult;
import androidx.appcompat.widget.TintTypedArray;
import colors.ColorResolver;
import model.DeviceInfo;
import model.ProductionUsage;
import model.SessionRecord;
import model.SessionStats;
import model.SessionSyncStatus;
import model.SessionType;
import model.UserInfo;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResourceSessionUtils {
   /**
    * Returns the ColorResolver result when the attribute holds a non-zero resource id that
    * resolves. Otherwise it returns what the TypedArray itself yields, which is null for an
    * undefined attribute.
    */
   public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
      ColorStateList colorStateList = null;
      if (typedArray.hasValue(index)) {
         int resId = typedArray.getResourceId(index, 0);
         if (resId != 0) {
            colorStateList = ColorResolver.getColorStateList(resId, context);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }

      return typedArray.getColorStateList(index);
   }

   /**
    * Same lookup as resolveColorStateList, but the id comes from the TypedArray wrapped by the
    * TintTypedArray, and the fallback is the wrapper's own getColorStateList.
    */
   public static ColorStateList resolveColorStateListFromWrapper(Context context, TintTypedArray sessionTask, int index) {
      TypedArray typedArray = sessionTask.getWrappedTypeArray();
      ColorStateList colorStateList = null;
      if (typedArray.hasValue(index)) {
         int resId = typedArray.getResourceId(index, 0);
         if (resId != 0) {
            colorStateList = ColorResolver.getColorStateList(resId, context);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }

      return sessionTask.getColorStateList(index);
   }

   public static int resolveDimensionPixelSize(Context context, TypedArray resources, int index, int defaultValue) {
      TypedValue value = new TypedValue();
      // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute reference, so it is resolved
      // through the current theme before the size is read; any other value is read directly.
      if (resources.getValue(index, value) && value.type == 2) {
         TypedArray style = context.getTheme().obtainStyledAttributes(new int[]{value.data});
         defaultValue = style.getDimensionPixelSize(0, defaultValue);
         // The temporary TypedArray is recycled right after use, as TypedArray requires.
         style.recycle();
         return defaultValue;
      } else {
         return resources.getDimensionPixelSize(index, defaultValue);
      }
   }

   /**
    * Returns a ResourceUtils-loaded drawable for a non-zero resource id that loads, and otherwise
    * the TypedArray's own drawable.
    */
   public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
      Drawable drawable = null;
      if (typedArray.hasValue(index)) {
         int resId = typedArray.getResourceId(index, 0);
         if (resId != 0) {
            drawable = ResourceUtils.loadDrawable(resId, context);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return typedArray.getDrawable(index);
   }

   /**
    * Builds a SessionRecord from one row, grouping its columns into UserInfo, DeviceInfo,
    * ProductionUsage and SessionStats. Only columns read with getNullableString may be null. Any
    * failure, including an unknown enum name (valueOf throws IllegalArgumentException) or
    * malformed production_usage JSON, is rethrown unchanged by sneakyThrow.
    */
   public static SessionRecord parseSession(SqlCursorResult cursorResult) {
      try {
         long sessionSerial = CursorUtils.getLong(cursorResult, "session_serial");
         String sessionId = CursorUtils.getString(cursorResult, "session_id");
         String uuid = CursorUtils.getString(cursorResult, "uuid");
         String userName = CursorUtils.getNullableString(cursorResult, "user_name");
         String userEmail = CursorUtils.getNullableString(cursorResult, "user_email");
         boolean usersPageEnabled = CursorUtils.getBoolean(cursorResult, "users_page_enabled");
         String userEvents = CursorUtils.getNullableString(cursorResult, "user_events");
         String userAttributes = CursorUtils.getNullableString(cursorResult, "user_attributes");
         UserInfo user = new UserInfo(uuid, userName, userEmail, userAttributes, usersPageEnabled, userEvents);
         String device = CursorUtils.getString(cursorResult, "device");
         String sdkVersion = CursorUtils.getNullableString(cursorResult, "sdk_version");
         String appToken = CursorUtils.getNullableString(cursorResult, "app_token");
         String appVersion = CursorUtils.getNullableString(cursorResult, "app_version");
         String os = CursorUtils.getString(cursorResult, "os");
         String locale = CursorUtils.getNullableString(cursorResult, "locale");
         String screenSize = CursorUtils.getNullableString(cursorResult, "screen_size");
         DeviceInfo deviceInfo = new DeviceInfo(appToken, os, device, appVersion, sdkVersion, locale, screenSize);
         // stitching_state holds SessionType.name(), as written by toAttributes.
         SessionType sessionType = SessionType.valueOf(CursorUtils.getString(cursorResult, "stitching_state"));
         long duration = CursorUtils.getLong(cursorResult, "duration");
         String productionUsageJson = CursorUtils.getNullableString(cursorResult, "production_usage");
         ProductionUsage productionUsage;
         // production_usage is optional; missing keys default to the store url "other" and false
         // flags.
         if (productionUsageJson != null) {
            JSONObject jsonObject = new JSONObject(productionUsageJson);
            String storeUrl = jsonObject.optString("su", "other");
            boolean pua = jsonObject.optBoolean("pua", false);
            boolean pub = jsonObject.optBoolean("pub", false);
            boolean puc = jsonObject.optBoolean("puc", false);
            boolean pufr = jsonObject.optBoolean("pufr", false);
            boolean pus = jsonObject.optBoolean("pus", false);
            Intrinsics.checkNotNullExpressionValue(storeUrl, "optString(STORE_URL_KEY, DEFAULT_STORE_URL)");
            // The constructor takes the flags in the order pub, pus, pufr, pua, puc, not in the
            // order they are read, so arguments must be matched by position.
            productionUsage = new ProductionUsage(storeUrl, pub, pus, pufr, pua, puc);
         } else {
            productionUsage = null;
         }

         long nanoStartTime = CursorUtils.getLong(cursorResult, "nano_start_time");
         long foregroundStartTime = CursorUtils.getLong(cursorResult, "foreground_start_time");
         long backgroundStartTime = CursorUtils.getLong(cursorResult, "background_start_time");
         // Arguments go in as nano, background, foreground, which differs from the read order.
         SessionStats stats = new SessionStats(nanoStartTime, backgroundStartTime, foregroundStartTime);
         boolean v2SessionSent = CursorUtils.getBoolean(cursorResult, "v2_session_sent");
         SessionSyncStatus syncStatus = SessionSyncStatus.valueOf(CursorUtils.getString(cursorResult, "sync_status"));
         // The column holds the id as an unsigned 32-bit value, so the int cast restores the
         // signed id, for example 4294967295 becomes -1.
         int randomId = (int)CursorUtils.getLong(cursorResult, "session_random_id");
         boolean srEnabled = CursorUtils.getBoolean(cursorResult, "sr_enabled");
         boolean srEvaluated = CursorUtils.getBoolean(cursorResult, "sr_evaluated");
         String ratingDialogDetection = CursorUtils.getNullableString(cursorResult, "rating_dialog_detection");
         return new SessionRecord(
            sessionSerial,
            sessionId,
            randomId,
            user,
            deviceInfo,
            sessionType,
            v2SessionSent,
            stats,
            productionUsage,
            duration,
            syncStatus,
            srEnabled,
            srEvaluated,
            ratingDialogDetection
         );
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static boolean isLargeFontScale(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      // The threshold is inclusive, so a scale of exactly 1.3 counts as large.
      return fontScale >= 1.3F;
   }

   /**
    * Parses the string form as a JSONArray when it is wrapped in [ ], or as a JSONObject when
    * wrapped in { }, and returns other values unchanged. A bracketed string that is not valid JSON
    * throws JSONException, and a null value fails on toString.
    */
   public static Object parseJsonIfStructured(Object value) throws JSONException {
      if (StringsKt.startsWith(value.toString(), "[", false) && StringsKt.endsWith(value.toString(), "]", false)) {
         value = new JSONArray(value.toString());
      } else if (StringsKt.startsWith(value.toString(), "{", false) && StringsKt.endsWith(value.toString(), "}", false)) {
         value = new JSONObject(value.toString());
      }

      return value;
   }

   /**
    * Inverse of parseSession: flattens the record and its parts into one StateHolder under the
    * same column names, with booleans converted by IndexChecks.toInt.
    */
   public static StateHolder toAttributes(SessionRecord session) {
      StateHolder result = new StateHolder(8);
      result.putString("session_id", session.sessionId, true);
      result.putLong("duration", session.duration, false);
      result.putInt("v2_session_sent", IndexChecks.toInt(session.v2SessionSent), false);
      result.putString("stitching_state", session.stitchingState.name(), false);
      result.putString("sync_status", session.syncStatus.name(), true);
      ProductionUsage productionUsage = session.productionUsage;
      String productionUsageJson;
      if (productionUsage != null) {
         HashMap map = new HashMap<>();
         productionUsage.writeTo(map);
         // ProductionUsage writes its fields into a map, which is serialised to the JSON string
         // that parseSession reads back.
         productionUsageJson = new JSONObject(map).toString();
         Intrinsics.checkNotNullExpressionValue(productionUsageJson, "hashMapOf<String, Any>()\u2026)\n            .toString()");
      } else {
         productionUsageJson = null;
      }

      result.putString("production_usage", productionUsageJson, false);
      // Masking with 0xFFFFFFFF stores the int id as unsigned, for example -1 becomes 4294967295.
      result.putLong("session_random_id", 4294967295L & (long)session.randomId, true);
      result.putInt("sr_enabled", IndexChecks.toInt(session.srEnabled), true);
      result.putInt("sr_evaluated", IndexChecks.toInt(session.srEvaluated), true);
      SessionStats metrics = session.stats;
      result.putLong("background_start_time", metrics.backgroundStartTime, false);
      result.putLong("nano_start_time", metrics.nanoStartTime, false);
      result.putLong("foreground_start_time", metrics.foregroundStartTime, false);
      UserInfo user = session.user;
      result.putString("uuid", user.uuid, true);
      result.putString("user_events", user.userEvents, false);
      result.putString("user_attributes", user.userAttributes, false);
      result.putString("user_email", user.userEmail, false);
      String userName = user.userName;
      // A null user name is stored as an empty string, so after a round trip parseSession returns
      // "" rather than null.
      result.putString("user_name", userName == null ? "" : userName, false);
      result.putInt("users_page_enabled", IndexChecks.toInt(user.usersPageEnabled), false);
      DeviceInfo device = session.device;
      result.putString("app_token", device.appToken, false);
      result.putString("os", device.os, false);
      result.putString("device", device.device, false);
      result.putString("sdk_version", device.sdkVersion, false);
      result.putString("app_version", device.appVersion, false);
      result.putString("locale", device.locale, false);
      result.putString("screen_size", device.screenSize, false);
      String ratingDialogDetection = session.ratingDialogDetection;
      // rating_dialog_detection is put only when present; otherwise the holder has no entry for
      // it.
      if (ratingDialogDetection != null) {
         result.putString("rating_dialog_detection", ratingDialogDetection, false);
      }

      return result;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast unchecked, so any Throwable propagates as it is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
