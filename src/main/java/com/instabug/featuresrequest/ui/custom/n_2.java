package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torlarel.app.map.model.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppRoutes;

/**
 * A scope of the measurement rule language (shrunk name): the values set in it, over its parent
 * scope. m0 makes a child scope; o0 sets a value where it is already defined (this scope or a
 * parent), else here; e records the keys a caller marked in this scope.
 */
public class n_2 implements X7.AnalyticsEventReceiver, retrofit2.Callback {
    public final n_2 parent;
    public final HashMap<String, com.google.android.gms.internal.measurement.RuleValue> values = new HashMap<>();
    public Object e = new HashMap<String, Boolean>();
    /** The crash cache this scope runs against (DispatchTask kind 20). */
    public Object b;

    public n_2() {
        this(null);
    }

    public n_2(n_2 parent) {
        this.parent = parent;
    }

    /*
     * The maps-controller part (the store map screens' route drawer): built with the map it draws
     * on; f0 replaces the shown route with the given one.
     */
    public Context mapContext;
    public GoogleMap map;
    public Polyline routeLine;

    public n_2(Context context, GoogleMap map) {
        this((n_2) null);
        this.mapContext = context;
        this.map = map;
    }

    /** Draws the route's overview polyline in the primary colour, removing the previous one. */
    public void f0(Route route) {
        if (this.routeLine != null) {
            this.routeLine.remove();
            this.routeLine = null;
        }
        String encoded = route.getOverviewPolyline();
        if (this.map == null || encoded == null || encoded.isEmpty()) {
            return;
        }
        PolylineOptions options = new PolylineOptions().addAll(decodePolyline(encoded)).width(12f)
                .color(Color.parseColor(AppRoutes.primaryColor)).geodesic(true);
        this.routeLine = this.map.addPolyline(options);
    }

    /** Decodes an encoded polyline (5-digit precision, zig-zag, 5-bit chunks) into its points. */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    public n_2 m0() {
        return new n_2(this);
    }

    public boolean has(String key) {
        if (this.values.containsKey(key)) {
            return true;
        }
        return this.parent != null && this.parent.has(key);
    }

    public com.google.android.gms.internal.measurement.RuleValue get(String key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return this.parent != null ? this.parent.get(key) : null;
    }

    public void o0(String key, com.google.android.gms.internal.measurement.RuleValue value) {
        if (!this.values.containsKey(key) && this.parent != null && this.parent.has(key)) {
            this.parent.o0(key, value);
            return;
        }
        this.values.put(key, value);
    }

    /** Analytics events received (name and parameters), oldest first. */
    public final java.util.List<Object[]> analyticsEvents = new java.util.ArrayList<>();

    /** Receives an analytics event of the crash reporter's own origin ("clx"). */
    @Override
    public synchronized void d(String name, android.os.Bundle params) {
        this.analyticsEvents.add(new Object[]{name, params});
    }

    // The snackbar manager part (app.runner.TaskRunner kind 17): e() is the shared manager, b its
    // lock, c its handler, d the shown snackbar's record and e the next one's.
    private static n_2 snackbarManager;
    public Object c;
    public Object d;

    public static synchronized n_2 e() {
        if (snackbarManager == null) {
            n_2 manager = new n_2();
            manager.b = new Object();
            manager.e = null;
            manager.c = new android.os.Handler(android.os.Looper.getMainLooper(), message -> {
                if (message.what == 0) {
                    snackbarManager.timeout((SnackbarRecord) message.obj);
                    return true;
                }
                return false;
            });
            snackbarManager = manager;
        }
        return snackbarManager;
    }

    /** Whether callback's snackbar is the one shown. */
    public boolean x(SnackbarCallback callback) {
        SnackbarRecord current = (SnackbarRecord) d;
        return current != null && current.a.get() == callback;
    }

    /** (Re)starts the shown record's timeout. */
    public void u(SnackbarRecord record) {
        android.os.Handler handler = (android.os.Handler) c;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(android.os.Message.obtain(handler, 0, record), record.b > 0 ? record.b : 2750);
    }

    /** Dismisses record's snackbar for event; false when it is gone already. */
    public static boolean r(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.a.get();
        if (callback == null) {
            return false;
        }
        ((android.os.Handler) e().c).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next record, which becomes the shown one. */
    public void s() {
        SnackbarRecord next = (SnackbarRecord) e;
        if (next != null) {
            d = next;
            e = null;
            SnackbarCallback callback = next.a.get();
            if (callback != null) {
                callback.show();
            } else {
                d = null;
            }
        }
    }

    private void timeout(SnackbarRecord record) {
        synchronized (b) {
            if (d == record || e == record) {
                r(record, 2);
            }
        }
    }

    /** The shared snackbar manager (same as e()). */
    public static n_2 I() {
        return e();
    }

    /** Pauses the timeout of callback's snackbar while it is dragged. */
    public void Y(SnackbarCallback callback) {
        synchronized (b) {
            if (x(callback)) {
                SnackbarRecord current = (SnackbarRecord) d;
                if (!current.c) {
                    current.c = true;
                    ((android.os.Handler) c).removeCallbacksAndMessages(current);
                }
            }
        }
    }

    /** Restarts the timeout of callback's snackbar if it was paused. */
    public void a0(SnackbarCallback callback) {
        synchronized (b) {
            if (x(callback)) {
                SnackbarRecord current = (SnackbarRecord) d;
                if (current.c) {
                    current.c = false;
                    u(current);
                }
            }
        }
    }

    /** Logs an SDK warning (e.g. the sessions rate-limit notice). */
    public static void j(String message) {
        app.util.ErrorLogger.logWarning("IBG-Core", message);
    }

    /** The action-mode callback wrapper part: the framework wrapper made for each support action mode, one per mode. */
    public final java.util.Map<actionmode.ActionModeHandle, actionmode.ActionModeWrapper> modeWrappers = new java.util.WeakHashMap<>();

    /** The framework ActionMode wrapping a support action mode (made once per mode, over context c). */
    public synchronized actionmode.ActionModeWrapper H(actionmode.ActionModeHandle mode) {
        actionmode.ActionModeWrapper wrapper = modeWrappers.get(mode);
        if (wrapper == null) {
            wrapper = new actionmode.ActionModeWrapper((Context) c, mode);
            modeWrappers.put(mode, wrapper);
        }
        return wrapper;
    }

    /** Drops the shown record (its timeout cancelled), so s() can bring up the next one (app.clicks.TaskRunner kind 11). */
    public void B() {
        if (d != null && c != null) {
            ((android.os.Handler) c).removeCallbacksAndMessages(d);
        }
        d = null;
    }

    /** Starts the timeout of the record s() has just shown (app.clicks.TaskRunner kind 11). */
    public void J() {
        if (d != null && c != null) {
            u((SnackbarRecord) d);
        }
    }

    /** Records an identity update (who the analytics events belong to) as a "$identify" event. */
    public synchronized void e0(Object identityUpdate) {
        this.analyticsEvents.add(new Object[]{"$identify", identityUpdate});
    }

    /**
     * The early-crash sync manager's task (runnables.MultiTaskRunnable kinds 2 and 3): the cached
     * early crash (its id and JSON) goes to the crash store and the crash uploader is started.
     */
    public Object createTask(String crashId, org.json.JSONObject crash, id.ExecMode mode, Object extra) {
        return (Runnable) () -> {
            crashstore.CrashStore.insert(crash);
            crashsync.CrashUploader.getInstance().start();
        };
    }

    /*
     * The loyalty card account sign-in answer (com.torlarel.app.fragment.FeatureRequestClickListener,
     * kind 13): the progress dialog closes first; a success closes the sign-in form,
     * confirms and reloads the cards of the fragment of the handler (app.handler.MultiTypeHandler
     * kind 12), a refusal or failure shows the reason in the form's status text.
     */
    public Object signInHandler;
    public android.app.Dialog progressDialog;
    public android.app.AlertDialog signInForm;
    public android.widget.TextView signInStatus;

    public n_2(Object handler, android.app.Dialog progress, android.app.AlertDialog form, android.widget.TextView status, int kind) {
        this((n_2) null);
        this.signInHandler = handler;
        this.progressDialog = progress;
        this.signInForm = form;
        this.signInStatus = status;
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        progressDialog.cancel();
        com.torlarel.app.fragment.LoyaltyCardFragment3 fragment = (com.torlarel.app.fragment.LoyaltyCardFragment3) ((app.handler.MultiTypeHandler) signInHandler).secondary;
        if (response.isSuccessful()) {
            signInForm.dismiss();
            fragment.disableCardText.setVisibility(android.view.View.GONE);
            app.core.DialogHelper.showButtonDialog(fragment.getString(2132017776), fragment.getString(2132017242), (di.FragmentContextWrapper) fragment.getContext(), null);
            com.torlarel.app.fragment.LoyaltyCardFragment3.reloadCards(fragment);
            return;
        }
        signInStatus.setVisibility(android.view.View.VISIBLE);
        signInStatus.setText(parsing.ResponseParser.parse(response).getResponseStatus());
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        progressDialog.cancel();
        signInStatus.setVisibility(android.view.View.VISIBLE);
        signInStatus.setText(t.getMessage());
    }
}
