/*
 * Handles two callbacks for the item screen, picked by variant. Variant 0 takes a JsonObject and
 * vibrates the device with the API available at runtime. Then, if the fragment has an item id, it
 * swaps in an updated item state and launches selectItem in the view model scope. Any other
 * variant takes a RouteInfo and opens it as a secondary Feature in the hosting activity, doing
 * nothing when that activity is not a NavigationBaseActivity.
 */
package app.ordering.ui;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.Priority;
import app.util.AudioAttributesHelper;
import app.util.DefaultVibration;
import instabug.util.SafeLazy;
import app.util.VibrationEffectHelper;
import com.google.gson.JsonObject;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.ordering.OrderingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VibrationFeedbackAction implements app.functions.UnaryFunction {
    // 0 vibrates and selects an item, any other value opens a route.
    public final int variant;
    public final OrderingItemFragment fragment;

    public VibrationFeedbackAction(OrderingItemFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    JsonObject jsonObject = (JsonObject) o;
                    OrderingItemFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(jsonObject, "it");
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The vibrator is a lazy value owned by the fragment and created on first
                    // getValue; a null result throws NullPointerException at the check.
                    kotlin.Lazy vibrator = fragment.vibrator;
                    // API 33 and up use the shared default effect and attributes, 26 to 32 a 200
                    // ms one-shot effect, and older versions the plain 200 ms vibrate call.
                    if (sdkInt >= 33) {
                        Object value = vibrator.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        ((Vibrator) value).vibrate(DefaultVibration.defaultEffect(), AudioAttributesHelper.defaultAttributes());
                    } else if (sdkInt >= 26) {
                        Object value = vibrator.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        ((Vibrator) value)
                                .vibrate(VibrationEffectHelper.createOneShot(200L),
                                new AudioAttributes.Builder().setContentType(4).setUsage(4).build());
                    } else {
                        Object value = vibrator.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        ((Vibrator) value).vibrate(200L);
                    }
                    // Without an item id the device still vibrates, but nothing is selected.
                    if (fragment.itemId != null) {
                        OrderingViewModel viewModel = fragment.getViewModel();
                        String itemId = fragment.itemId;
                        if (itemId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("itemId");
                            throw null;
                        }
                        // edit and itemId are copied into locals before the launch, so the
                        // coroutine works with the values from the moment of the call.
                        boolean edit = fragment.edit;
                        MutableStateFlow stateHolder;
                        Object value;
                        // Compare-and-set loop: each pass copies the latest state and retries if
                        // another writer replaced it first, so concurrent updates are not lost.
                        do {
                            stateHolder = viewModel.mutableState;
                        } while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                                OrderItemUiState.copy((OrderItemUiState) value, null, null, null, true, false, null, null, 119)));
                        // Runs in the view model scope, so the selection keeps going if the
                        // fragment's view goes away and stops when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> LoadItemSectionsCoroutineKt.selectItem(viewModel, edit, itemId, jsonObject, continuation));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RouteInfo info = (RouteInfo) o;
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(info, "it");
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached.
                    FragmentActivity fragmentActivity = fragment.requireActivity();
                    NavigationBaseActivity activity;
                    // Any other activity type leaves activity null, and the route is dropped
                    // without error.
                    if (fragmentActivity instanceof NavigationBaseActivity) {
                        activity = (NavigationBaseActivity) fragmentActivity;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.openFeature(new Feature(info), Priority.SECONDARY);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
