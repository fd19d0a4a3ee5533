/*
 * Packs many small, unrelated callback and helper roles into one class: the int kind fixed at
 * construction picks the role, and the two untyped slots primary and secondary hold that role's
 * collaborators, which each method casts back to the types it expects. The constructors fill the
 * slots for a kind. Kind 20 pairs a HashMap of CacheKey to ListNode with a sentinel ListNode to
 * form a grouped least-recently-used map, which addToBucket, obtainEntry, pollLeastRecent and
 * toString work on. Kind 11 pairs a lock object with a LinkedHashMap used by addCameras and
 * copyValues. Callbacks such as onTaskSuccess, onTaskFailure, onError and onSuccess switch on kind
 * to route network replies to dialogs and fragments, camera surface results to sinks, or responses
 * to a callback executor. A method called on a holder built for another role fails at its cast or
 * on a null slot, so callers must pair methods with the constructor that built the holder.
 */
package app.features;

import app.bridge.MultiplexHandler;

import app.core.DialogHelper;
import app.core.SessionStore;
import app.core.TransitionType;

import app.camera.CompositeHandler;
import app.carwash.WashTabPagerAdapter;
import listeners.ActionClickListener;
import app.concurrent2.HandlerExecutor;
import app.core2.TypedDelegate;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.runner.DispatchTask;
import app.performance.SurveysDbHelper;
import telemetry.SessionState;
import app.wrapper.DelegateHolder;
import instabug.util.SafeLazy;

import camera.BaseMenuFragment;
import camera.CameraCaptureException;
import camera.CameraException;
import camera.CameraFailure;

import cameraimpl.CameraConfig;

import surface.CameraMoveRunnable;
import surface.MoveListener;
import surface.StoreAdapter;

import experiments.ExperimentTask;

import storage.ActionClickListener2;
import storage.AudioClickListener;
import storage.ContextSession;
import storage.Session;

import network.ActionListener;
import network.Request;
import network.RequestBuilder;
import network.RequestParam;

import parsing.ResponseParser;

import settings.PrefsHolder;

import content.ContentHolder;

import attachments.FileAttachment;
import attachments.FileListener;

import androidx.collection.ArrayMap;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.fragment.FeedbackCategoryFragment;
import com.torlarel.app.fragment.FeedbackFragment;
import com.torlarel.app.fragment.FeedbackFragment2;
import com.torlarel.app.fragment.HeaderCallback;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.fragment.TabPagerAdapter;
import com.torlarel.app.listItem.CommentItem;

import androidx.core.view.ViewCompat;
import view.ViewInsets;

import tabs.TabSelectedListener;

import com.bumptech.glide.load.Options;

import decode.DecodeOptions;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import rest.ExecutorCallbackAdapter;
import rest.NetworkCallback;
import retrofit2.Response;

import resource.ScreenFragment;

import app.util.ErrorLogger;
import util.LazyFactory;
import util.TypeNames;

import checks.Preconditions;

import fragments.FragmentManagerCompat;

import futures.AsyncCallback;

import tasks.ListenerKey;
import tasks.LocationResultListener;
import tasks.ResultCallback;
import com.google.android.gms.tasks.Task;
import tasks.TaskCallback;
import com.google.android.gms.tasks.Tasks;

import capture.RecordingErrorListener;

import pool.CacheKey;
import pool.ListNode;

import sinks.SurfaceSink;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorParser;

import app.actions.DialogAction;

import sessions.DatabaseSession;

import analytics.StoreData;

import registry.Registry;

import crash.CrashReporter;

import files.FileDeleter;
import files.FileUtils;

import state.ScrollAnimationState;

import recorder.RecorderState;

import recording.RecordingHandle;

import actionmode.ActionModeHandle;
import actionmode.ActionModeWrapper;

import menu.MenuImpl;
import menu.MenuKey;

import delegate.FadeOutListener;
import delegate.ToolbarFragment;

import results.ResultEvent;

import dispatch.ResultDispatch;

import configs.ConfigurationsProvider;

import providers.ProviderTask;

import glideutil.ThreadAssert;

import lifecycle.LifecycleBinding;
import lifecycle.LifecycleObserver;

/**
 * Holder shared by several callbacks and helpers; {@code kind} selects which behaviour applies.
 */
public class TaggedHolder implements
        NetworkCallback,
        AsyncCallback,
        TaskCallback,
        ActionClickListener2,
        ResultCallback,
        ActionListener,
        RecordingErrorListener,
        app.consent.ConsentsStore
{
    /**
     * Shared holder created lazily by getInstance with kind 0, so its slots hold the
     * NetworkManager and TaskDebouncer from the default branch of the int constructor.
     */
    public static volatile TaggedHolder instance;
    /**
     * Fixed once set; every switch in the class reads it, and it decides which types the two slots
     * must hold.
     */
    public final int kind;
    /**
     * Untyped slot whose content depends on kind; methods cast it without checks, and several
     * constructors leave it null.
     */
    public Object primary;
    /**
     * Second untyped slot, often the lock, sentinel, dialog or callback that pairs with primary
     * for the same kind.
     */
    public Object secondary;

    /**
     * Stores the three values as given, with no check that the slots match what the chosen kind's
     * methods will cast them to.
     */
    public TaggedHolder(final int kind, final Object primary, final Object secondary, final boolean unusedFlag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a GET request for "/features". When N2_2.r() returns non-null, it parses the cached
     * JSON stored under "ib_features_cache" into a SessionState and sends that state's hash as an
     * If-Match header.
     */
    public static Request buildFeaturesRequest() throws org.json.JSONException {
        final RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.endpoint = "/features";
        requestBuilder.responseParser = new ResponseParser(9);
        requestBuilder.method = "GET";
        // Stays null when N2_2.r() returns null, which makes hash null below, so no header is
        // added.
        SessionState sessionState = null;
        if (N2_2.r() != null) {
            final PrefsHolder prefsHolder = PrefsHolder.getInstance();
            sessionState = new SessionState();
            final SharedPreferences preferences = (SharedPreferences) prefsHolder.preferences;
            // A missing preferences object passes null to fromJson instead of reading the cache.
            sessionState.fromJson(preferences != null ? preferences.getString("ib_features_cache", null) : null);
        }
        String hash;
        if (sessionState != null) {
            hash = sessionState.hash;
        }
        else {
            hash = null;
        }
        // The header is only added for a non-null hash; for example, with no cached entry the
        // request goes out as a plain GET with no If-Match.
        if (hash != null) {
            requestBuilder.addHeader(new RequestParam(sessionState.hash, "If-Match"));
        }
        return requestBuilder.build();
    }

    /**
     * Synchronized lazy creation: the first caller builds the kind 0 holder and later callers get
     * the same object, which the volatile field also publishes to threads that read it directly.
     */
    public static synchronized TaggedHolder getInstance() {
        if (TaggedHolder.instance == null) {
            TaggedHolder.instance = new TaggedHolder(0);
        }
        return TaggedHolder.instance;
    }

    /**
     * Decodes the source to the requested size through ImageDecoder and accepts only an
     * AnimatedImageDrawable, wrapping it in a ScreenFragment with code 2; any other drawable type
     * throws an IOException whose message includes that drawable.
     */
    public static ScreenFragment decodeAnimatedImage(final ImageDecoder.Source source, final int width, final int height, final Options options) throws IOException {
        final Drawable drawable = ImageDecoder.decodeDrawable(source, new DecodeOptions(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new ScreenFragment(2, (AnimatedImageDrawable)drawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    private final void handleFailure(final Call call, final Throwable t) {
    }

    private final void handleError(final Call call, final Throwable t) {
    }

    /** Walks from the least recently used entry, unlinking empty buckets until a value is found. */
    public Object pollLeastRecent() {
        // Kind 20: secondary is the sentinel of a circular list, so its prev is the tail, which is
        // the least recent bucket; the walk goes backwards and stops when it reaches the sentinel
        // again.
        for (ListNode entry = ((ListNode)this.secondary).prev; !entry.equals(((ListNode)this.secondary)); entry = entry.prev) {
            Object remove;
            // Takes the last value of the bucket, so values come out in the reverse order
            // addToBucket appended them; a null list counts as size 0.
            if (((entry.values != null) ? entry.values.size() : 0) > 0) {
                remove = entry.values.remove(((entry.values != null) ? entry.values.size() : 0) - 1);
            }
            else {
                remove = null;
            }
            // A found value is returned at once, and its bucket stays linked and mapped even if it
            // is now empty.
            if (remove != null) {
                return remove;
            }
            (entry.prev.next = entry.next).prev = entry.prev;
            ((HashMap)this.primary).remove(entry.key);
            entry.key.offer();
        }
        // Reached only when every bucket from tail to head was empty, and by then all of them have
        // been unlinked and removed.
        return null;
    }

    @Override
    public void onResponse(final Object o) {
        // The argument is ignored; the content comes from the Request held in secondary.
        final ContentHolder holder = ((Request)this.secondary).contentHolder;
        // With no content holder nothing is delivered, and the listener gets neither a response
        // nor a failure.
        if (holder != null) {
            ((FileListener)((FileAttachment)this.primary).listener).onResponse(holder.content);
        }
    }

    /** A JSON answer of the attachment download is handled as its content answer. */
    @Override
    public void onJsonResponse(final Object o) {
        onResponse(o);
    }

    /** A download that failed reading its stream fails the attachment. */
    @Override
    public void onError(final IOException e) {
        onFailure(e);
    }

    @Override
    public void onFinished() {
    }

    /**
     * The argument must be a Throwable; it is passed unchanged to the attachment's FileListener.
     */
    @Override
    public void onFailure(final Object o) {
        ((FileListener)((FileAttachment)this.primary).listener).onFailure((Throwable)o);
    }

    @Override
    public Session createSession() {
        // Kind 6: primary is the AudioClickListener session factory and secondary the application
        // context stored by the Context constructor; the new session is wrapped together with that
        // context.
        final Session session = ((AudioClickListener)this.primary).createSession();
        return new ContextSession((Context)this.secondary, session);
    }

    public LinkedHashMap getValues() {
        // Reads the lazy holder in primary, as set by the ConfigurationsProvider constructor, and
        // expects its value to be a LinkedHashMap.
        return (LinkedHashMap)((SafeLazy)this.primary).getValue();
    }

    @Override
    public void onError(final Throwable t) {
        switch (this.kind) {
            default: {
                // Default kind: secondary is a StoreAdapter whose targetType picks the message.
                final int target = ((StoreAdapter)this.secondary).targetType;
                // Target 2 failing with a CancellationException takes the short path without the
                // throwable; any other target or exception passes TypeNames.nameOf(target) and the
                // throwable to b_2.m.
                if (target == 2 && t instanceof CancellationException) {
                    android.support.v4.media.session.b_2.a("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                }
                android.support.v4.media.session.b_2.m("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TypeNames.nameOf(target), t);
                return;
            }
            case 1: {
                // Kind 1 expects only a CameraCaptureException, and the message carries the actual
                // cause; the Surface in primary is then handed to the SurfaceSink in secondary
                // with code 1, while onSuccess uses code 0.
                Preconditions.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t, t instanceof CameraCaptureException);
                ((SurfaceSink)this.secondary).accept(new BaseMenuFragment(1, (Surface)this.primary));
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 1: {
                ((SurfaceSink)this.secondary).accept(new BaseMenuFragment(0, (Surface)this.primary));
                return;
            }
            default: {
                // Default kind: the result must be a CameraMoveRunnable, and getClass makes a null
                // result throw a NullPointerException before any hand-off.
                final CameraMoveRunnable cameraMoveRunnable = (CameraMoveRunnable)o;
                cameraMoveRunnable.getClass();
                ((MoveListener)((ExperimentTask)this.primary).target).handle(cameraMoveRunnable);
                return;
            }
        }
    }

    /** Moves the bucket for the key to the head of the list and takes one value from it. */
    public Object obtainEntry(final CacheKey cacheKey) {
        // Kind 20: primary maps each key to its bucket, and secondary is the list sentinel.
        final HashMap map = (HashMap)this.primary;
        ListNode listNode;
        // A new key gets a fresh bucket registered in the map; for a known key the stored bucket
        // and its original key are kept, and the passed key's offer() is called.
        if ((listNode = (ListNode)map.get(cacheKey)) == null) {
            listNode = new ListNode(cacheKey);
            map.put(cacheKey, listNode);
        }
        else {
            cacheKey.offer();
        }
        (listNode.prev.next = listNode.next).prev = listNode.prev;
        // Relinks the bucket directly after the sentinel, making it the head; next is read from
        // sentinel.next before sentinel.next is overwritten, or the bucket would point to itself.
        listNode.prev = (ListNode)this.secondary;
        listNode.next = listNode.prev.next;
        listNode.next.prev = listNode;
        listNode.prev.next = listNode;
        Object remove;
        // Returns the last value added to the bucket, or null when it has none; unlike
        // pollLeastRecent, an empty bucket stays in the map and the list.
        if (((listNode.values != null) ? listNode.values.size() : 0) > 0) {
            remove = listNode.values.remove(((listNode.values != null) ? listNode.values.size() : 0) - 1);
        }
        else {
            remove = null;
        }
        return remove;
    }

    public String getAppName() {
        // Primary is the ApplicationInfo looked up by the Context constructor and stays null when
        // that lookup failed, which gives "(unknown)"; otherwise the label comes from the
        // PackageManager in secondary.
        return (String)((this.primary != null) ? ((PackageManager)this.secondary).getApplicationLabel((ApplicationInfo)this.primary) : "(unknown)");
    }

    public LinkedHashSet copyValues() {
        // Kind 11: secondary is a plain lock object that addCameras also holds, so the snapshot
        // never sees a half-finished add; values that are equal collapse into one entry, and map
        // order is kept.
        synchronized (this.secondary) {
            return new LinkedHashSet(((LinkedHashMap)this.primary).values());
        }
    }

    public RequestManager getRequestManager(final Context context, final Glide glide, final Lifecycle lifecycle, final FragmentManagerCompat fragmentManagerCompat, final boolean isParentVisible) {
        // Must run on the main thread, since the lifecycle map in secondary is a plain HashMap.
        ThreadAssert.assertMainThread();
        ThreadAssert.assertMainThread();
        final HashMap hashMap = (HashMap)this.secondary;
        // One RequestManager per Lifecycle; an existing one is returned unchanged, and
        // isParentVisible is then ignored.
        RequestManager requestManager = (RequestManager)hashMap.get(lifecycle);
        if (requestManager == null) {
            final LifecycleBinding lifecycleBinding = new LifecycleBinding(lifecycle);
            // The helper gets this holder and the fragment manager; getClass on the factory in
            // primary makes a null factory throw before anything is built.
            final SurveysDbHelper surveysDbHelper = new SurveysDbHelper(this, fragmentManagerCompat);
            ((com.bumptech.glide.c_2)this.primary).getClass();
            requestManager = new RequestManager(glide, lifecycleBinding, surveysDbHelper, context);
            hashMap.put(lifecycle, requestManager);
            // The observer gets this holder and the lifecycle key it was stored under in the map.
            lifecycleBinding.addListener(new LifecycleObserver(this, lifecycle));
            // Only a manager created while the parent is visible is started at once.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    @Override
    public void onTaskFailure(final Call call, final Throwable t) {
        // Kinds 8 and 21 ignore failures. Kind 14 only cancels its dialog. Kind 15 also re-enables
        // the feedback button so the user can retry.
        switch (this.kind) {
            case 8:
                break;
            case 14:
                ((Dialog)this.secondary).cancel();
                break;
            case 15:
                ((Dialog)this.secondary).cancel();
                ((Button)((FeedbackFragment)this.primary).binding.primaryImage).setClickable(true);
                return;
            case 21:
                return;
            // Any other kind is an executor adapter: the failure is handed to the callback in
            // secondary through the adapter's callback executor, tagged 22 where the success path
            // uses 21.
            default:
                ((ExecutorCallbackAdapter)this.primary).callbackExecutor.execute(new DispatchTask(this, (NetworkCallback)this.secondary, t, 22));
                return;
        }
    }

    @Override
    public void onTaskSuccess(final Call call, final Response networkResponse) {
        switch (this.kind) {
            // Any other kind hands the response to the callback in secondary on the adapter's
            // callback executor, tagged 21.
            default: {
                ((ExecutorCallbackAdapter)this.primary).callbackExecutor.execute(new DispatchTask(this, (NetworkCallback)this.secondary, networkResponse, 21));
                return;
            }
            case 21: {
                // Kind 21, a comment report: a failed response shows the parsed status in an error
                // dialog and leaves the dialog in secondary open; a success closes it and marks
                // the comment as not reported, both in its UI and in its data.
                if (!networkResponse.raw().isSuccessful()) {
                    final String responseStatus = ErrorParser.parse(networkResponse).getResponseStatus();
                    DialogHelper.showErrorDialog(((CommentItem)this.primary).getContext(), responseStatus);
                }
                else {
                    ((Dialog)this.secondary).cancel();
                    CommentItem.updateReportUI((CommentItem)this.primary, false);
                    ((CommentItem)this.primary).commentData.setIsReported(false);
                }
                return;
            }
            // Kind 15, a sent feedback form: the dialog is cancelled and the button is re-enabled
            // whether or not a category fragment is found.
            case 15: {
                ((Dialog)this.secondary).cancel();
                final FeedbackFragment feedbackFragment = (FeedbackFragment)this.primary;
                final NavigationCallbacks2 hostActivity = feedbackFragment.hostActivity;
                hostActivity.getClass();
                final int defaultIndex = NavigationBaseActivity.DEFAULT_INDEX;
                final NavigationBaseActivity activity = hostActivity.activity;
                FeedbackCategoryFragment feedbackCategoryFragment;
                // The activity's primary fragment is checked before its secondary one; when
                // neither is a FeedbackCategoryFragment, no success screen is shown.
                if (activity.getPrimaryFragment() instanceof FeedbackCategoryFragment) {
                    feedbackCategoryFragment = (FeedbackCategoryFragment)activity.getPrimaryFragment();
                }
                else if (activity.getSecondaryFragment() instanceof FeedbackCategoryFragment) {
                    feedbackCategoryFragment = (FeedbackCategoryFragment)activity.getSecondaryFragment();
                }
                else {
                    feedbackCategoryFragment = null;
                }
                if (feedbackCategoryFragment != null) {
                    feedbackCategoryFragment.getParentFragmentManager().popBackStack();
                    // The signed-in user's email becomes the message of the success fragment,
                    // which slides up under the tag "support_succ_fragment".
                    final String email = SessionStore.getUser().getUserData().getEmail();
                    final NavigationCallbacks2 navigationCallbacks = new NavigationCallbacks2(activity);
                    final FeedbackFragment2 feedbackFragment2 = new FeedbackFragment2();
                    feedbackFragment2.feedbackMessage = email;
                    feedbackFragment2.navigator = navigationCallbacks;
                    activity.showSecondaryFragment(feedbackFragment2, "support_succ_fragment", TransitionType.SlideUp_Hold);
                }
                ((Button)feedbackFragment.binding.primaryImage).setClickable(true);
                return;
            }
            case 14: {
                // Kind 14, a points redemption: any failure closes the dialog, but only HTTP 405
                // shows the parsed status; other failure codes close it with no message.
                if (!networkResponse.raw().isSuccessful()) {
                    ((Dialog)this.secondary).cancel();
                    if (networkResponse.raw().code() == 405) {
                        final String responseStatus = ErrorParser.parse(networkResponse).getResponseStatus();
                        DialogHelper.showErrorDialog(((RewardsTabsFragment)((TabPagerAdapter)((DelegateHolder)((DatabaseSession)this.primary).holder).delegate).host).requireContext(), responseStatus);
                    }
                }
                else {
                    ((Dialog)this.secondary).cancel();
                    // Takes the first run of digits in the points text and formats it with the
                    // default locale's grouping; for example, "Redeem 1500 pts" gives "1,500
                    // points redeemed!" in an English locale, while text with no digits gives "
                    // points redeemed!". A digit run beyond the int range makes Integer.valueOf
                    // throw a NumberFormatException.
                    final Matcher matcher = Pattern.compile("\\d+").matcher((String)((DatabaseSession)this.primary).pointsText);
                    final StringBuilder sb = new StringBuilder();
                    if (matcher.find()) {
                        sb.append(NumberFormat.getInstance().format(Integer.valueOf(matcher.group(0))));
                    }
                    DialogHelper.showAnimatedDialog(sb.append(" points redeemed!").toString(), "", -1, ((RewardsTabsFragment)((TabPagerAdapter)((DelegateHolder)((DatabaseSession)this.primary).holder).delegate).host).requireContext(), new CompositeHandler(22, this));
                    ((RewardsTabsFragment)((TabPagerAdapter)((DelegateHolder)((DatabaseSession)this.primary).holder).delegate).host).rtServiceProvider.getClass();
                    final TorlarelApi rtService = NotificationRegistrar.rtService;
                    // The Kotlin intrinsic always throws, so past this check rtService is
                    // non-null.
                    if (rtService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    // Refreshes the user header with the data source's latitude and longitude sent
                    // as decimal strings, and HeaderCallback receives this holder.
                    rtService.getUserHeader(Double.toString(((RewardsTabsFragment)((TabPagerAdapter)((DelegateHolder)((DatabaseSession)this.primary).holder).delegate).host).dataSource.getLatitude()), Double.toString(((RewardsTabsFragment)((TabPagerAdapter)((DelegateHolder)((DatabaseSession)this.primary).holder).delegate).host).dataSource.getLongitude())).enqueue(new HeaderCallback(this));
                }
                return;
            }
            // Kind 8, an emailed receipt: the dialog is dismissed rather than cancelled, and a
            // styled success dialog is shown on the tabs fragment's context.
            case 8: {
                ((Dialog)this.secondary).dismiss();
                DialogHelper.showStyledDialog(((WashTabPagerAdapter)this.primary).tabsFragment.requireContext(), 2131230885, "Success!", "Your receipt was successfully sent to the email address you provided, and you should receive it shortly.", "Continue", null, new DialogAction(24));
                return;
            }
        }
    }

    /**
     * Kind 11: holds the same lock as copyValues while filling the id-to-camera map in primary;
     * getClass makes a null config throw a NullPointerException.
     */
    public void addCameras(final CameraConfig cameraConfig) throws CameraException {
        synchronized (this.secondary) {
            try {
                cameraConfig.getClass();
                // Copying the ids into a LinkedHashSet means each id is added once, in the
                // config's order.
                final LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>(cameraConfig.availableCameraIds);
                for (final String str : linkedHashSet) {
                    android.support.v4.media.session.b_2.a("CameraRepository", "Added camera: " + str);
                    ((LinkedHashMap)this.primary).put(str, cameraConfig.getCamera(str));
                }
            }
            catch (CameraFailure cameraFailure) {
                // A CameraFailure from any getCamera call is rethrown as a CameraException, and
                // cameras already put before it stay in the map.
                throw new CameraException(cameraFailure);
            }
        }
    }

    /**
     * Writes five fields of the StoreData in secondary through the db helper of the StoreData in
     * primary: the ids go to the "store" table, and the numbers go to "long_store", with the
     * opt-out flag stored as 1 or 0.
     */
    public void saveStore(final SQLiteDatabase sqLiteDatabase) {
        ((StoreData)this.primary).dbHelper.putValue(sqLiteDatabase, "store", "device_id", ((StoreData)this.secondary).deviceId);
        ((StoreData)this.primary).dbHelper.putValue(sqLiteDatabase, "store", "user_id", ((StoreData)this.secondary).userId);
        ((StoreData)this.primary).dbHelper.putValue(sqLiteDatabase, "long_store", "opt_out", ((StoreData)this.secondary).optOut ? 1L : 0L);
        ((StoreData)this.primary).dbHelper.putValue(sqLiteDatabase, "long_store", "previous_session_id", ((StoreData)this.secondary).previousSessionId);
        ((StoreData)this.primary).dbHelper.putValue(sqLiteDatabase, "long_store", "last_event_time", ((StoreData)this.secondary).lastEventTime);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void removeListener(final ListenerKey listenerKey) {
        // The key argument is not used; the listener in primary is removed from the registry's
        // list while holding the registry's own lock.
        synchronized (((Registry)this.secondary).lock) {
            ((Registry)this.secondary).listeners.remove((LocationResultListener)this.primary);
        }
    }

    @Override
    public void onIOError(final IOException ex) {
    }

    /**
     * Passes the wrapper that H returns to onDestroyActionMode on the object in the b field of
     * secondary, then tears down the ToolbarFragment in primary's action-mode UI.
     */
    public void finishActionMode(final ActionModeHandle actionModeHandle) {
        final com.instabug.featuresrequest.ui.custom.n_2 callbackWrapper = (com.instabug.featuresrequest.ui.custom.n_2)this.secondary;
        final ActionModeWrapper actionModeWrapper = callbackWrapper.H(actionModeHandle);
        ((ActionMode.Callback)callbackWrapper.b).onDestroyActionMode(actionModeWrapper);
        final ToolbarFragment toolbarFragment = (ToolbarFragment)this.primary;
        // A pending popup show is removed from the decor view so it cannot appear after the mode
        // has ended.
        if (toolbarFragment.actionModePopup != null) {
            toolbarFragment.window.getDecorView().removeCallbacks(toolbarFragment.showActionModePopup);
        }
        if (toolbarFragment.actionModeView != null) {
            // A running fade is cancelled before a new fade to alpha 0 replaces it, so two
            // animations never drive the view at once.
            if (toolbarFragment.fadeAnim != null) {
                toolbarFragment.fadeAnim.cancel();
            }
            (toolbarFragment.fadeAnim = ViewCompat.animate(toolbarFragment.actionModeView)).alpha(0.0f);
            toolbarFragment.fadeAnim.setListener(new FadeOutListener(2, this));
        }
        // Clearing the mode, requesting insets and updating the back callback happen last, after
        // the destroy callback and the fade are set up.
        toolbarFragment.actionMode = null;
        ViewInsets.requestApplyInsets(toolbarFragment.subDecor);
        toolbarFragment.updateBackCallback();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 20 lists buckets from the head as "{key:count}" entries joined by ", "; for
            // example, buckets a with 2 values and b with none give "GroupedLinkedMap( {a:2},
            // {b:0} )".
            case 20: {
                final StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                ListNode listNode = ((ListNode)this.secondary).next;
                boolean hasEntries = false;
                while (!listNode.equals(this.secondary)) {
                    sb.append('{').append(listNode.key).append(':');
                    sb.append((listNode.values != null) ? listNode.values.size() : 0);
                    sb.append("}, ");
                    listNode = listNode.next;
                    hasEntries = true;
                }
                // Only a non-empty list has a trailing ", " to trim; an empty one prints
                // "GroupedLinkedMap(  )".
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            case 17: {
                // Kind 17 prints secondary as the lower bound and primary as the upper one.
                return "Bounds{lower=" + this.secondary + " upper=" + this.primary + "}";
            }
        }
    }

    @Override
    public Task sendCachedReports(final Object o) {
        // The argument must be a non-null Boolean; unboxing null throws a NullPointerException.
        final Boolean send = (Boolean)o;
        final CrashReporter reporter = (CrashReporter)this.primary;
        Task task;
        // False deletes the cached reports: files in the files dir that match the report filter,
        // then everything in the reports, priority and native report dirs.
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable)null);
            }
            for (final File file : (List<File>)FileUtils.asList(((File)reporter.fileStore.filesDir).listFiles(CrashReporter.reportFileFilter))) {
                file.delete();
            }
            final FileUtils files = ((FileDeleter)reporter.reportManager.delegate).files;
            FileDeleter.deleteAll(FileUtils.asList(((File)files.reportsDir).listFiles()));
            FileDeleter.deleteAll(FileUtils.asList(((File)files.priorityReportsDir).listFiles()));
            FileDeleter.deleteAll(FileUtils.asList(((File)files.nativeReportsDir).listFiles()));
            // The unsent-reports flag completes with null, and trySetResult leaves it unchanged if
            // it has already completed; the method returns an already completed task.
            reporter.unsentReportsAvailable.trySetResult(null);
            task = Tasks.forResult(null);
        }
        else {
            // True completes the data-collection task source, then chains a continuation on the
            // task in secondary that runs on the reporter's worker executor.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable)null);
            }
            final ScrollAnimationState dataCollection = reporter.dataCollection;
            if (!send) {
                dataCollection.getClass();
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            ((com.google.android.gms.tasks.TaskCompletionSource)dataCollection.taskSource).trySetResult(null);
            task = ((Task)this.secondary).onSuccessTask(reporter.worker.executor, new MultiplexHandler(7, this));
        }
        return task;
    }

    @Override
    public void stopRecording(final Throwable t) {
        // The throwable is ignored; only a recorder in state 1 releases the service's handle, and
        // a null handle is skipped.
        if (((RecorderState)this.secondary).state == 1) {
            final RecordingHandle handle = ((ScreenRecordingService)this.primary).c;
            if (handle != null) {
                handle.release();
            }
        }
    }

    public boolean onPrepareMenu(final ActionModeHandle actionModeHandle, final MenuKey menuKey) {
        // Requests fresh insets on the toolbar's sub-decor before the menu is prepared.
        ViewInsets.requestApplyInsets(((ToolbarFragment)this.primary).subDecor);
        final com.instabug.featuresrequest.ui.custom.n_2 callbackWrapper = (com.instabug.featuresrequest.ui.custom.n_2)this.secondary;
        final ActionModeWrapper actionModeWrapper = callbackWrapper.H(actionModeHandle);
        // Menus are cached per MenuKey in the ArrayMap from the e field, so repeated prepares for
        // the same key reuse one MenuImpl built with the c field as its context.
        final ArrayMap arrayMap = (ArrayMap)callbackWrapper.e;
        Menu menu;
        if ((menu = (Menu)arrayMap.get(menuKey)) == null) {
            menu = new MenuImpl((Context)callbackWrapper.c, menuKey);
            arrayMap.put(menuKey, menu);
        }
        // The result is whatever onPrepareActionMode returns for the wrapped handle and the cached
        // menu.
        return ((ActionMode.Callback)callbackWrapper.b).onPrepareActionMode(actionModeWrapper, menu);
    }

    public void onResult(final ResultEvent resultEvent) {
        final int resultCode = resultEvent.resultCode;
        // Both branches run on the HandlerExecutor in primary. Result code 0 sends the event
        // payload with code 29; any other code sends only the code, so for example -1 drops the
        // payload.
        if (resultCode == 0) {
            ((HandlerExecutor)this.primary).execute(new ActionClickListener((TypedDelegate)this.secondary, 29, resultEvent.payload));
            return;
        }
        ((HandlerExecutor)this.primary).execute(new ResultDispatch((TypedDelegate)this.secondary, resultCode, 3));
    }

    /** Adds a value to the bucket for the key, creating the bucket at the tail of the list if needed. */
    public void addToBucket(final CacheKey cacheKey, final Object o) {
        // Kind 20 shares this map and sentinel with obtainEntry and pollLeastRecent.
        final HashMap map = (HashMap)this.primary;
        ListNode listNode;
        if ((listNode = (ListNode)map.get(cacheKey)) == null) {
            listNode = new ListNode(cacheKey);
            listNode.prev = listNode;
            listNode.prev = ((ListNode)this.secondary).prev;
            // A new bucket is linked just before the sentinel, which makes it the tail and the
            // first one pollLeastRecent checks.
            listNode.next = (ListNode)this.secondary;
            listNode.next.prev = listNode;
            listNode.prev.next = listNode;
            map.put(cacheKey, listNode);
        }
        else {
            // For a known key, the passed key's offer() is called and the stored bucket keeps its
            // original key.
            cacheKey.offer();
        }
        // The value list is created on first add, which is why the readers treat a null list as
        // empty.
        if (listNode.values == null) {
            listNode.values = new ArrayList<Object>();
        }
        // Values are appended, so obtainEntry and pollLeastRecent return the newest value of a
        // bucket first.
        listNode.values.add(o);
    }

    /**
     * The argument order is secondary, kind, primary, unlike the four-argument constructor, and
     * callers must match it.
     */
    public TaggedHolder(final Object secondary, final int kind, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /** The user consents repository of the bug reporting (app.util.SdkHelpers): kind 28. */
    public TaggedHolder(final app.reporting2.BugReportingConfigurations configurations) {
        this.kind = 28;
        this.secondary = configurations;
        // The consents map starts empty and keeps insertion order, and getConsentsMap returns this
        // same map object.
        this.primary = new LinkedHashMap<>();
    }

    /** Kind 28: the user consents by key. */
    @Override
    public LinkedHashMap getConsentsMap() {
        return (LinkedHashMap) this.primary;
    }

    public TaggedHolder(final ConfigurationsProvider configurationsProvider) {
        this.kind = 13;
        // The Kotlin null check throws at once for a null provider.
        Intrinsics.checkNotNull(configurationsProvider, "configurationsProvider");
        this.secondary = configurationsProvider;
        // The provider is stored before the lazy is built, and ProviderTask receives this holder,
        // whose lazy value getValues later reads.
        this.primary = LazyFactory.create(new ProviderTask(24, this));
    }

    public TaggedHolder(final int kind) {
        this.kind = kind;
        // Kind 3 leaves both slots null.
        switch (kind) {
            case 3:
                return;
            // Kind 11: the plain Object is the lock shared by addCameras and copyValues, and the
            // LinkedHashMap holds cameras by id.
            case 11:
                this.secondary = new Object();
                this.primary = new LinkedHashMap<>();
                new HashSet<>();
                return;
            // Kind 20: the sentinel bucket with a null key heads an empty list, and the HashMap
            // starts with no buckets.
            case 20:
                this.secondary = new ListNode(null);
                this.primary = new HashMap<>();
                return;
            // Kind 24: writes through the DataOutputStream in primary collect in the byte buffer
            // in secondary, which starts with 512 bytes of capacity and grows as needed.
            case 24: {
                final ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.secondary = stream;
                this.primary = new DataOutputStream(stream);
                return;
            }
            // Every other kind, including 0 from getInstance, gets a NetworkManager and a
            // TaskDebouncer with a 2-second window, 2000 ms.
            default:
                this.primary = new NetworkManager();
                this.secondary = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2L));
                return;
        }
    }

    public TaggedHolder(final Context context, final int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 6 stores the application context rather than the passed one, next to a new
            // session factory used by createSession.
            case 6: {
                final AudioClickListener sessionFactory = new AudioClickListener();
                this.secondary = context.getApplicationContext();
                this.primary = sessionFactory;
                return;
            }
            default: {
                // Other kinds look up this app's own ApplicationInfo through its PackageManager
                // for getAppName.
                final PackageManager packageManager = context.getPackageManager();
                this.secondary = packageManager;
                final String packageName = context.getPackageName();
                try {
                    this.primary = packageManager.getApplicationInfo(packageName, 128);
                }
                catch (PackageManager.NameNotFoundException e) {
                    // A failed lookup is logged under "IBG-Core" and leaves primary null, so
                    // getAppName returns "(unknown)".
                    e.getMessage();
                    ErrorLogger.logError("IBG-Core", "Error while getting application info", e);
                }
                return;
            }
        }
    }

    public TaggedHolder(final com.bumptech.glide.c_2 factory) {
        this.kind = 26;
        // Kind 26: an empty Lifecycle-to-RequestManager map for getRequestManager, with the
        // factory in primary.
        this.secondary = new HashMap<>();
        this.primary = factory;
    }

    public TaggedHolder(final TabSelectedListener tabSelectedListener) {
        this.kind = 19;
        this.secondary = tabSelectedListener;
        // Kind 19 holds the tab listener with an empty insertion-ordered map.
        this.primary = new LinkedHashMap<>();
    }
}
