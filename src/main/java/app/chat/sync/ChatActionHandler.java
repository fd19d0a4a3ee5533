package app.chat.sync;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import app.core.DialogCallback;
import app.core.DialogHelper;
import app.core.SessionStore;
import app.events.MultiRoleHolder;
import com.torlarel.app.fragment.ActionCallback;
import com.torlarel.app.fragment.FeedbackCategoryFragment;

/**
 * Holder and dialog action chosen by kind; target is what the kind works on.
 * The shared instance (getInstance, kind 0) keeps the SDK's user steps: each activity and fragment
 * lifecycle event is recorded as a step (event, screen, time), the oldest dropped past 100.
 * Kind 1: the pending non-fatal reports (pendingItems, the stored ones). Kind 10: holds the NavigationBaseActivity
 * a redeem screen reports back to. Kind 11: sign-out confirm of the feedback categories screen, which
 * sends the sign-out request (utility/clearCache).
 * Kind 15: holds the SDK's SharedPreferences. Kind 19: "Try Again" of the login screen's network
 * error dialog, which restarts that activity.
 */
public final class ChatActionHandler implements ActionCallback, DialogCallback {
    private static final int MAX_STEPS = 100;
    private static ChatActionHandler instance;

    public final int kind;
    public Object target;
    public final List pendingItems = Collections.synchronizedList(new ArrayList());
    public final List<Map<String, Object>> userSteps = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    public ChatActionHandler(int kind) {
        this(kind, null);
    }

    public ChatActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 0 && target == null) {
            this.target = new UserStepRecorder();
        }
        if (kind == 1) {
            pendingItems.addAll(readNonFatals());
        }
    }

    public static synchronized ChatActionHandler getInstance() {
        if (instance == null) {
            instance = new ChatActionHandler(0);
        }
        return instance;
    }

    /**
     * Records an activity lifecycle step on the user-steps executor (one thread, so steps keep
     * their order) and returns its task, which callers may wait on (the session end waits for the
     * last stop step).
     */
    public FutureTask fetchUserSteps(String activityName, String event) {
        long time = System.currentTimeMillis();
        FutureTask task = new FutureTask(() -> {
            addStep(event, activityName, null, time);
            return null;
        });
        app.concurrent2.IoExecutor.getSingleThreadExecutor("user-steps-executor").execute(task);
        return task;
    }

    /**
     * Records a fragment lifecycle step at once, with its hosting activity.
     */
    public void submitUserSteps(String fragmentName, String activityName, String event) {
        addStep(event, activityName, fragmentName, System.currentTimeMillis());
    }

    private void addStep(String event, String activityName, String fragmentName, long time) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("event", event);
        step.put("activity", activityName);
        if (fragmentName != null) {
            step.put("fragment", fragmentName);
        }
        step.put("timestamp", time);
        synchronized (userSteps) {
            if (userSteps.size() >= MAX_STEPS) {
                userSteps.remove(0);
            }
            userSteps.add(step);
        }
    }

    /** The stored non-fatals (the non_fatal table's rows, as JSON objects of their columns). */
    private static List readNonFatals() {
        List items = new ArrayList();
        app.db.manager.DatabaseSession session = null;
        try {
            session = app.db.manager.DatabaseManager.getInstance().openDatabase();
            android.database.Cursor cursor = session.query("non_fatal", null, null, null, "id");
            while (cursor != null && cursor.moveToNext()) {
                org.json.JSONObject item = new org.json.JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    item.put(cursor.getColumnName(i), cursor.getType(i) == android.database.Cursor.FIELD_TYPE_INTEGER
                            ? (Object) cursor.getLong(i) : cursor.getString(i));
                }
                items.add(item);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (org.json.JSONException | RuntimeException e) {
            app.util.ErrorLogger.logError("IBG-Core", "Couldn't read the stored non-fatals", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return items;
    }

    /**
     * Sends the pending non-fatal reports with the sync's network manager (the callback's, a
     * TaskCallback over it): POST /diagnostics with them as "non_fatals"; once the server took
     * them their rows are removed and the sync time is kept (ib_non_fatals_last_sync). The stored
     * custom traces (traces.CustomTracesPayloadProvider) and SDK event counts
     * (app.zennonor.ZennoNorProvider) go with them and are then cleared.
     */
    public static void uploadDiagnostics(List pendingItems, Object callback) {
        List copy;
        synchronized (pendingItems) {
            copy = new ArrayList(pendingItems);
        }
        lang.Pair2 tracesPayload = new traces.CustomTracesPayloadProvider().getPayload();
        boolean noTraces = (Boolean) tracesPayload.second;
        lang.Pair2 sdkEvents = new app.zennonor.ZennoNorProvider().getEvents();
        boolean noEvents = (Boolean) sdkEvents.second;
        if (copy.isEmpty() && noTraces && noEvents) {
            return;
        }
        network.RequestBuilder builder = new network.RequestBuilder();
        builder.endpoint = "/diagnostics";
        builder.method = "POST";
        if (!copy.isEmpty()) {
            builder.addParameter(new network.RequestParam(new org.json.JSONArray(copy), "non_fatals"));
        }
        if (!noTraces) {
            builder.addParameter((network.RequestParam) tracesPayload.first);
        }
        if (!noEvents) {
            builder.addParameter((network.RequestParam) sdkEvents.first);
        }
        com.instabug.library.networkv2.NetworkManager manager =
                (com.instabug.library.networkv2.NetworkManager) ((app.core2.TaskCallback) callback).delegate;
        manager.doRequestOnSameThread(1, builder.build(), new app.network.RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                app.db.manager.DatabaseSession session = app.db.manager.DatabaseManager.getInstance().openDatabase();
                try {
                    for (Object item : copy) {
                        session.delete("non_fatal", "id = ?", new String[]{((org.json.JSONObject) item).optString("id")});
                    }
                } finally {
                    session.close();
                }
                pendingItems.removeAll(copy);
                if (!noTraces) {
                    app.diagnostics4.DiagnosticsTracer tracer = registry.ExecutorRegistry.getTracer();
                    tracer.executor.execute(new app.diagnostics4.CustomTraceTask(tracer, 0));
                }
                if (!noEvents) {
                    new runnables.MultiTaskRunnable(17, null).run();
                }
                settings.PrefsHolder prefs = settings.PrefsHolder.getInstance();
                if (prefs != null) {
                    prefs.preferences.edit().putLong("ib_non_fatals_last_sync", System.currentTimeMillis()).apply();
                }
            }

            @Override
            public void onError(Object error) {
                app.util.ErrorLogger.logError("IBG-Core", "Diagnostics couldn't be sent", error instanceof Throwable ? (Throwable) error : null);
            }
        });
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 11: {
                FeedbackCategoryFragment fragment = (FeedbackCategoryFragment) target;
                Context context = fragment.requireContext();
                // The server ends the session first; its answer (MultiRoleHolder's default kind, with
                // the progress dialog and this handler) clears it and restarts at the splash.
                Dialog dialog = DialogHelper.createProgressDialog(context);
                fragment.feedbackService.getRtService().clearCache(SessionStore.getUser().getUserData().getEmail(),
                        app.utils.AppUtils.getAndroidId(context),
                        Build.MODEL, Build.VERSION.RELEASE).enqueue(new MultiRoleHolder(11, this, dialog, false));
                return;
            }
            case 19:
                ((Activity) target).recreate();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }
}
