/*
 * Converts cached telemetry records (sessions, web view traces, spans, crash data, counters,
 * metrics and sampling statistics) into JSON objects, JSON arrays, ContentValues rows, numbers or
 * strings. Each mapper instance is fixed to one conversion by the kind given at construction, and
 * convert switches on it, casting its untyped input to the type that branch expects. The static
 * helpers getStringOrNull, galraRioToJson and getUserAttributes serve those branches, and
 * tracesToJsonArray backs kind 10. Some branches catch errors into a Result failure and return
 * null, while errors in the others escape through sneakyThrow.
 */
package app.telemetry2;

import android.content.ContentValues;

import analytics.AnalyticsCounters;

import app.cache.model.SessionRecord;

import app.media2.Logger2;

import app.telemetry.NamedValue;

import app.telemetry.Report;

import app.util.JsonUtils;

import app.util.ResultHelper;

import app.util.ResultReporter;

import app.calnovel.WebViewCacheModel;

import app.calnovel.CalnoVelMetrics;

import com.instabug.library.networkv2.RequestResponse;

import syrivex.SyriVexCacheModel;

import crash.CrashMetadata;

import crashreport.CrashInfo;

import kotlin.text.StringsKt;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Result.Failure;
import app.result.ResultUnwrapper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.monitoring.AnalyticsBuilder;

import traces.FlowEntry;
import app.sessions.ActionClickListener;
import traces.TraceEntry;

public final class TelemetryMapper {

	/**
	 * Picks the branch convert runs: kinds 0 to 12 have their own case, and any other value falls
	 * to the default branch, which expects an AnalyticsBuilder.
	 */
	public final int kind;

	public TelemetryMapper(int kind) {
		this.kind = kind;
	}

	/**
	 * Any throwable from getString, such as a missing key, is caught and wrapped as a Failure, so
	 * callers get null instead of an exception.
	 */
	public static String getStringOrNull(String key, JSONObject json) {
		Object result;
		try {
			result = json.getString(key);
		} catch (Throwable e) {
			result = ResultHelper.createFailure(e);
		}
		return (String) (result instanceof Failure ? null : result);
	}

	/**
	 * Writes url, start timestamp, duration and full-screen flag under short keys, and adds vitals
	 * only when the stored vitals string is non-null and not blank.
	 */
	public static JSONObject galraRioToJson(WebViewCacheModel trace) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("u", trace.url);
		json.put("st", trace.startTimeStampMicro);
		json.put("dmus", trace.durationMicro);
		json.put("fsc", trace.isFulScreen);
		String vitals = trace.vitalsJsonObject;
		if (vitals != null) {
			if (StringsKt.isBlank(vitals)) {
				vitals = null;
			}
			if (vitals != null) {
				// A non-blank vitals string that is not valid JSON makes this constructor throw
				// JSONException, which leaves this method uncaught.
				json.put("vtl", new JSONObject(vitals));
			}
		}
		return json;
	}

	/**
	 * Returns null, not an empty map, when the JSON has no user_attributes object.
	 */
	public static LinkedHashMap getUserAttributes(JSONObject json) throws JSONException {
		JSONObject attribs = json.optJSONObject("user_attributes");
		LinkedHashMap result;
		if (attribs != null) {
			LinkedHashMap attributes = JsonUtils.toMap(attribs);
			// Insertion order from the source map is kept, and every value is turned into its
			// String.valueOf form, so a number 3 becomes "3" and a null value becomes "null".
			result = new LinkedHashMap<>(MapsKt.mapCapacity(attributes.size()));
			for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
				result.put(entry.getKey(), String.valueOf(entry.getValue()));
			}
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * A null or empty list gives null rather than an empty array, and a null element becomes a
	 * JSON null entry.
	 */
	public JSONArray tracesToJsonArray(List<WebViewCacheModel> list) {
		Object fallback = null;
		Object result;
		try {
			JSONArray array;
			if ((list != null && !list.isEmpty() ? this : null) != null) {
				array = new JSONArray();
				if (list != null) {
					for (WebViewCacheModel trace : list) {
						array.put(trace != null ? galraRioToJson(trace) : null);
					}
				}
			} else {
				array = null;
			}
			result = array;
		} catch (Throwable e) {
			result = ResultHelper.createFailure(e);
		}
		// Any failure while building the array is logged as a non-fatal report and turned into a
		// null result.
		Throwable error = ResultUnwrapper.exceptionOrNull(result);
		if (error != null) {
			Logger2.reportNonFatal(0, "Error occurred while syncing WebViewTraces", error);
		}
		return (JSONArray) (!(result instanceof Failure) ? result : fallback);
	}

	// Maps the input according to the kind this mapper was created with.
	public final Object convert(Object from) {
		// Any throwable from a branch is rethrown unchanged by sneakyThrow, so a checked
		// JSONException can leave this method even though it declares none.
		try {
			switch (kind) {
				case 0:
					{
						List sessions = (List) from;
						JSONArray array = null;
						// A null or empty session list yields null, not an empty array.
						if (sessions != null) {
							if (sessions.isEmpty()) {
								sessions = null;
							}
							if (sessions != null) {
								// Pre-sizes the list to the session count, falling back to 10 when
								// the input is not a Collection.
								ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
								for (SessionRecord record : (List<SessionRecord>) sessions) {
									JSONObject json = new JSONObject();
									json.put("n", record.name);
									json.put("st", record.startTime);
									json.put("dmus", record.durationMicros);
									ArrayMap attributes = record.attributes;
									// The att object is written only when the attribute map is
									// non-null and has entries.
									if (attributes != null) {
										if (attributes.isEmpty()) {
											attributes = null;
										}
										if (attributes != null) {
											JSONObject attributesJson = new JSONObject();
											for (String key : (Iterable<String>) attributes.keySet()) {
												attributesJson.put(key, attributes.get(key));
											}
											json.put("att", attributesJson);
										}
									}
									json.put("bg", record.background);
									items.add(json);
								}
								array = new JSONArray(items);
							}
						}
						return array;
					}
				case 1:
					{
						Pair pair = (Pair) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "from");
						String platform = (String) pair.getFirst();
						int ordinal;
						// Known platform names map to fixed codes, and any other name falls back
						// to the number carried in the pair's second element.
						switch (platform) {
							case "XAMARIN":
								ordinal = 5;
								break;
							case "ANDROID":
								ordinal = 2;
								break;
							case "FLUTTER":
								ordinal = 8;
								break;
							case "RN":
								ordinal = 4;
								break;
							case "UNITY":
								ordinal = 7;
								break;
							case "CORDOVA":
								ordinal = 6;
								break;
							default:
								ordinal = ((Number) pair.getSecond()).intValue();
								break;
						}
						return ordinal;
					}
				case 2:
					{
						FlowEntry entry = (FlowEntry) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "from");
						ContentValues values = new ContentValues();
						entry.getClass();
						values.put("flow_id", Long.valueOf(0L));
						values.put("key", (String) null);
						values.put("value", (String) null);
						return values;
					}
				case 3:
					{
						// Each field of the trace entry is copied under the column name used as
						// its key.
						TraceEntry entry = (TraceEntry) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "from");
						ContentValues values = new ContentValues();
						entry.getClass();
						values.put("name", entry.name);
						values.put("start_time_stamp_mu", Long.valueOf(entry.startTimeStampMicros));
						values.put("start_time_mu", Long.valueOf(entry.startTimeMicros));
						values.put("app_launch_id", entry.appLaunchId);
						values.put("apm_session_id", entry.apmSessionId);
						values.put("first_core_session_id", entry.firstCoreSessionId);
						values.put("is_background", Boolean.valueOf(entry.isBackground));
						return values;
					}
				case 4:
					{
						List spans = (List) from;
						JSONArray array = null;
						// A null or empty span list yields null, not an empty array.
						if (spans != null) {
							if (spans.isEmpty()) {
								spans = null;
							}
							if (spans != null) {
								ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spans, 10));
								for (ActionClickListener span : (List<ActionClickListener>) spans) {
									JSONObject json = new JSONObject();
									json.put("bg", span.background);
									json.put("n", span.name);
									json.put("st", span.startTimestamp);
									json.put("if", true);
									json.put("fsid", span.firstSessionId);
									// Duration is end minus start, but only when an end time
									// exists and is not before the start: for start 100 and end
									// 250 dmus is 150, while an end of 90 leaves no duration.
									Number endTime = span.endTime;
									Number duration;
									if (endTime != null) {
										long endValue = endTime.longValue();
										long startTime = span.startTime;
										if (endValue < startTime) {
											endTime = null;
										}
										if (endTime != null) {
											duration = endTime.longValue() - startTime;
										} else {
											duration = null;
										}
									} else {
										duration = null;
									}
									// JSONObject.put returns the object itself, so the end reason
									// block runs only when there is no duration: endReason 1
									// writes abandonment, 2 writes force_abandonment, and any
									// other value writes nothing.
									if (duration == null || json.put("dmus", duration.longValue()) == null) {
										int endReason = span.endReason;
										String reason;
										if (endReason != 1) {
											if (endReason != 2) {
												reason = null;
											} else {
												reason = "force_abandonment";
											}
										} else {
											reason = "abandonment";
										}
										if (reason != null) {
											json.put("er", reason);
										}
									}
									HashMap attrs = span.attributes;
									// Unlike the end time, attributes are read without a null
									// check, and an empty map leaves att out.
									if (attrs.isEmpty()) {
										attrs = null;
									}
									if (attrs != null) {
										json.put("att", new JSONObject(attrs));
									}
									items.add(json);
								}
								array = new JSONArray(items);
							}
						}
						return array;
					}
				case 5:
					{
						AnalyticsCounters counters = (AnalyticsCounters) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counters, "from");
						JSONObject json = new JSONObject();
						// Capture and drop counts are read from their atomic counters at this
						// moment.
						json.put("stc", counters.screenShotCaptureCount.get());
						json.put("sdc", counters.screenShotDroppedCount.get());
						JSONObject errorCodes = new JSONObject();
						// Each error code becomes a key whose value is put as the AtomicInteger
						// object itself.
						for (Map.Entry entry : (Set<Map.Entry>) counters.capturedErrorCodes.entrySet()) {
							errorCodes.put((String) entry.getKey(), (AtomicInteger) entry.getValue());
						}
						json.put("e", errorCodes);
						return json;
					}
				case 6:
					{
						CrashInfo crashInfo = (CrashInfo) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crashInfo, "from");
						JSONObject json = new JSONObject();
						Report report = crashInfo.report;
						// The report's state items are extended with the application token, and
						// then each item with both a name and a value is copied into the JSON.
						ArrayList fields = report.getStateItems(false);
						NamedValue tokenField = new NamedValue();
						tokenField.name = "application_token";
						tokenField.value = report.appToken;
						fields.add(tokenField);
						for (NamedValue field : (ArrayList<NamedValue>) fields) {
							kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(field, "it");
							String name = field.name;
							if (name != null) {
								Object value = field.value;
								if (value != null) {
									json.put(name, value);
								}
							}
						}
						Number reportedAt = crashInfo.reportedAt;
						// The crash info's reportedAt is written only when the report's own
						// timestamp is 0.
						if (report.timestamp != 0L) {
							reportedAt = null;
						}
						if (reportedAt != null) {
							json.put("reported_at", reportedAt.longValue());
						}
						String title = crashInfo.title;
						if (title != null) {
							json.put("title", title);
						}
						String threads = crashInfo.threadsDetails;
						if (threads != null) {
							json.put("threads_details", threads);
						}
						// handled is always false for JSON built by this branch.
						json.put("handled", false);
						return json;
					}
				case 7:
					{
						Pair pair = (Pair) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "from");
						// The pair's first element must be a JSONObject and its second a
						// RequestResponse or null.
						Object crashJson = pair.getFirst();
						Object fallback = null;
						Object result;
						try {
							RequestResponse response = (RequestResponse) pair.getSecond();
							if (response != null) {
								Object responseBody = response.getResponseBody();
								String id;
								// The response body is used only when it is a String, and its JSON
								// id field decides the result: with no id the branch returns null.
								if (responseBody != null) {
									if (!(responseBody instanceof String)) {
										responseBody = null;
									}
									if (responseBody != null) {
										id = getStringOrNull("id", new JSONObject((String) responseBody));
									} else {
										id = null;
									}
								} else {
									id = null;
								}
								if (id != null) {
									String title = getStringOrNull("title", (JSONObject) crashJson);
									JSONObject error;
									// The crash JSON's title field is itself parsed as JSON, and
									// its nested error object supplies the message and the
									// exception name.
									if (title != null) {
										error = new JSONObject(title).optJSONObject("error");
									} else {
										error = null;
									}
									String message = error != null ? getStringOrNull("message", error) : null;
									String name;
									if (error != null) {
										name = getStringOrNull("name", error);
									} else {
										name = null;
									}
									// A missing exception name becomes the empty string, while a
									// missing message stays null.
									String exceptionName = name == null ? "" : name;
									LinkedHashMap userAttributes = getUserAttributes((JSONObject) crashJson);
									result = new CrashMetadata(id, exceptionName, "Crash", message, userAttributes);
								} else {
									result = null;
								}
							} else {
								result = null;
							}
						} catch (Throwable e) {
							result = ResultHelper.createFailure(e);
						}
						// A failure, such as a title that is not valid JSON, is passed to
						// ResultReporter and then turned into a null return.
						ResultReporter.reportFailure(result, "Failed to map EarlyCrash to CrashMetadata", true);
						return (CrashMetadata) (ResultUnwrapper.exceptionOrNull(result) == null ? result : fallback);
					}
				case 8:
					{
						List models = (List) from;
						Object fallback = null;
						Object result;
						// A null or empty model list yields null.
						if (models != null) {
							try {
								if (models.isEmpty()) {
									models = null;
								}
								if (models != null) {
									ArrayList items = new ArrayList<>();
									for (SyriVexCacheModel model : (List<SyriVexCacheModel>) models) {
										String spansJson = model.b;
										JSONObject json;
										// A model whose b string is null or empty is skipped
										// rather than written as null.
										if ((spansJson != null && spansJson.length() != 0 ? model : null) != null) {
											json = new JSONObject();
											json.put("n", model.a);
											// b must hold a JSON array, and one bad model turns
											// the whole result into null, not just that entry.
											json.put("stgs", new JSONArray(model.b));
										} else {
											json = null;
										}
										if (json != null) {
											items.add(json);
										}
									}
									result = new JSONArray(items);
								} else {
									result = null;
								}
							} catch (Throwable e) {
								result = ResultHelper.createFailure(e);
							}
						} else {
							result = null;
						}
						return (JSONArray) (!(result instanceof Failure) ? result : fallback);
					}
				case 9:
					{
						Pair pair = (Pair) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "from");
						ContentValues values = new ContentValues();
						// The pair carries a model and a session id, which are written as one row
						// with the model's a and b as composable name and spans.
						SyriVexCacheModel model = (SyriVexCacheModel) pair.getFirst();
						String sessionId = (String) pair.getSecond();
						values.put("composable_name", model.a);
						values.put("spans", model.b);
						values.put("session_id", sessionId);
						return values;
					}
				case 10:
					// Delegates to tracesToJsonArray, so failures are logged there and come back
					// as null.
					return tracesToJsonArray((List) from);
				case 11:
					if (from == null) {
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "from");
						throw null;
					}
					throw new ClassCastException();
				case 12:
					{
						Map metrics = (Map) from;
						String encoded = null;
						if (metrics != null) {
							Map supported = new LinkedHashMap<>();
							for (Map.Entry entry : (Set<Map.Entry>) metrics.entrySet()) {
								// Only keys listed in CalnoVelMetrics.METRIC_NAMES are kept, and
								// if none remain the result is null.
								if (ArraysKt.contains(CalnoVelMetrics.METRIC_NAMES, entry.getKey())) {
									supported.put(entry.getKey(), entry.getValue());
								}
							}
							if (supported.isEmpty()) {
								supported = null;
							}
							if (supported != null) {
								JSONObject json = new JSONObject();
								// The kept values are cast to Double, and only lcp_mus, cls and
								// fid_mus are written to the JSON.
								Double lcp = (Double) supported.get("lcp_mus");
								if (lcp != null) {
									// The microsecond metrics are cut to whole numbers: an lcp of
									// 1234.9 becomes 1234, while cls stays a double.
									json.put("lcp_mus", (long) lcp.doubleValue());
								}
								Number cls = (Double) supported.get("cls");
								if (cls != null) {
									json.put("cls", cls.doubleValue());
								}
								Double fid = (Double) supported.get("fid_mus");
								if (fid != null) {
									json.put("fid_mus", (long) fid.doubleValue());
								}
								// The branch returns the JSON as a string, not as an object.
								encoded = json.toString();
							}
						}
						return encoded;
					}
				default:
					{
						AnalyticsBuilder stats = (AnalyticsBuilder) from;
						kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stats, "from");
						JSONObject json = new JSONObject();
						JSONArray dropDetailsJsonArray = new JSONArray();
						// Each drop reason is added as a label only when its counter is above 0 or
						// its flag is set.
						long samplingDrops = stats.samplingDrops;
						Long samplingDropsBoxed = samplingDrops;
						if ((samplingDrops <= 0L ? null : samplingDropsBoxed) != null) {
							dropDetailsJsonArray.put("Sampling");
						}
						long sessionSizeDrops = stats.sessionStorageViolationDrops;
						Long sessionSizeDropsBoxed = sessionSizeDrops;
						if ((sessionSizeDrops <= 0L ? null : sessionSizeDropsBoxed) != null) {
							dropDetailsJsonArray.put("SessionSize");
						}
						boolean diskSizeDrop = stats.aggregateStorageViolation;
						Boolean diskSizeDropBoxed = diskSizeDrop;
						if ((!diskSizeDrop ? null : diskSizeDropBoxed) != null) {
							dropDetailsJsonArray.put("DiskSize");
						}
						long screenshotsSizeDrops = stats.screenshotsStorageViolationDrops;
						Long screenshotsSizeDropsBoxed = screenshotsSizeDrops;
						if ((screenshotsSizeDrops <= 0L ? null : screenshotsSizeDropsBoxed) != null) {
							dropDetailsJsonArray.put("ScreenshotsSize");
						}
						if ((stats.isSDKSampled ? dropDetailsJsonArray : null) != null) {
							dropDetailsJsonArray.put("SDKSampled");
						}
						// An empty reasons array is left out, so dd appears only when at least one
						// drop reason applies.
						if (dropDetailsJsonArray.length() == 0) {
							dropDetailsJsonArray = null;
						}
						if (dropDetailsJsonArray != null) {
							json.put("dd", dropDetailsJsonArray);
						}
						json.put("il", stats.ibgLogsCount);
						json.put("nl", stats.networkLogsCount);
						json.put("ul", stats.userStepsCount);
						json.put("sml", stats.screenshotsMetadataCount);
						// t is the sum of the four log counts: 3 logs, 2 network logs, 5 user
						// steps and 1 screenshot metadata give 11.
						json.put("t", stats.ibgLogsCount + stats.networkLogsCount + stats.userStepsCount + stats.screenshotsMetadataCount);
						json.put("st", stats.screenshotsCount);
						json.put("s", stats.samplingDrops);
						json.put("ss", stats.sessionStorageViolationDrops);
						json.put("sss", stats.screenshotsStorageViolationDrops);
						json.put("e", new JSONArray(stats.errors));
						return json;
					}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public TelemetryMapper(TelemetryMapper other) {
		kind = 11;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as is, and the
		// RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
