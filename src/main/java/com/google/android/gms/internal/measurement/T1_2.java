package com.google.android.gms.internal.measurement;

/**
 * Shrinker grab-bag holder (one class, many kinds). Kind 3 is the network diagnostics cache of
 * ComponentFactory: b holds the SDK SharedPreferences and c its Editor (both null while there is
 * no application context). Other kinds: their callers add their members here.
 */
public final class T1_2 implements retrofit2.Callback {
    public final int kind;
    public final boolean flag;
    public Object b;
    public Object c;

    public T1_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Retrofit callbacks (b = owner, c = progress dialog). Kind 11: delete-account request of
     * NavigationActionHandler; once the server deleted it, the session is cleared and the app
     * restarts at the splash screen. Kind 12: delete-all-messages request (b = MultiplexHandler
     * kind 10 over a NavigationActionHandler); the inbox is opened again to show it empty. Kind 13:
     * a loyalty activity page (b = RefreshableListFragment, c = its ReloadTask).
     */
    public T1_2(int kind, Object owner, Object dialog, boolean flag) {
        this(kind, flag);
        this.b = owner;
        this.c = dialog;
    }

    private static T1_2 featureRequestsStore;

    /**
     * Kind 4: the feature requests' settings store (b = the "instabug_feature_requests"
     * SharedPreferences, c its Editor), made once an application context exists; null before.
     */
    public static synchronized T1_2 n() {
        if (featureRequestsStore == null) {
            android.content.Context context = app.wrapper.AppContextProvider.getContext();
            if (context == null) {
                return null;
            }
            T1_2 store = new T1_2(4, false);
            android.content.SharedPreferences prefs = context.getSharedPreferences("instabug_feature_requests", android.content.Context.MODE_PRIVATE);
            store.b = prefs;
            store.c = prefs.edit();
            featureRequestsStore = store;
        }
        return featureRequestsStore;
    }

    /**
     * Kind 14: session replay's screenshot compressor (ServiceFactory kind 9; FileOperation2 kind 8
     * calls u): b holds the replay config.
     */
    public T1_2(app.replay.ReplayConfig trackingConfig) {
        this(14, false);
        this.b = trackingConfig;
    }

    /**
     * Writes a session-replay screenshot into the stream as JPEG at the configured quality
     * (screenshots_compression, a fraction: 0.25 by default, i.e. quality 25).
     */
    public void u(android.graphics.Bitmap bitmap, java.io.OutputStream stream) {
        app.replay.SessionReplayConfigImpl config = (app.replay.SessionReplayConfigImpl) b;
        float quality = ((Number) config.screenshotsCompressionQuality.getValue(app.replay.SessionReplayConfigImpl.$$delegatedProperties[7], config)).floatValue();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, (int) (quality * 100), stream);
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        if (c instanceof android.app.Dialog) {
            ((android.app.Dialog) c).dismiss();
        }
        if (!response.isSuccessful()) {
            if (kind == 13) {
                finishLoading((runner.ReloadTask) c);
            }
            return;
        }
        switch (kind) {
            case 11: {
                com.torlarel.app.activity.NavigationBaseActivity activity = ((com.torlarel.app.activity.NavigationActionHandler) b).activity;
                app.core.SessionStore.clearAll();
                activity.startActivity(new android.content.Intent(activity, com.torlarel.app.activity.SplashActivity.class));
                activity.finish();
                return;
            }
            case 12: {
                Object target = ((app.bridge.MultiplexHandler) b).target;
                ((com.torlarel.app.activity.NavigationActionHandler) target).activity.openScreen(app.core.Screen.INBOX);
                return;
            }
            case 13: {
                // Loyalty activity page (RefreshCallbacks: b = RefreshableListFragment, c = the
                // adapter's ReloadTask): the loading row goes, each activity becomes a row (id 0),
                // and a page shorter than the 20 asked for ends paging.
                com.torlarel.app.fragment.RefreshableListFragment fragment = (com.torlarel.app.fragment.RefreshableListFragment) b;
                runner.ReloadTask task = (runner.ReloadTask) c;
                com.torlarel.app.model.LoyaltyPointData data = response.body() == null ? null
                        : (com.torlarel.app.model.LoyaltyPointData) ((com.torlarel.app.model.BaseResponse2) response.body()).getData();
                java.util.List rows = data == null || data.getActivity() == null ? java.util.Collections.emptyList() : data.getActivity();
                int loadingRow = task.adapter.itemIds.indexOf(Integer.valueOf(-1));
                if (loadingRow >= 0) {
                    task.adapter.items.remove(loadingRow);
                    task.adapter.itemIds.remove(loadingRow);
                }
                for (Object row : rows) {
                    task.adapter.addItem(0, row);
                }
                fragment.pageIndex += rows.size();
                task.adapter.hasMore = rows.size() >= 20;
                task.adapter.loading = false;
                task.adapter.notifyDataSetChanged();
                if (task.loadCallback != null) {
                    task.loadCallback.onLoaded();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        if (c instanceof android.app.Dialog) {
            ((android.app.Dialog) c).dismiss();
        }
        if (kind == 13) {
            finishLoading((runner.ReloadTask) c);
        }
    }

    private static void finishLoading(runner.ReloadTask task) {
        int loadingRow = task.adapter.itemIds.indexOf(Integer.valueOf(-1));
        if (loadingRow >= 0) {
            task.adapter.items.remove(loadingRow);
            task.adapter.itemIds.remove(loadingRow);
        }
        task.adapter.loading = false;
        task.adapter.notifyDataSetChanged();
        if (task.loadCallback != null) {
            task.loadCallback.onLoaded();
        }
    }
}
