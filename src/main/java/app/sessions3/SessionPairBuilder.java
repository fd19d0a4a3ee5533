/*
 * Holds the session-replay configuration keys, each paired with a default value, and builds the
 * multipart upload request for one session file. createRequest derives the session id from the app
 * token and the session's metadata and substitutes it into the endpoint. It then resolves the file
 * through the supplied selector and returns null when the file cannot be resolved.
 */
package app.sessions3;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Result.Failure;
import app.logstore.LogFileOperation;
import network.Request;
import network.RequestBuilder;
import app.dispatch4.ReplayConfigProvider;
import app.upload.MultipartBody;
import app.util.ResultHelper;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionPairBuilder {

    public static final Pair isEnabled;
    public static final Pair networkLogsEnabled;
    public static final Pair networkLogLimit;
    public static final Pair instabugLogsEnabled;
    public static final Pair instabugLogLimit;
    public static final Pair userStepsEnabled;
    public static final Pair screenshotsEnabled;
    public static final Pair screenshotCompression;
    public static final Pair maxSdkMb;
    public static final Pair maxLogs;
    public static final Pair samplingRate;
    public static final Pair maxSessionMb;
    public static final Pair maxSessionScreenshotsMb;
    public static final Pair monitoringAvailable;
    public static final Pair srSessionLink;
    public static final Pair callbackEnabled;
    public static final LogFileOperation lock;

    static {
        // Each Pair holds a configuration key first and its default value second. The size entries
        // are megabyte Floats, such as 50.0 for the SDK total and 15.0 per session.
        isEnabled = new Pair("session_replay_enabled", Boolean.FALSE);
        networkLogsEnabled = new Pair("session_replay_network", Boolean.TRUE);
        // The network limit, log limit, log count and sampling rate are Integers, while the
        // compression and size values are Floats, so readers must unwrap each entry with the
        // matching type.
        Integer networkLimit = 10240;
        networkLogLimit = new Pair("session_replay_network_limit", networkLimit);
        instabugLogsEnabled = new Pair("session_replay_instabug_log", true);
        Integer logLimit = 500;
        instabugLogLimit = new Pair("session_replay_instabug_log_limit", logLimit);
        userStepsEnabled = new Pair("session_replay_user_steps", true);
        screenshotsEnabled = new Pair("session_replay_screenshots", true);
        Float compression = Float.valueOf(0.25f);
        screenshotCompression = new Pair("session_replay_screenshots_compression", compression);
        Float sdkMb = Float.valueOf(50.0f);
        maxSdkMb = new Pair("session_replay_max_sdk_mb", sdkMb);
        Integer logsCount = 500;
        maxLogs = new Pair("session_replay_max_logs", logsCount);
        Integer rate = 30;
        samplingRate = new Pair("session_replay_sampling_rate", rate);
        Float sessionMb = Float.valueOf(15.0f);
        maxSessionMb = new Pair("session_replay_max_session_mb", sessionMb);
        Float screenshotsMb = Float.valueOf(2.0f);
        maxSessionScreenshotsMb = new Pair("session_replay_max_session_screenshots_mb", screenshotsMb);
        monitoringAvailable = new Pair("session_replay_monitoring_available", Boolean.TRUE);
        srSessionLink = new Pair("sr_session_link", "broken_link");
        callbackEnabled = new Pair("session_replay_callback_enabled", true);
        lock = new LogFileOperation(1);
    }

    public SessionPairBuilder() {
    }

    /**
     * Returns a POST request for the file that fileProvider picks from the session's SessionFiles.
     * It returns null if the selector throws or the parsed path lacks a path or last segment.
     * composite must hold SessionMetadata first and SessionFiles second.
     */
    public static Request createRequest(Pair composite, Function1 fileProvider, String endpoint) {
        Intrinsics.checkNotNullParameter(composite, "composite");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");

        SessionMetadata metadata = (SessionMetadata) composite.getFirst();
        SessionFiles files = (SessionFiles) composite.getSecond();
        // For example, app token "abc", partialId 3 and startTime 1000 give "abc-3-1000", which
        // replaces every ":session_id" in the endpoint.
        String sessionId = ReplayConfigProvider.getInstance().appToken + "-" + metadata.partialId + "-" + metadata.startTime;
        Pattern p = Pattern.compile(":session_id");
        Intrinsics.checkNotNullExpressionValue(p, "compile(...)");
        Intrinsics.checkNotNullParameter(sessionId, "replacement");
        String url = p.matcher(endpoint).replaceAll(sessionId);
        Intrinsics.checkNotNullExpressionValue(url, "replaceAll(...)");

        Object fileInfo;
        try {
            // Parses the absolute path as a Uri, so getPath gives the full path and
            // getLastPathSegment gives the file name used in the multipart body.
            Uri uri = Uri.parse(((File) fileProvider.invoke(files)).getAbsolutePath());
            String uriPath = uri.getPath();
            String lastPathSegment = uri.getLastPathSegment();
            fileInfo = new Pair(uriPath, lastPathSegment);
        } catch (Throwable e) {
            fileInfo = ResultHelper.createFailure(e);
        }

        Pair emptyInfo = new Pair(null, null);
        // Any failure collapses to a pair of nulls, which the check below turns into a null
        // request.
        Pair result = (Pair) (fileInfo instanceof Failure ? emptyInfo : fileInfo);
        String path = (String) result.getFirst();
        String fileName = (String) result.getSecond();
        if (path != null && fileName != null) {
            // The MIME type comes from the file name's extension. A missing or unknown extension
            // leaves an empty string rather than null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            String mimeType;
            if (extension == null || (mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)) == null) {
                mimeType = "";
            }

            RequestBuilder builder = new RequestBuilder();
            builder.method = "POST";
            builder.baseUrl = url;
            builder.attempt = 2;
            builder.body = new MultipartBody("file", fileName, path, mimeType);
            return builder.build();
        }
        return null;
    }
}
