package app.core2;

import app.runner.EmailCallback;
import app.runner.OnSuccessListener;

import locator.StoreLocatorLambda;

import app.list2.StoreAdapter;

import app.components.ComponentRequest;
import app.components.CouponCountdownTimer;
import app.components.LifecycleScopeKt;

import app.list2.OptionAdapter;
import app.list2.RewardsAdapter;

import androidx.camera.core.impl.CameraConfig;

import tasks.DispatchRunnable;

import network.ActionListener;
import network.Request;
import network.RequestBuilder;
import network.RequestParam;

import okhttp3.Route;

import app.crash.ActivityResultHandler;
import app.crash.AnalyticsReceiver;
import app.crash.BreadcrumbTask;

import app.handles.Handle;

import app.telemetry.ReproStepType;

import app.session.SessionPhase;

import app.core.SessionStore;

import app.core3.SurveyPrefs;

import app.prefs.PreferenceStore;

import app.surveys.SurveyPreferences;

import app.wrapper.DelegateHolder;

import app.performance.SurveysDbHelper;

import app.camera3.MediaItem;

import app.bridge.MultiplexHandler;

import recording.RecordingStateHolder;

import video.recording.FileHolder;

import app.callbacks3.ResultCallback;

import app.ui.callbacks.KeyedBundleCallback;

import app.rx.SubscribeCallback;

import app.actions.CompletionAction;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.Emitter;

import io.reactivex.internal.disposables.DisposableHelper;

import app.dispatch3.LocationCallback;

import app.rects.RectsHolder;

import locks.LockStore;
import app.toolbar.ToolbarMenuHost;

import app.menu.MenuCallback;
import androidx.appcompat.view.menu.MenuBuilder;

import tasks.LocationResultListener;

import app.gms.ParcelableRequest;
import app.gms.ServiceClient;

import app.gmsclient.LocationClient;
import app.gmsclient.ServiceProxy;

import parcels.ParcelWriter;

import app.features.FeatureRequestSettings;

import app.chats.ChatCacheManager;

import app.sync.DatabaseSession;

import app.frames.FrameHolder;

import app.util.Checks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.layout.BoundsCallback;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import app.chat.sync.ActivityTracker;
import app.loader.ValueHolder;

import com.instabug.library.networkv2.RequestResponse;

import app.provider.ValueSupplier;

import app.util.ConfigHolder;
import app.util.EventProvider;
import app.util.ErrorLogger;
import app.util.ErrorCode;
import app.util.StrokeType;
import app.util.SurveyCallbacks;


import app.extract.PeekableInput;

import app.bytes.ParsableBuffer;

import app.tags.FramePredicate;
import app.tags.TagDecoder;

import app.builders.EventBuilder;

import app.env.RuntimeChecks;

import app.defaults.SharedDefaults;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.LockedCameraState;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.Config.OptionPriority;
import androidx.camera.core.impl.Config.OptionMatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.BinderProxyBase;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.bug.n_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.customView.horizontalSlider.SliderLayoutManager;
import com.torlarel.app.fragment.SliderChangeListener;
import com.torlarel.app.fragment.MultiTouchListener;
import com.torlarel.app.fragment.RedeemRewardPagerAdapter;
import com.torlarel.app.fragment.DealsFeedFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.CardsResponse;
import com.torlarel.app.model.RedeemPointsRewardData;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method casts delegate to the type its interface expects. An instance therefore serves only
 * the methods that match what its constructor stored; any other call fails with
 * ClassCastException.
 */
public final class TaskCallback implements SubscribeCallback, KeyedBundleCallback,
  ResultCallback, EventProvider, CameraConfig, Callback, BoundsCallback, LocationCallback,
  MenuBuilder.Callback, ModelLoaderFactory, CompletionAction, ActionListener, ValueSupplier, app.network.RequestCallbacks {

    public static TaskCallback sharedInstance;

    public static TaskCallback fallbackInstance;
    public Object delegate;

    public TaskCallback(Object o) {
        this.delegate = o;
    }

    /**
     * The video is attached only when a uri and a recorder are both present. The report screen
     * opens whenever there is a current activity, even with a null uri.
     */
    public static void openVideoReport(Uri videoUri) {
        if (videoUri != null && n_2.e().a != null) {
            n_2.e().a.a(videoUri, ReproStepType.EXTRA_VIDEO, false);
        }

        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity != null) {
            Context context = activity.getApplicationContext();
            Intent intent = new Intent(context, ReportingContainerActivity.class);
            intent.putExtra("com.instabug.library.process", 167);
            intent.addFlags(
              Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * The name is "lottie_cache_", then the key stripped of non-word characters, then the
     * extension (the temporary one when tempFile is set). The same key and type always yield the
     * same name.
     */
    public static String buildCacheFileName(
      final String key, final CacheFileType cacheFileType, final boolean tempFile) {
        String extension =
          tempFile ? cacheFileType.tempExtension() : cacheFileType.extension;
        String cacheKey = key.replaceAll("\\W+", "");
        // With a 5-character extension, the key may hold 237 characters.
        int maxKeyLength = 242 - extension.length();
        // keys that are too long are replaced by their MD5 hash
        if (cacheKey.length() > maxKeyLength) {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the key is cut to the limit instead of hashed.
                cacheKey =
                  cacheKey.substring(0, maxKeyLength);
                return app.common.ErrorLogger.concat("lottie_cache_", cacheKey, extension);
            }
            // The key is pure ASCII after stripping, so the default charset does not change the
            // digest.
            byte[] digest = md.digest(cacheKey.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                // %02x prints a negative byte as its unsigned value, so each of the 16 bytes gives
                // two digits and the hash is 32 characters.
                sb.append(String.format("%02x", digest[i]));
            }
            cacheKey = sb.toString();
        }
        return app.common.ErrorLogger.concat("lottie_cache_", cacheKey, extension);
    }

    public static TaskCallback createWithCallback(Config surface) {
        // The int literal 1 binds to the TaskCallback(int) constructor, not TaskCallback(Object),
        // so the delegate comes from that constructor's default branch and is not the number 1.
        TaskCallback nameHolder = new TaskCallback(1);
        surface.findOptions("camera2.captureRequest.option.", new EmailCallback(nameHolder.delegate, 2, surface));
        return nameHolder;
    }

    /**
     * Example: "purchase" with {value=3} gives {"name":"purchase","parameters":{"value":3}}.
     * Bundle values are put as they are.
     */
    public static String toEventJson(String name, Bundle parameters) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : parameters.keySet()) {
            params.put(key, parameters.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new HttpGlideUrlLoader((ModelCache) ((TaskCallback) delegate).delegate);
    }

    @Override
    public void teardown() {
        // The model cache lives as long as the factory; nothing else to release.
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(i);
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) delegate).getPaddingLeft();
    }

    /**
     * Only status 200 counts as success. Any other code, including other 2xx codes, reaches the
     * delegate as an error.
     */
    @Override
    public void onJsonResponse(Object result) {
        RequestResponse response = (RequestResponse) result;
        ErrorLogger.logVerbose(
          "IBG-FR",
          app.common.ErrorLogger.logResponseCode(response,
              new StringBuilder("adding comment request succeeded, Response code: "), "IBG-FR",
              "adding comment request succeeded, Response body: ")
            .append(response.getResponseBody()).toString());

        if (response.getResponseCode() == 200) {
            try {
                // Saves the time of this success under "last_activity" before the body is parsed,
                // so it is recorded even if parsing fails. The locale does not affect the epoch
                // milliseconds.
                long currentTime =
                  Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                FeatureRequestSettings.getInstance();
                if (T1_2.n() != null) {
                    SharedPreferences.Editor editor =
                      (SharedPreferences.Editor) T1_2.n().c;
                    if (editor != null) {
                        editor.putLong("last_activity", currentTime);
                        editor.apply();
                    }
                }
                JSONObject jsonResponse = null;
                // A null body only logs a warning; the delegate receives neither callback.
                if (response.getResponseBody() == null) {
                    ErrorLogger.logWarning("IBG-FR", "Request response is null");

                } else {
                    jsonResponse =
                      new JSONObject((String) response.getResponseBody());
                    ((RectsHolder) delegate).onJsonResponse(jsonResponse);

                }
            } catch (JSONException e) {
                ErrorLogger.logError(
                  "IBG-FR", "adding comment got JSONException: " + e.getMessage(),
                  e);
                ((RectsHolder) delegate).onResponse(e);
            }
        } else {
            ((RectsHolder) delegate).onResponse(
              new Throwable(
                "adding comment request got error with response code:"
                  + response.getResponseCode()));
        }
    }

    /**
     * The decorated right edge is widened by the right margin: 500 with a margin of 8 gives 508.
     */
    @Override
    public int getChildEnd(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin
          + ((RecyclerView.LayoutManager) delegate).getDecoratedRight(view);
    }

    @Override
    public Object retrieveOption(Option option) {
        return CameraConfig.super.retrieveOption(option);
    }

    @Override
    public void accept(Object arg, Object arg2) {
        try {
            ServiceClient client = (LocationClient) arg;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg2;
            BinderProxyBase service = (ServiceProxy) client.getService();
            // The parcel holds the interface token, then the request. Code 1 with flag 1
            // (IBinder.FLAG_ONEWAY) expects no reply, hence the null reply parcel.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.d);
            ParcelWriter.writeParcelable(parcel, (ParcelableRequest) delegate);
            // The parcel is recycled in finally, so a failed transact still releases it.
            try {
                service.c.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The result is set only after transact returns; a failure skips it and rethrows.
            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException leave accept undeclared through
            // sneakyThrow. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Set listOptions() {
        return CameraConfig.super.listOptions();
    }

    /**
     * Deletes both cache files, then emits the manager and completes. With no context, nothing is
     * emitted and the stream never completes.
     */
    @Override
    public void onSubscribe(Emitter subscriber1) {
        ChatCacheManager cacheManager = (ChatCacheManager) delegate;
        File issuesCache = null;
        File conversationsCache = null;
        if ((Context) cacheManager.context != null) {
            issuesCache = new File(((Context) cacheManager.context).getCacheDir() + "/issues.cache");

            conversationsCache = new File(((Context) cacheManager.context).getCacheDir() + "/conversations.cache");

            if (issuesCache.exists()) {
                issuesCache.delete();
            }
            if (conversationsCache.exists()) {
                conversationsCache.delete();
            }
            subscriber1.onNext(cacheManager);
            subscriber1.onComplete();
        }
    }


    /** A failed SDK request (RequestCallbacks): handled like the add-comment error below. */
    @Override
    public void onError(Object error) {
        onResponse(error);
    }

    /**
     * As the SDK's request callbacks (RequestCallbacks, the add-comment request of
     * app.network.SwitchableTask.addComment) an answer arrives here too: it goes to onJsonResponse;
     * a Throwable is the request's error.
     */
    @Override
    public void onResponse(Object result) {
        if (!(result instanceof Throwable)) {
            onJsonResponse(result);
            return;
        }
        Throwable error = (Throwable) result;
        ErrorLogger.logError(
          "IBG-FR", "adding comment got error: " + error.getMessage(), error);
        N2_2.I(error,
           new StringBuilder("Adding comment to feature request got error: "), error, 0);
        ((RectsHolder) delegate).onResponse(error);
    }

    @Override
    public Set getPriorities(Option option) {
        return CameraConfig.super.getPriorities(option);
    }

    /**
     * Stores the receiver in the delegate. deliver drops every event until this has run.
     */
    @Override
    public void onResult(AnalyticsReceiver analytics) {
        delegate = analytics;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics",
              "Registered Firebase Analytics event receiver for breadcrumbs",
              null);
        }
    }

    /**
     * START starts the session and FINISH disposes its subscription if there is one; other phases
     * are ignored.
     */
    @Override
    public void onEvent(Object o) {
        SessionPhase event = (SessionPhase) o;
        if (event == SessionPhase.START) {
            ((DatabaseSession) delegate).start();
        } else if (event == SessionPhase.FINISH) {
            Disposable subscription = (Disposable) ((DatabaseSession) delegate).disposable;
            if (subscription != null) {
                subscription.dispose();
            }
        }
    }

    /**
     * Fetches only when surveys are enabled and the last fetch is more than 10 seconds old.
     */
    public void fetchSurveysIfStale(String locale) {
        if (SurveyCallbacks.isSurveysEnabled()) {
            long now = TimeUtils.currentTimeMillis();
            int mode = SurveyPrefs.DEFAULT_VALUE;
            long lastFetch;
            // A missing preferences instance (-1) or a missing store (0) makes the gap huge, so
            // the fetch proceeds.
            if (SurveyPreferences.getInstance() == null) {
                lastFetch = -1;
            } else {
                PreferenceStore store = SurveyPreferences.getInstance().store;
                lastFetch = store != null ? store.getLong("survey_last_fetch_time", 0L) : 0L;
            }

            // Example: a last fetch at 1,000,000 ms and now at 1,008,000 ms give a gap of 8,000,
            // so the fetch is skipped.
            if (now - lastFetch > 10000) {
                NetworkManager networkManager = NetworkManager.newInstance();

                SurveyFetchCallback netCallback = new SurveyFetchCallback(this);

                ErrorLogger.logDebug("IBG-Surveys", "fetching surveys");
                RequestBuilder requestBuilder =
                  new RequestBuilder();
                requestBuilder.method = "GET";

                requestBuilder.baseUrl = "/surveys/v8";

                requestBuilder.addHeader(
                  new RequestParam("application/vnd.instabug.v2", "Accept"));
                requestBuilder.addHeader(
                  new RequestParam("2", "version"));
                requestBuilder.addParameter(
                  new RequestParam(locale, "locale"));

                Request request = requestBuilder.build();
                LockStore requestCallback = new LockStore(6, netCallback);
                networkManager.doRequest("SURVEYS", 1, request, requestCallback);
            }
        }
    }

    /**
     * Events go out as "$A$:" plus the JSON, timed in milliseconds since the handler's start. A
     * serialization failure is logged and the event is dropped.
     */
    @Override
    public void deliver(String eventName, Bundle params) {
        AnalyticsReceiver analytics = (AnalyticsReceiver) delegate;
        if (analytics != null) {
            try {
                String eventStr = "$A$:" + toEventJson(eventName, params);
                ActivityResultHandler activityResultHandler = analytics.handler;

                long timestamp = System.currentTimeMillis() - activityResultHandler.startTime;
                activityResultHandler.worker.queue.submit(
                  new BreadcrumbTask(activityResultHandler, timestamp, eventStr, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics",
                  "Unable to serialize Firebase Analytics event to breadcrumb.",
                  null);
            }
        }
    }

    public ComponentRequest buildRequest() {
        Map componentsMap = ((CouponCountdownTimer) delegate).getComponents();

        LifecycleScopeKt scopeProvider = new LifecycleScopeKt();

        ComponentRequest request = new ComponentRequest(componentsMap);
        request.scope = scopeProvider;
        return request;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public OptionPriority getOptionPriority(Option option) {
        return CameraConfig.super.getOptionPriority(option);
    }

    /**
     * When the overflow menu is showing, the panel is closed. Otherwise it opens only if preparing
     * the panel succeeds.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        if (((ToolbarMenuHost) delegate).toolbar.decor.isOverflowMenuShowing()) {
            ((ToolbarMenuHost) delegate).windowCallback.onPanelClosed(108, menu);
        } else {
            if (((ToolbarMenuHost) delegate).windowCallback
              .onPreparePanel(0, null, menu)) {
                ((ToolbarMenuHost) delegate).windowCallback
                  .onMenuOpened(108, menu);
            }
        }
    }

    @Override
    public Object retrieveOption(Option context, Object arg) {
        return CameraConfig.super.retrieveOption(context, arg);
    }

    public FrameHolder createFrameHolder() {
        return new FrameHolder(2, OptionsBundle.from((MutableOptionsBundle) delegate));
    }

    /**
     * Example: a width of 1080 with right padding of 16 gives 1064.
     */
    @Override
    public int getParentEnd() {
        return ((RecyclerView.LayoutManager) delegate).getWidth() - ((RecyclerView.LayoutManager) delegate).getPaddingRight();
    }

    /**
     * Disposes only a live observer. The pause flag and the stored file are reset in every case.
     */
    public void disposeSubscriptions() {
        Disposable observer = (Disposable) delegate;
        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose((AtomicReference) observer);
        }
        RecordingStateHolder stateHolder = RecordingStateHolder.getInstance();
        stateHolder.isPaused = false;
        FileHolder lastResult = (FileHolder) stateHolder.lastResult;
        if (lastResult != null) {
            lastResult.file = null;
        }
    }

    /**
     * Synchronized on this instance, so removals through this method run one at a time. A null
     * route is rejected before the set is touched.
     */
    public synchronized void removeRoute(Route route) {
        Checks.checkNotNull(route, "route");

        ((LinkedHashSet) delegate).remove(route);
    }

    @Override
    public boolean containsOption(Option option) {
        return CameraConfig.super.containsOption(option);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ((DealsFeedFragment) delegate).refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call call, Response networkResponse) {

        // The refresh indicator is stopped inside these checks on success and in the else branch
        // for HTTP errors; onFailure stops it for failed calls.
        if (networkResponse.isSuccessful()) {
            if (((DealsFeedFragment) delegate).isAdded()) {
                if (((DealsFeedFragment) delegate).getContext() != null) {
                    BaseResponse2 baseResponse = (BaseResponse2) networkResponse.body();

                    CardsResponse cardsResponse = (CardsResponse) baseResponse.getData();
                    ((DealsFeedFragment) delegate).refreshLayout.setRefreshing(false);
                    RewardsAdapter dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                    CardData cardData = null;
                    // Clearing first keeps repeated refreshes from stacking cards; every card
                    // below is rebuilt from this response.
                    dealsFeedAdapter.items.clear();

                    // Both header cards are inserted at index 0, so the level card (100), added
                    // second, ends up ahead of the fuel card (101). With fuel data, level data, a
                    // points shortfall and three cards, the list becomes 100, 101, 106, 102, 105,
                    // 105, 105.
                    if (cardsResponse.getFuelRewardsData() != null) {
                        dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                        cardData = new CardData(101);
                        dealsFeedAdapter.items.add(0, cardData);

                        ((DealsFeedFragment) delegate).adapter.fuelRewards = cardsResponse.getFuelRewardsData();
                    }
                    if (cardsResponse.getLevelData() != null) {
                        dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                        cardData = new CardData(100);
                        dealsFeedAdapter.items.add(0, cardData);
                        ((DealsFeedFragment) delegate).adapter.level = cardsResponse.getLevelData();
                    }

                    ((DealsFeedFragment) delegate).extraItems = cardsResponse.getRewardData();
                    if (((DealsFeedFragment) delegate).extraItems != null && ((DealsFeedFragment) delegate).extraItems.size() > 0) {

                        // This if has no braces, so it guards only the nested points check.
                        // Everything from the extraItems copy onward runs whenever extraItems is
                        // non-empty. Both point values go through Integer.parseInt, so a
                        // non-numeric string throws NumberFormatException out of this callback.
                        if (((CardsResponse) baseResponse.getData()).getPoints() != null)

                            if (Integer.parseInt(((CardsResponse) baseResponse.getData()).getPoints()) < Integer.parseInt(
                              ((RedeemPointsRewardData) ((DealsFeedFragment) delegate).extraItems.get(0)).getActualPoints())) {
                                dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                                cardData = new CardData(106);
                                dealsFeedAdapter.items.add(cardData);
                            }

                        final List extraItems = ((DealsFeedFragment) delegate).extraItems;

                        if (!SessionStore.getLoyaltyConfig().getRedeemSliderEnabled()) {
                            ((DealsFeedFragment) delegate).viewPager.setPagingEnabled(false);
                            ((DealsFeedFragment) delegate).emptyText.setVisibility(View.VISIBLE);
                            ((DealsFeedFragment) delegate).emptyText.setText(SessionStore.getLoyaltyConfig()
                              .getTitle());
                        } else {
                            ((DealsFeedFragment) delegate).slider.setVisibility(View.VISIBLE);
                        }

                        // Labels keep their first-seen order with duplicates dropped: buttons
                        // "Redeem Gas", "Redeem Food" and "Redeem Gas" give Gas, Food. The slider
                        // adapter and the pager adapter both receive this list.
                        ArrayList filterList = new ArrayList();
                        for (RedeemPointsRewardData item : (List<RedeemPointsRewardData>) extraItems) {
                            if (!filterList.contains(item.getButton().replace("Redeem ", ""))) {
                                filterList.add(item.getButton().replace("Redeem ", ""));
                            }
                        }

                        HorizontalSliderItem slider = ((DealsFeedFragment) delegate).slider;
                        com.instabug.bug.h_2 cb = new com.instabug.bug.h_2(11, ((DealsFeedFragment) delegate));


                        WindowManager windowManager = (WindowManager) slider.getContext().getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        // The padding is half the screen width less 40dp, applied on both sides.
                        // On a screen 1080 px wide where 40dp comes to 110 px, the padding is 430
                        // px.
                        int padding = (displayMetrics.widthPixels / 2) - HorizontalSliderItem.dpToPx(slider.getContext(), 40);
                        slider.recyclerView.setPadding(padding, 0, padding, 0);

                        RecyclerView recyclerView = slider.recyclerView;
                        slider.getContext();


                        com.instabug.bug.h_2 centerCb = new com.instabug.bug.h_2(18, cb);
                        SliderLayoutManager layoutManager = new SliderLayoutManager(centerCb);
                        recyclerView.setLayoutManager(layoutManager);

                        slider.recyclerView.setAdapter(new OptionAdapter(filterList, new com.instabug.bug.h_2(19, slider)));
                        slider.recyclerView.post(new DispatchRunnable(29, slider));

                        androidx.fragment.app.FragmentManager fragmentManager = ((DealsFeedFragment) delegate).getChildFragmentManager();
                        RedeemRewardPagerAdapter adapter = new RedeemRewardPagerAdapter(((DealsFeedFragment) delegate), fragmentManager, filterList, extraItems);
                        ((DealsFeedFragment) delegate).viewPager.setAdapter(adapter);

                        ((DealsFeedFragment) delegate).viewPager.setOnTouchListener(new MultiTouchListener(0, ((DealsFeedFragment) delegate)));


                        ((DealsFeedFragment) delegate).viewPager.addOnPageChangeListener(new SliderChangeListener(1, ((DealsFeedFragment) delegate)));
                    }

                    ((DealsFeedFragment) delegate).items = cardsResponse.getCardDataList();
                    // One 102 card precedes one 105 card for each entry in items.
                    if (((DealsFeedFragment) delegate).items != null && ((DealsFeedFragment) delegate).items.size() > 0) {
                        dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                        cardData = new CardData(102);
                        dealsFeedAdapter.items.add(cardData);
                        ((DealsFeedFragment) delegate).adapter.cards = ((DealsFeedFragment) delegate).items;
                        for (int i = 0; i < ((DealsFeedFragment) delegate).items.size(); i++) {
                            dealsFeedAdapter = ((DealsFeedFragment) delegate).adapter;
                            cardData = new CardData(105);
                            dealsFeedAdapter.items.add(cardData);
                        }
                    }

                    ((DealsFeedFragment) delegate).adapter.notifyDataSetChanged();
                }
            }
        } else {
            ((DealsFeedFragment) delegate).refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Checks JSON, then ZIP, then GZIP under the final, non-temporary name, and returns the first
     * that exists, or null. Files written by writeToCache carry the temporary name and are not
     * found here.
     */
    public File findCachedFile(String cacheKey) {
        File json = new File(
          getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.JSON, false));
        if (json.exists()) {
            return json;
        }
        File zip = new File(
          getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (zip.exists()) {
            return zip;
        }
        File gzip = new File(
          getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (gzip.exists()) {
            return gzip;
        }
        return null;
    }

    @Override
    public void findOptions(String idSearchString, OptionMatcher consumer) {
        CameraConfig.super.findOptions(idSearchString, consumer);
    }

    /**
     * An absent key yields null, distinct from an explicit false.
     */
    public Boolean getSessionsEnabled() {
        final Bundle metadata = ((Bundle) delegate);
        if (metadata.containsKey("firebase_sessions_enabled")) {
            return metadata.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    public void ensureNoDefault() {
        if (((OptionsBundle) getConfig()).retrieveOption(CameraConfig.OPTION_SESSION_PROCESSOR,
          null) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public Object retrieveOptionWithPriority(Option option, OptionPriority valueIfMissing) {
        return CameraConfig.super.retrieveOptionWithPriority(option, valueIfMissing);
    }

    /**
     * A plain file at the cache path is deleted so the directory can be created. This runs on
     * every call, so a removed directory is recreated; a mkdirs failure is not reported.
     */
    public File getNetworkCacheDir() {
        OnSuccessListener listener = (OnSuccessListener) delegate;
        File cacheDir = new File(((Context) listener.target).getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }


    @Override
    public void onFinished() {

    }

    /**
     * Decodes only the first of any consecutive ID3 tags at the start of input and leaves the peek
     * position just past all of them; nothing is consumed. Returns null when the input does not
     * start with a tag. The delegate must be a ParsableBuffer of at least 10 bytes, as variant 17
     * builds.
     */
    public MediaItem parseId3Tag(PeekableInput input, FramePredicate frameFactory) throws java.io.IOException {
        ParsableBuffer id3Scratch = ((ParsableBuffer) delegate);

        MediaItem metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                // Peeks the 10-byte header. End of input here ends the scan normally.
                input.peekFully(id3Scratch.data, 0, 10, false);
            } catch (EOFException eofEndOfInput) {
                break;
            }
            id3Scratch.setPosition(0);
            // 4801587 is 0x494433, the "ID3" marker
            if (id3Scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte of the header.
            id3Scratch.skipBytes(3);
            // The size is synchsafe, 7 bits per byte: bytes 00 00 02 01 give 2*128+1 = 257, so the
            // tag spans 267 bytes with its header.
            int payloadSize = id3Scratch.readSynchSafeInt();
            int tagSize = 10 + payloadSize;
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(id3Scratch.data, 0, id3Data, 0,
                  10);
                // Unlike the header peek, an end of input inside the payload is not caught and
                // leaves the method.
                input.peekFully(id3Data, 10, payloadSize,
                  false);
                metadata = new TagDecoder(frameFactory).decode(tagSize, id3Data);
            } else {
                input.advancePeekPosition(payloadSize, false);
            }
            totalSize += tagSize;
        }

        // Rewinds the peek and re-advances by the total, so the next peek starts after the last
        // tag. Two tags of 267 and 110 bytes leave it at 377.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }

    /**
     * Copies the stream into the temporary-named cache file in 1 KB chunks and returns that file.
     * An existing file with that name is overwritten. The input stream is always closed, even when
     * the output file cannot be opened.
     */
    public File writeToCache(
      final String cacheKey, final InputStream inputStream, final CacheFileType cacheFileType)
      throws IOException {
        String filenameForNetworkRequest =
          buildCacheFileName(cacheKey, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), filenameForNetworkRequest);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void onError(IOException e) {

    }

    @Override
    public Config getConfig() {
        return OptionsBundle.emptyBundle();
    }

    /**
     * The decorated left edge is widened by the left margin: 100 with a margin of 8 gives 92.
     */
    @Override
    public int getChildStart(View view) {
        return ((RecyclerView.LayoutManager) delegate).getDecoratedLeft(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public Object getValue() {
        return ((ValueHolder) delegate).value;
    }

    @Override
    public Handle getEvent() {
        EventBuilder builder = new EventBuilder();
        builder.type = RuntimeChecks.useThickVariant() ? StrokeType.TYPE_THICK
          : StrokeType.TYPE_THIN;
        MultiplexHandler handler = new MultiplexHandler(22, false);
        handler.target = ((ErrorCode) delegate);
        builder.config = new ConfigHolder(handler);
        Handle handle = new Handle(builder, 0);
        return handle;
    }

    @Override
    public Identifier getCompatibilityId() {
        throw null;
    }

    // the variant number picks what the delegate holds
    public TaskCallback(int value) {

        switch (value) {
            case 10:
                Object syncRoot = new Object();
                delegate = new LockedCameraState(syncRoot);
                break;
            case 11:
                // removeRoute expects this set.
                delegate = new LinkedHashSet();
                break;


            case 17:
                // Ten bytes hold exactly one ID3 header for parseId3Tag.
                delegate = new ParsableBuffer(10);
                break;

            case 19:
                delegate = new HashMap();
                break;

            case 20:
                delegate = new ModelCache(500L);
                break;

            // build() casts the delegate back to TaskCallback. This variant nests a variant-20
            // instance holding LoaderCache(500L).
            case 21:
                delegate = new TaskCallback(20);
                break;


            case 24:
                // The helper is chosen by platform level, with 28 as the threshold.
                delegate = (Build.VERSION.SDK_INT >= 28) ? new SurveysDbHelper(15)
                  : new com.bumptech.glide.c_2(15);

                break;

            case 25:
                delegate = SharedDefaults.instance;
                break;


            default:
                delegate = MutableOptionsBundle.create();
                break;
        }
    }

    public TaskCallback() {
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original exception is
        // thrown unchanged.
        throw (T) thrown;
    }

}
