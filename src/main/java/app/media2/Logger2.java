/*
 * Holds two unrelated groups of static helpers. The first reports Instabug non-fatal errors.
 * reportNonFatal and reportNonFatalWithResult act only when InstabugErrorLogger.hasInstabugElement
 * accepts the throwable's stack, and only while the ReplayConfigProvider switch is off. They then
 * find the first qualifying com.instabug frame and either hand the work to InstabugBridge or
 * submit it to a named executor. The second group handles Firebase Messaging delivery metrics for
 * a received Intent. exportDeliveryMetrics logs an analytics event when the intent carries the
 * analytics flag. It then, if export is enabled, builds a delivery report from the extras and
 * schedules it on a datatransport Transport.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transport;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.clicks.FabVisibilityCheck;
import app.dispatch4.ReplayConfigProvider;
import app.runner.MultiFunction;
import app.util.ErrorLogger;
import app.util.InstabugBridge;
import app.util.ThemeUtils;
import app.wrapper.AppContextProvider;
import app.wrapper.FeatureState;
import M5.DefaultAppTransportFactory;
import com.google.android.gms.tasks.Tasks;
import O7.g_2;
import O7.FirebaseAppOptions;
import diagnostics3.InstabugErrorLogger;
import diagnostics4.DiagnosticsCallTracker;
import apmlogs.NetworkLogEntry;

public abstract class Logger2 {

    /**
     * Scans frames in order and returns the first one from a com.instabug. class whose method is
     * neither reportError nor reportNonFatal, so the reporting entry points themselves are
     * skipped. It returns null for a null or empty array, or when no frame matches.
     */
    public static StackTraceElement findInstabugElement(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements != null && stackTraceElements.length > 0) {

            for (StackTraceElement frame : stackTraceElements) {
                if (frame.getClassName().startsWith("com.instabug.") && !frame.getMethodName().equals("reportError") && !frame.getMethodName().equals("reportNonFatal"))
                    return frame;
            }
        }
        return null;
    }

    /**
     * Builds a NonFatalRecord and submits a Kg.b_2 task built from it to the executor named
     * "ibg-non-fatal-executor". It returns that executor's Future. Any exception on the way is
     * caught, including a null throwable failing on getClass. The caller then gets an already-run
     * fallback FutureTask instead of an exception.
     */
    public static Future submitNonFatalAsync(int errorType, StackTraceElement stackTraceElement, String errorMessage, Throwable throwable) {
        Future future;
        try {
            ErrorLogger.verbose("IBG-Core", "parsing nonfatal: " + throwable.getClass().getCanonicalName());

            K2.NonFatalRecord nonFatalEntry = K2.NonFatalRecord.a(errorType, stackTraceElement, errorMessage, throwable);

            HashMap executors = ke.a_2.a;
            ExecutorService executor;
            // The executor lookup is done while holding the ke.a_2 class lock, so concurrent
            // reporters serialize on it.
            synchronized (ke.a_2.class) {
                executor = (ExecutorService) Pg.c_2.f("ibg-non-fatal-executor");
            }

            Kg.b_2 databaseInsertTask = new Kg.b_2(10, nonFatalEntry);
            future = executor.submit(databaseInsertTask);
        } catch (Exception e) {

            // The task is run at once, so the returned Future is already complete when the caller
            // gets it.
            FutureTask task = new FutureTask(new FabVisibilityCheck(1));
            task.run();
            ErrorLogger.error("IBG-Core", "parsing nonfatal error ", e);
            future = task;
        }
        return future;
    }

    /**
     * Fire-and-forget variant. It does nothing except log when the stack fails the Instabug check
     * or the temporary switch is on. Otherwise it wraps the arguments in a NonFatalReportStep and
     * passes it to InstabugBridge.b under the label "NonFatals.reportNonFatal".
     */
    public static void reportNonFatal(int errorType, String errorMessage, Throwable throwable) {
        if (InstabugErrorLogger.hasInstabugElement(throwable.getStackTrace())) {
            // When field z of the current ReplayConfigProvider config is true, reporting is
            // skipped for this call.
            if (ReplayConfigProvider.a().z) {
                ErrorLogger.verbose("IBG-Core", "NonFatals disabled temporarily");
                return;
            }
            StackTraceElement ibgStackTrace = findInstabugElement(throwable.getStackTrace());
            InstabugBridge.b("NonFatals.reportNonFatal", new ie.NonFatalReportStep(errorType, ibgStackTrace, errorMessage, throwable));
        } else
            ErrorLogger.warn("IBG-Core", "Please refrain from using NonFatals.reportNonFatal as it is a private API");
    }

    /**
     * The Future-returning variant. Every early exit returns the pre-completed task built first.
     * That covers a failed stack check, the temporary switch being on, and the NON_FATAL_ERRORS
     * feature being DISABLED. Only the enabled path returns the executor Future from
     * submitNonFatalAsync, with error type 0.
     */
    public static Future reportNonFatalWithResult(String errorMessage, Throwable throwable) {
        // Created and run before any check, so each early return hands back a Future that is
        // already done.
        FutureTask task = new FutureTask(new FabVisibilityCheck(1));
        task.run();
        if (InstabugErrorLogger.hasInstabugElement(throwable.getStackTrace())) {
            if (ReplayConfigProvider.a().z) {
                ErrorLogger.verbose("IBG-Core", "NonFatals disabled temporarily");
                return task;
            }
            StackTraceElement ibgStackTrace = findInstabugElement(throwable.getStackTrace());
            if (ThemeUtils.getFeatureStatus("NON_FATAL_ERRORS") == FeatureState.DISABLED) {
                ErrorLogger.debug("IBG-Core", "NonFatals reporting is DISABLED");
            } else {
                // The diagnostics call count is keyed by the frame's file name, and is skipped
                // when no qualifying frame was found.
                if (ibgStackTrace != null)
                    DiagnosticsCallTracker.countDiagnosticsCall(ibgStackTrace.getFileName());
                return submitNonFatalAsync(0, ibgStackTrace, errorMessage, throwable);
            }
        } else
            ErrorLogger.warn("IBG-Core", "Please refrain from using NonFatals.reportNonFatal as it is a private API");
        return task;
    }

    /**
     * Returns false when the default FirebaseApp is not initialized. Otherwise the stored
     * "export_to_big_query" preference wins when present. Failing that, the manifest meta-data
     * flag is used. Every other case, including an unknown package, gives false.
     */
    public static boolean isBigQueryExportEnabled() {
        try {
            // This first call only probes initialization. c() throws IllegalStateException before
            // the app exists, and the method then returns false instead of failing.
            g_2 firebase = g_2.c();
        } catch (IllegalStateException e) {
            Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query");
            return false;
        }
        g_2 firebase = g_2.c();
        firebase.a();
        Context context = firebase.a;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);

        // A preference that has been written takes precedence over the manifest, even when it is
        // false.
        if (preferences.contains("export_to_big_query"))
            return preferences.getBoolean("export_to_big_query", false);
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData would not be filled
                // in.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null)
                    if (applicationInfo.metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false);
                    }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // return false
        }
        return false;
    }

    /**
     * Runs up to two independent exports for a received message. First, when hasAnalyticsFlag
     * holds, it logs a "_nr" event to analytics. Second, when the intent is not a direct-boot
     * delivery and isBigQueryExportEnabled returns true, it builds a MESSAGE_DELIVERED report from
     * the extras and schedules it. The second export is skipped for a null intent.
     */
    public static void exportDeliveryMetrics(Intent intent) {
        boolean shouldExportToScion = hasAnalyticsFlag(intent);

        if (shouldExportToScion)
            logEventToAnalytics("_nr", intent.getExtras());

        // Direct-boot intents never reach the BigQuery path, which keeps this method from reading
        // the FirebaseApp preferences for them.
        boolean shouldExportToBigQuery = (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction()))
                ? isBigQueryExportEnabled()
                : false;

        if (shouldExportToBigQuery) {
            MessagingClientEvent.Event eventType = MessagingClientEvent.Event.MESSAGE_DELIVERED;

            // Without a transport factory nothing can be sent, so the method returns after logging
            // and no report is built.
            J5.EventTransportFactory transportFactory = DefaultAppTransportFactory.fromApp();
            if (transportFactory == null) {
                Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query");
                return;
            }
            B8.MessageDeliveryReport delivery = null;
            if (intent != null) {
                delivery = null;
                Bundle extras = intent.getExtras();
                if (extras == null)
                    extras = Bundle.EMPTY;

                MessagingClientEvent.MessageType messageType = MessagingClientEvent.MessageType.UNKNOWN;
                MessagingClientEvent.SDKPlatform platform = MessagingClientEvent.SDKPlatform.UNKNOWN_OS;
                int ttl = 0;
                // TTL may arrive as an Integer or a String. A non-numeric string is logged and
                // leaves ttl at 0, and so does any other type.
                Object ttlObject = extras.get("google.ttl");

                if (ttlObject instanceof Integer)
                    ttl = (Integer) ttlObject;
                else if (ttlObject instanceof String) {
                    try {
                        ttl = Integer.parseInt((String) ttlObject);
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "Invalid TTL: " + ttlObject);
                    }
                }

                String targetToken = extras.getString("google.to");

                // With no "google.to" extra, the method blocks on the Firebase installations task
                // to get a token. A failure there is rethrown as RuntimeException and leaves this
                // method. The later catch only covers the scheduling block.
                if (TextUtils.isEmpty(targetToken)) {
                    try {
                        targetToken = (String) Tasks.await(((u8.AppFirebaseInstallation) g_2.c().b(u8.FirebaseInstallationsComponent.class)).d());
                    } catch (ExecutionException | InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }

                g_2 firebase3 = g_2.c();
                firebase3.a();
                String packageName = firebase3.a.getPackageName();
                MessagingClientEvent.SDKPlatform platform2 = MessagingClientEvent.SDKPlatform.ANDROID;
                // AppContextProvider.K decides between a display-notification type and a
                // data-message type. logEventToAnalytics uses the same test to choose "display" or
                // "data".
                MessagingClientEvent.MessageType delivered = AppContextProvider.K(extras) ? MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION : MessagingClientEvent.MessageType.DATA_MESSAGE;

                // Priority comes from "google.delivered_priority". If that is absent, a
                // "google.priority_reduced" of "1" forces priority 2. Only otherwise is
                // "google.priority" read. Strings other than "high" and "normal" leave the
                // priority at 0.
                int priority = 0;
                String priorityStr = extras.getString("google.delivered_priority");
                if (priorityStr == null) {
                    if ("1".equals(extras.getString("google.priority_reduced")))
                        priority = 2;
                    else
                        priorityStr = extras.getString("google.priority");
                }
                if (priorityStr == null) {
                    // Already set in the if above.
                } else if ("high".equals(priorityStr)) {
                    priority = 1;
                } else if ("normal".equals(priorityStr)) {
                    priority = 2;
                }

                // Maps the internal code to the report value. For example, "normal" gives 2 and
                // then 5, "high" gives 1 and then 10, and anything else gives 0.
                int priorityValue = (priority == 2) ? 5 : (priority == 1) ? 10 : 0;

                // The message id falls back from "google.message_id" to "message_id", and then to
                // an empty string, so the report never holds a null id.
                String id = extras.getString("google.message_id");
                if (id == null)
                    id = extras.getString("message_id");
                if (id == null)
                    id = "";
                // Only senders under "/topics/" are kept. In collapseKey this becomes the topic or
                // "", while collapseKey2 holds the "collapse_key" extra.
                String from = extras.getString("from");
                if (from == null || !from.startsWith("/topics/"))
                    from = null;

                String collapseKey = from != null ? from : "";

                String collapseKey2 = extras.getString("collapse_key");
                if (collapseKey2 == null)
                    collapseKey2 = "";
                String campaignId = extras.getString("google.c.a.m_l");
                if (campaignId == null)
                    campaignId = "";
                String campaignName = extras.getString("google.c.a.c_l");
                if (campaignName == null)
                    campaignName = "";

                long projectNumber = 0;
                // The first value that parses wins: the message's sender id, the configured sender id, then the app id.
                projectNumberLookup:
                {
                    // A successful parse breaks out of the labelled block at once. A failed parse
                    // is only logged, and the lookup falls through to the next source.
                    if (extras.containsKey("google.c.sender.id")) {
                        try {
                            projectNumber = Long.parseLong(extras.getString("google.c.sender.id"));
                            break projectNumberLookup;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing project number", e);
                        }
                    }

                    g_2 firebase4 = g_2.c();
                    firebase4.a();
                    FirebaseAppOptions googleApiOptions = firebase4.c;
                    String gcmSenderId = googleApiOptions.e;
                    if (gcmSenderId != null) {
                        try {
                            projectNumber = Long.parseLong(gcmSenderId);
                            break projectNumberLookup;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing sender ID", e);
                        }
                    }
                    firebase4.a();
                    String googleAppId = googleApiOptions.b;
                    // An app id such as "1:1234:android:abc" is split on colons, and parts[1]
                    // gives 1234. Any other app id is parsed whole as a number. An empty second
                    // part leaves projectNumber at 0.
                    if (!googleAppId.startsWith("1:")) {

                        try {
                            projectNumber = Long.parseLong(googleAppId);
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing app ID", e);
                        }
                    } else {
                        String[] parts = googleAppId.split(":");

                        if (parts.length < 2) {
                            // skip
                        } else {
                            String projectNumberString = parts[1];

                            if (!projectNumberString.isEmpty()) {

                                try {
                                    projectNumber = Long.parseLong(projectNumberString);
                                } catch (NumberFormatException e) {
                                    Log.w("FirebaseMessaging", "error parsing app ID", e);
                                }
                            } else {
                                // skip
                            }
                        }
                    }
                }
                // Zero or negative results, including a failed lookup, are reported as 0.
                long finalProjectNumber = projectNumber > 0 ? projectNumber : 0L;
                delivery = new B8.MessageDeliveryReport(finalProjectNumber, id, targetToken, delivered, platform2, packageName, collapseKey2, priorityValue, ttl, collapseKey, eventType, campaignId, campaignName);
            }

            if (delivery != null) {
                try {
                    // The product id comes from the intent when present, and otherwise from the
                    // literal default.
                    Integer productId = intent.getIntExtra("google.product_id", 111881503);
                    ProductData code = ProductData.withProductId(productId);
                    Encoding encoding = Encoding.of("proto");

                    MultiFunction eventTransform = new MultiFunction(3);

                    Transport transport = ((DefaultAppTransportFactory) transportFactory).a("FCM_CLIENT_EVENT_LOGGING", encoding, eventTransform);

                    B8.MessagingEventExtension event = new B8.MessagingEventExtension(delivery);
                    Event batch = Event.ofData(event, code);

                    MultiFunction callback = new MultiFunction(25);

                    // The delivery report is wrapped in an extension event and scheduled on the
                    // "FCM_CLIENT_EVENT_LOGGING" transport with proto encoding. A RuntimeException
                    // from building or scheduling is logged and swallowed.
                    transport.schedule(batch, callback);
                } catch (RuntimeException e) {
                    Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e);
                }
            }
        }
    }

    /**
     * Converts selected FCM extras into an analytics payload and logs it under origin "fcm" with
     * the given event key. It returns early when the default FirebaseApp is missing, and logs a
     * warning when the analytics component is missing.
     */
    public static void logEventToAnalytics(String eventKey, Bundle extras) {
        try {
            g_2 firebase = g_2.c();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null extras bundle is replaced by an empty one, so every lookup below yields null and
        // adds no key.
        Bundle bundle = extras == null ? new Bundle() : extras;
        Bundle scionPayload = new Bundle();
        String value = bundle.getString("google.c.a.c_id");
        if (value != null)
            scionPayload.putString("_nmid", value);
        String value2 = bundle.getString("google.c.a.c_l");
        if (value2 != null)
            scionPayload.putString("_nmn", value2);
        String value3 = bundle.getString("google.c.a.m_l");
        // Label and channel are added only when non-empty. The campaign id and name above are
        // added whenever they are non-null, even when empty.
        if (!TextUtils.isEmpty(value3))
            scionPayload.putString("label", value3);
        String value4 = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(value4))
            scionPayload.putString("message_channel", value4);
        String from = bundle.getString("from");
        // Only a "/topics/..." sender is copied, as "_nt".
        if (from == null || !from.startsWith("/topics/"))
            from = null;
        if (from != null)
            scionPayload.putString("_nt", from);
        String value5 = bundle.getString("google.c.a.ts");
        // The timestamp and use-device-time values are parsed as ints. An unparseable value is
        // logged and its key is left out of the payload.
        if (value5 != null) {
            try {
                scionPayload.putInt("_nmt", Integer.parseInt(value5));
            } catch (NumberFormatException e2) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e2);
            }
        }
        String valueOf = null;
        if (bundle.containsKey("google.c.a.udt"))
            valueOf = bundle.getString("google.c.a.udt");
        if (valueOf != null) {
            try {
                scionPayload.putInt("_ndt", Integer.parseInt(valueOf));
            } catch (NumberFormatException e3) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e3);
            }
        }
        String dataOrDisplay = AppContextProvider.K(bundle) ? "display" : "data";
        // The message-type key "_nmc" is attached only for the "_nr" and "_nf" event keys.
        if ("_nr".equals(eventKey) || "_nf".equals(eventKey)) {
            scionPayload.putString("_nmc", dataOrDisplay);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + eventKey + " scionPayload=" + scionPayload.toString());
        }
        // g_2.c() is called again here. It succeeded at the top of the method, so this lookup does
        // not hit the uninitialized case.
        Q7.AnalyticsConnectorComponent analytics = (Q7.AnalyticsConnectorComponent) g_2.c().b(Q7.AnalyticsConnectorComponent.class);
        if (analytics != null) {
            Q7.AnalyticsEventLogger analyticsInterface = (Q7.AnalyticsEventLogger) analytics;
            analyticsInterface.a("fcm", eventKey, scionPayload);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * True only for a non-null, non-direct-boot intent whose extras have "google.c.a.e" equal to
     * "1". A null bundle or any other value gives false.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean hasFlag = false;
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();

            if (extras != null)
                hasFlag = "1".equals(extras.getString("google.c.a.e"));
        }
        return hasFlag;
    }
}
