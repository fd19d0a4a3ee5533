package app.callbacks2;

import android.content.Context;

import com.torlarel.app.fragment.StoreListCallback;
import com.torlarel.app.fragment.StoreListFragment;

import java.io.File;

import app.files.AttachmentDirectories;
import app.wrapper.AppContextProvider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.monitoring.OldSpansDirectory;

/**
 * As used by its callers (the shrunk build merged several small classes here, chosen by kind).
 * Kind 26: the session-replay monitoring directory factory that DataStore, SessionReplayMonitor
 * and the sync components share: 'delegate' names the current span (null when none) and
 * buildLogFileAttachment() gives the monitoring directory under the SDK's internal attachment
 * directory, marked with that span. Kind 13: the store locator's next-page callback (forwarded to
 * StoreListCallback kind 13). Kind 2: the add-feature form's close icon (NewFeatureFragment): a tap
 * goes back to the requests, as a sent request does. Other kinds only carry 'delegate' (e.g. the FeatureState that
 * BugReporting.setState hands on) and 'networkManager'.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallbackRouter implements Callback, android.view.View.OnClickListener {
    /** Name of the monitoring directory inside the attachment directory. */
    public static final String MONITORING_DIRECTORY = "session-replay-monitoring";

    /** The shared kind 26 factory. */
    public static final CallbackRouter instance = new CallbackRouter(26, false);

    public final int kind;
    public final Object target;
    public final boolean encrypted;
    /** Kind 26: the current span id (a String) or null; other kinds: the object they carry. */
    public volatile Object delegate;
    /** The SDK NetworkManager the feature-request kind sends through. */
    public Object networkManager;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.encrypted = false;
    }

    public CallbackRouter(int kind, boolean encrypted) {
        this.kind = kind;
        this.target = null;
        this.encrypted = encrypted;
    }

    /**
     * Kind 26: the monitoring directory (created on demand) carrying the current span id, or null
     * when no application context is known yet.
     */
    public final OldSpansDirectory buildLogFileAttachment() {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return null;
        }
        File attachments = AttachmentDirectories.getAttachmentInternalDirectory(context);
        if (attachments == null) {
            return null;
        }
        File root = new File(attachments, MONITORING_DIRECTORY);
        if (!root.exists()) {
            root.mkdirs();
        }
        Object span = this.delegate;
        return new OldSpansDirectory(root, span instanceof String ? (String) span : null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 13 && target instanceof StoreListFragment) {
            ((Callback) new StoreListCallback(13, (StoreListFragment) target)).onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 13 && target instanceof StoreListFragment) {
            ((Callback) new StoreListCallback(13, (StoreListFragment) target)).onFailure(call, t);
        }
    }

    @Override
    public void onClick(android.view.View view) {
        if (kind == 2 && target instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) target).getActivity() != null) {
            ((androidx.fragment.app.Fragment) target).getActivity().onBackPressed();
        }
    }

    /** The POST /feature_reqs request that submits a new feature request. */
    public static network.Request buildRequest(features.FeatureRequest feature) throws org.json.JSONException {
        network.RequestBuilder builder = new network.RequestBuilder();
        builder.endpoint = "/feature_reqs";
        builder.method = "POST";
        builder.addParameter(new network.RequestParam(feature.title, "title"));
        builder.addParameter(new network.RequestParam(feature.description == null ? "" : feature.description, "description"));
        if (feature.requesterName != null && !feature.requesterName.trim().isEmpty()) {
            builder.addParameter(new network.RequestParam(feature.requesterName, "name"));
        }
        if (feature.requesterEmail != null && !feature.requesterEmail.trim().isEmpty()) {
            builder.addParameter(new network.RequestParam(feature.requesterEmail, "email"));
        }
        builder.addParameter(new network.RequestParam(app.dispatch4.ApplicationState.getPushToken(), "push_token"));
        builder.addHeader(new network.RequestParam("application/vnd.instabug.v1", "Accept"));
        builder.addHeader(new network.RequestParam("1", "version"));
        return builder.build();
    }
}
