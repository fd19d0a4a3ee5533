/*
 * Applies the store filter keyboard type from an app version to the search field in the filter
 * fragment's binding. Each emitted value goes through invoke, which makes a fresh instance holding
 * that value and runs its body at once. The body sets the field's input type and hint and returns
 * without suspending.
 */
package app.bridge;

import android.widget.EditText;

import com.torlarel.app.model.AppVersion;

import app.ui.binding.SpecialItemBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StoreKeyboardTypeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value given to create; it may be null, which selects numeric input.
     */
    public Object appVersion;
    public final StoreFiltersFragment fragment;

    public StoreKeyboardTypeCollector(StoreFiltersFragment storeFiltersFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = storeFiltersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance for each value keeps each call's captured value separate from the
        // template instance.
        return ((StoreKeyboardTypeCollector) create((AppVersion) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreKeyboardTypeCollector storeKeyboardTypeCollector = new StoreKeyboardTypeCollector(this.fragment, continuation);
        storeKeyboardTypeCollector.appVersion = obj;
        return storeKeyboardTypeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppVersion.AppConfig appConfig;
        String storeFilterKeyboardType;
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure.
        ResultKt.throwOnFailure(obj);
        AppVersion appVersion2 = (AppVersion) this.appVersion;
        // Only a "full" keyboard type allows searching stores by name; otherwise the input is numeric
        if (appVersion2 == null || (appConfig = appVersion2.getAppConfig()) == null || (storeFilterKeyboardType = appConfig.storeFilterKeyboardType) == null || !StringsKt.equals(storeFilterKeyboardType, "full", true)) {
            // binding is null only before the fragment's view has first been created, and in that
            // case this throws.
            SpecialItemBinding specialItemBinding = this.fragment.binding;
            if (specialItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) specialItemBinding.badgeImage).setInputType(2);
            SpecialItemBinding specialItemBinding2 = this.fragment.binding;
            if (specialItemBinding2 != null) {
                ((EditText) specialItemBinding2.badgeImage).setHint("Enter Store #");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SpecialItemBinding specialItemBinding3 = this.fragment.binding;
            if (specialItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) specialItemBinding3.badgeImage).setInputType(1);
            SpecialItemBinding specialItemBinding4 = this.fragment.binding;
            if (specialItemBinding4 != null) {
                ((EditText) specialItemBinding4.badgeImage).setHint("Enter Store Name or #");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
