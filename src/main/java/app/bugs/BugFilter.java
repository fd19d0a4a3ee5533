package app.bugs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Bug;
import model.BugStatus;
import util.RateLimitHandler;

/** The stored bug reports and their upload steps (app.runner.TaskRunner kind 14 syncs them). */
public class BugFilter {
    /** Cleared to stop a running sync. */
    public static volatile boolean syncing;
    public static final RateLimitHandler limits = new RateLimitHandler();
    public static final CopyOnWriteArrayList<Bug> cache = new CopyOnWriteArrayList<>();

    public BugFilter() {
    }

    public List getCachedBugs(Context context) {
        return new ArrayList(cache);
    }

    /** The stored bugs this filter picks (ExcludeFrustratingBugs and FrustratingBugs query bugs_table); the base picks the cached ones. */
    public List queryBugs(Context context) {
        return getCachedBugs(context);
    }

    /** Told once the picked bugs were synced. */
    public void onSync() {
    }

    /**
     * The bug's state logs go to /bugs/:bug_token/state_logs (app.config4.EndpointPatterns names
     * the paths); once there, its attachments follow.
     */
    public void uploadLogs(Bug bug, Context context) {
        network.RequestBuilder builder = new network.RequestBuilder();
        builder.endpoint = "/bugs/" + bug.temporaryServerToken + "/state_logs";
        builder.method = "POST";
        util.RequestParams.addState(builder, bug.state);
        if (bug.state != null && bug.state.userSteps != null) {
            builder.addParameter(new network.RequestParam(bug.state.userSteps, "user_steps"));
        }
        boolean[] sent = new boolean[1];
        network(new app.network.RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                sent[0] = true;
            }

            @Override
            public void onError(Object error) {
                android.util.Log.e("IBG-BR", "Uploading the logs of bug " + bug.id + " failed: " + error);
            }
        }, 1, builder.build());
        if (sent[0]) {
            bug.status = BugStatus.ATTACHMENTS_READY_TO_BE_UPLOADED;
            uploadAttachments(bug, context);
        }
    }

    /**
     * Each attached file goes to /bugs/:bug_token/attachments (multipart, with its type); when all
     * are there the bug is sent and leaves the cache, else it stays for the next sync.
     */
    public static void uploadAttachments(Bug bug, Context context) {
        for (Object item : bug.getAttachments()) {
            app.telemetry.ThreadSample attachment = (app.telemetry.ThreadSample) item;
            String path = attachment.uri;
            if (path == null || !new java.io.File(path).exists()) {
                bug.getAttachments().remove(item);
                continue;
            }
            network.RequestBuilder builder = new network.RequestBuilder();
            builder.endpoint = "/bugs/" + bug.temporaryServerToken + "/attachments";
            builder.method = "POST";
            builder.file = new java.io.File(path);
            builder.addParameter(new network.RequestParam(String.valueOf(attachment.type), "metadata[file_type]"));
            boolean[] sent = new boolean[1];
            network(new app.network.RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    sent[0] = true;
                }

                @Override
                public void onError(Object error) {
                    android.util.Log.e("IBG-BR", "Uploading an attachment of bug " + bug.id + " failed: " + error);
                }
            }, 2, builder.build());
            if (!sent[0]) {
                return;
            }
            bug.getAttachments().remove(item);
        }
        bug.status = BugStatus.SENT;
        cache.remove(bug);
    }

    private static void network(app.network.RequestCallbacks callbacks, int type, network.Request request) {
        ((com.instabug.library.networkv2.NetworkManager) bugs.BugsService.getInstance().networkManager)
                .doRequestOnSameThread(type, request, callbacks);
    }
}
