/*
 * Bundles many small callbacks into one UnaryFunction. The creator fixes kind and two captured
 * objects, and each invoke call casts its single argument and both captured objects to the types
 * that kind expects, then runs one branch. Every branch returns Unit except kinds 6 to 8, which
 * return the handle an effect keeps for disposal. The branches cover moving the map camera on a
 * location update, single-delivery events, removing a posted runnable, barcode scan results,
 * releasing a mutex, Compose player and lifecycle wiring, a review prompt, a progress dialog
 * toggle and a login card. State that lasts across calls lives only in captured holders: the
 * boolean flag of kinds 3 and 4, and the dialog holder of kind 10.
 */
package app.bridge;

import android.app.Dialog;
import android.location.Location;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.MultiCallback;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.carwash.ScanFragment;
import app.core.DialogHelper;
import app.discounts.ui.DiscountFeedFragment;
import com.google.android.play.core.review.ReviewManager;
import app.ui2.GameFragment;
import com.google.android.gms.maps.GoogleMap;
import app.login.flow.LoginFlowCoroutineKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.remote.TorlarelApi;
import app.remote.NotificationRegistrar;
import app.scanner.CompletableCoroutine;
import app.scanner.ScannerFragment;
import app.semaphore.SemaphoreWaiter;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SpecialItemBinding;
import com.google.mlkit.vision.barcode.common.Barcode;
import location.LocationManager;
import callbacks.ResponseCallback;
import app.util.EventBus;
import app.clips.ui.ClipsLifecycleObserver;
import app.clips.ui.DisposeHandler;
import app.clips.ui.PlayerErrorListener;
import app.clips.ui.PlayerEventListener;
import compose.PlayerViewDisposer;
import androidx.compose.runtime.DisposableEffectScope;
import dispatch.HandlerDispatcher;
import app.functions.UnaryFunction;
import haptics.VibrationEffects;
import lang.Pair2;
import kotlin.Unit;
import events.SingleLiveEvent;
import media.MediaPlayer2;
import observers.LifecycleEventAdapter;
import androidx.media3.common.Player;
import com.google.android.gms.tasks.Task;
import runnables.PendingRunnable;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument function shared by several call sites; {@code kind}
 * selects the behaviour and {@code target} / {@code argument} hold the
 * values captured at the call site.
 */
public final class ActionHandler implements UnaryFunction {

    /**
     * Branch selector read by invoke. Values 0 to 10 each pick a case, and any other value falls
     * to the last branch, which expects a LoginSignUpActivity argument.
     */
    public final int kind;
    /**
     * First captured object. Its type depends on kind: a StoreMapFragment for 0, a Ref.BooleanRef
     * for 3 and 4, a Player for 8. A wrong type surfaces as ClassCastException only when invoke
     * runs.
     */
    public final Object target;
    /**
     * Second captured object, cast the same way as target. For kind 0 it is an AppVersion that may
     * be null, and for kind 6 it is the Player that gets attached to the view.
     */
    public final Object argument;

    /**
     * Parameters come as (target, kind, argument), not in field order. MapReadyCallback builds
     * kind 0 as new ActionHandler(fragment, 0, version).
     */
    public ActionHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Copies the fields into locals and then switches on kind. Arg is whatever value the source
     * this handler is registered with delivers.
     */
    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int k = kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (k) {
            case 0: {
                Location location = (Location) arg;
                StoreMapFragment fragment = (StoreMapFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fallback route is taken only when no request id is recorded, location access
                // is missing and the fix is exactly (0.0, 0.0). A fix such as (0.0, 12.5) matches
                // neither this branch nor the next one, so nothing happens.
                if (fragment.getViewModel().lastRequestId == null && !fragment.hasLocationAccess() && location.getLongitude() == 0.0d && location.getLatitude() == 0.0d) {
                    AppVersion appVersion = (AppVersion) argument;
                    AppVersion.AppConfig appConfig = appVersion != null ? appVersion.getAppConfig() : null;
                    // Each link of the chain may be null. With no AppVersion, no config, no
                    // noDefaultStoreNoGps route, or a host activity that is gone, the branch ends
                    // without routing.
                    RouteInfo route = appConfig != null ? appConfig.noDefaultStoreNoGps : null;
                    if (route != null) {
                        NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) fragment.getActivity();
                        if (navigationBaseActivity != null) {
                            navigationBaseActivity.routeFeature(new Feature(route));
                        }
                    }
                } else if (location.getLongitude() != 0.0d && location.getLatitude() != 0.0d) {
                    // Both coordinates must be non-zero to move the camera. The zoom update is
                    // built from the fix, the screen width in pixels and the view model's page
                    // size. If MapReadyCallback has not yet stored the map, this throws instead.
                    int pageSize = fragment.getViewModel().pageSize;
                    GoogleMap multiTypeHandler = fragment.map;
                    if (multiTypeHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gMap");
                        throw null;
                    }
                    multiTypeHandler.animateCamera(EventBus.buildZoomUpdate(new LatLng(location.getLatitude(), location.getLongitude()), fragment.getResources().getDisplayMetrics().widthPixels, pageSize));
                }
                return unit;
            }
            // Target is the event whose pending flag is set on emission, and argument is the
            // wrapped observer. When several kind 1 handlers share one event, the first one called
            // clears the flag and the others skip that value.
            case 1: {
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) target;
                androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) argument;
                // forwards the value only once per pending emission
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(arg);
                }
                return unit;
            }
            // The Throwable is ignored. Whatever the cause, the posted PendingRunnable is taken
            // off the dispatcher's handler so it no longer runs.
            case 2: {
                Throwable th = (Throwable) arg;
                ((HandlerDispatcher) target).handler.removeCallbacks((PendingRunnable) argument);
                return unit;
            }
            case 3: {
                List result = (List) arg;
                Ref.BooleanRef backState = (Ref.BooleanRef) target;
                ScannerFragment fragment = (ScannerFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // BackState is shared between the caller and this handler. The first non-empty
                // result flips it to true, and later results are ignored for as long as it stays
                // true. An empty list never counts.
                if (result.size() > 0 && !backState.element) {
                    backState.element = true;
                    Vibrator vibrator = fragment.vibrator;
                    if (vibrator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // API 26 and later take a VibrationEffect; older devices use the plain
                    // duration call with 200 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffects.defaultEffect());
                    } else {
                        vibrator.vibrate(200L);
                    }
                    // Hands the whole result list to a coroutine in the fragment's lifecycle
                    // scope, so the work is cancelled if that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CompletableCoroutine(fragment, result, null));
                }
                return unit;
            }
            case 4: {
                List result = (List) arg;
                Ref.BooleanRef backState = (Ref.BooleanRef) target;
                ScanFragment fragment = (ScanFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the same one-shot guard and vibration as kind 3, but instead of starting a
                // coroutine it posts the first barcode to the API.
                if (result.size() > 0 && !backState.element) {
                    backState.element = true;
                    Vibrator vibrator = fragment.vibrator;
                    if (vibrator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffects.defaultEffect());
                    } else {
                        vibrator.vibrate(200L);
                    }
                    // The fragment's rtService must be initialized, and the request itself goes
                    // through the static NotificationRegistrar.rtService, which must also be set.
                    // If either is unset, this throws.
                    if (fragment.rtService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    TorlarelApi apiService2 = NotificationRegistrar.rtService;
                    if (apiService2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    Map linkedHashMap = new LinkedHashMap();
                    // Only the first barcode is sent, under the key "code". String.valueOf turns a
                    // null raw value into the text "null".
                    linkedHashMap.put("code", String.valueOf(((Barcode) result.get(0)).getRawValue()));
                    LocationManager fusedLocationManager = fragment.locationManager;
                    if (fusedLocationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                        throw null;
                    }
                    // Latitude and longitude are read from the fragment's location manager at send
                    // time. The response goes to a ResponseCallback with selector 12 and the
                    // fragment.
                    double d = fusedLocationManager.getLatitude();
                    LocationManager fusedLocationManager2 = fragment.locationManager;
                    if (fusedLocationManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                        throw null;
                    }
                    apiService2.postCode(linkedHashMap, d, fusedLocationManager2.getLongitude()).enqueue(new ResponseCallback(12, fragment));
                }
                return unit;
            }
            case 5: {
                // The Throwable is ignored. The mutex is released with the waiter's permit as
                // owner. kotlinx Mutex.unlock throws IllegalStateException when the mutex is held
                // by a different owner, so the permit must be the one used to lock it.
                Throwable th = (Throwable) arg;
                Object permit = ((SemaphoreWaiter) argument).permit;
                ((kotlinx.coroutines.sync.Mutex) target).unlock(permit);
                return unit;
            }
            case 6: {
                // Compose DisposableEffect body. It attaches the player to the view on entry and
                // returns a PlayerViewDisposer that holds the view for the effect's disposal.
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                PlayerView playerView = (PlayerView) target;
                Intrinsics.checkNotNullParameter(playerView, "$playerView");
                Player permissionCoroutine = (Player) argument;
                Intrinsics.checkNotNullParameter(permissionCoroutine, "$player");
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                playerView.setPlayer(permissionCoroutine);
                return new PlayerViewDisposer(2, playerView);
            }
            case 7: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                ClipsLifecycleObserver clipsLifecycleObserver = (ClipsLifecycleObserver) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // The observer is wrapped once. That same adapter instance is both added to the
                // owner's lifecycle and handed, together with the owner, to the DisposeHandler
                // with selector 0.
                LifecycleEventAdapter eventAdapter = new LifecycleEventAdapter(1, clipsLifecycleObserver);
                androidx.lifecycle.LifecycleOwner lifecycle = (androidx.lifecycle.LifecycleOwner) target;
                lifecycle.getLifecycle().addObserver(eventAdapter);
                return new DisposeHandler(lifecycle, 0, eventAdapter);
            }
            case 8: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                Player player = (Player) target;
                Intrinsics.checkNotNullParameter(player, "$player");
                PlayerEventListener playerEventListener = (PlayerEventListener) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // Works like kind 7 but for a player: the wrapper is created once, registered on
                // the player, and kept with the player in a DisposeHandler with selector 1.
                PlayerErrorListener analyticsListener = new PlayerErrorListener(playerEventListener);
                player.addListener(analyticsListener);
                return new DisposeHandler(player, 1, analyticsListener);
            }
            case 9: {
                Boolean it = (Boolean) arg;
                ReviewManager controller = (ReviewManager) target;
                DiscountFeedFragment fragment = (DiscountFeedFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a true value asks the ReviewManager for a review flow. The completed task
                // goes to a MultiCallback with selector 7, the manager and the fragment. False
                // does nothing.
                if (it.booleanValue()) {
                    Task reviewFlow = controller.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(reviewFlow, "requestReviewFlow(...)");
                    reviewFlow.addOnCompleteListener(new MultiCallback(controller, 7, fragment));
                }
                return unit;
            }
            case 10: {
                Boolean it = (Boolean) arg;
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) target;
                GameFragment fragment = (GameFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // True creates a progress dialog and keeps it in the shared holder; false cancels
                // the held dialog, if any. Two true values in a row replace the held dialog, so
                // the next false cancels only the newer one.
                if (it.booleanValue()) {
                    dialogHolder.element = DialogHelper.createProgressDialog(fragment.getActivity());
                } else {
                    Dialog dialog = (Dialog) dialogHolder.element;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                // The swipe refresh spinner follows the same boolean as the dialog, so both show
                // and hide together.
                HeaderBinding headerBinding = fragment.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) headerBinding.footerView).setRefreshing(it.booleanValue());
                return unit;
            }
            // Every kind outside 0 to 10 lands here. The pair's first element must be a Boolean:
            // true shows the card and false sets it to GONE. The coroutine then receives the
            // activity, the card binding and the whole pair, and runs in the activity's lifecycle
            // scope.
            default: {
                kotlin.Pair pair = (kotlin.Pair) arg;
                SpecialItemBinding cardBinding2 = (SpecialItemBinding) target;
                LoginSignUpActivity activity = (LoginSignUpActivity) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((FrameLayout) cardBinding2.cardView).setVisibility(((Boolean) pair.getFirst()).booleanValue() ? View.VISIBLE : View.GONE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginFlowCoroutineKt.LoginFlowCoroutine(activity, cardBinding2, pair, continuation));
                return unit;
            }
        }
    }
}
