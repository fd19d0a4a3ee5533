/*
 * Shows the store filter screen as a dependency-injected fragment whose view model is shared with
 * the hosting activity. Attaching wraps the context and fetches the settings store once.
 * onCreateView inflates the layout and builds the binding, which onViewCreated and the
 * keyboard-type collector then read, so neither may run before the view exists. onViewCreated
 * tints the screen with the primary colour, starts a lifecycle-scoped coroutine and passes each
 * filters value to FilterBinder. onResume sets the toolbar title every time the fragment resumes.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.store.StoreDataViewModel;

import app.core.AppRoutes;
import app.core.ScreenState;
import app.ui.binding.SpecialItemBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.di2.AppComponent;
import di.FragmentContextWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import storage.AppDataStore;

public final class StoreFiltersFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set in onCreateView; every reader checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public SpecialItemBinding binding;
    /**
     * Created lazily in generatedComponent; it is volatile so that a thread which sees it non-null
     * also sees the fully built manager under double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Result of the library's getContext fix check; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    public FragmentContextWrapper injectionContext;
    /**
     * May be null; onResume then skips the toolbar update.
     */
    public final ToolbarUpdater navigationHost;
    /**
     * Guards injectSettings so the store is fetched only once, even though both onAttach overloads
     * call it.
     */
    public boolean settingsInjected = false;
    public AppDataStore storeSettings;
    public final ViewModelLazy viewModel$delegate;

    /**
     * The first call builds the view model from the activity's store, factory and extras, so the
     * fragment and the activity get the same instance; later calls return that instance.
     */
    public final StoreDataViewModel getViewModel() {
        return (StoreDataViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Wraps the base context only once; later attaches reuse the same wrapper, and
     * onAttach(Activity) checks it against the new activity.
     */
    public final void injectContext() {
        if (this.injectionContext == null) {
            this.injectionContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectSettings() {
        if (!this.settingsInjected) {
            this.settingsInjected = true;
            // Reads the data store from the singleton component, reached through this fragment's
            // generated component.
            this.storeSettings = (AppDataStore) ((AppComponent) (StoreFilterComponent) generatedComponent()).singleton.appDataStoreProvider.get();
        }
    }

    public StoreFiltersFragment(ToolbarUpdater toolbarUpdater) {
        this.navigationHost = toolbarUpdater;
        StoreDataViewModelProvider storeDataViewModelProvider = new StoreDataViewModelProvider(this, 0);
        StoreDataViewModelProvider storeDataViewModelProvider2 = new StoreDataViewModelProvider(this, 1);
        // The view model is shared with the hosting activity
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StoreDataViewModel.class), storeDataViewModelProvider, new StoreDataViewModelProvider(this, 2), storeDataViewModelProvider2);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory for view models scoped to this fragment; the shared view model
        // uses the activity's factory instead.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        FragmentContextWrapper fragmentContextWrapper = this.injectionContext;
        // If a wrapper left from an earlier attach belongs to a different activity than the new
        // one, the fragment was kept across activities, and checkState then throws
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        injectSettings();
    }

    @Override
    public final void onAttach(Context context) {
        // When an activity hosts the fragment, super.onAttach here also calls onAttach(Activity),
        // so injection is requested twice; the guards in injectContext and injectSettings make the
        // second call do nothing.
        super.onAttach(context);
        injectContext();
        injectSettings();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View inflate = layoutInflater.inflate(2131558537, viewGroup, false);
        // i always holds the id of the lookup in progress, so if a required child is missing, the
        // exception below names that id; some children are only checked for presence and are not
        // kept in the binding.
        int i = 2131361988;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361988);
        if (button != null) {
            i = 2131362031;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362031);
            if (textView != null) {
                i = 2131362152;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362152)) != null) {
                    i = 2131362153;
                    if (((MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, 2131362153)) != null) {
                        i = 2131362321;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362321);
                        if (linearLayout != null) {
                            i = 2131362756;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362756)) != null) {
                                i = 2131362780;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362780)) != null) {
                                    i = 2131363073;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363073);
                                    if (imageView != null) {
                                        i = 2131363218;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363218);
                                        if (textView2 != null) {
                                            i = 2131363219;
                                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131363219);
                                            if (editText != null) {
                                                i = 2131363333;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363333)) != null) {
                                                    i = 2131363347;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363347)) != null) {
                                                        i = 2131363531;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363531)) != null) {
                                                            i = 2131363532;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363532)) != null) {
                                                                i = 2131363533;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363533)) != null) {
                                                                    i = 2131363534;
                                                                    if (((EditText) ViewBindings.findChildViewById(inflate, 2131363534)) != null) {
                                                                        // All lookups passed; the root is the inflated
                                                                        // ConstraintLayout, and the binding receives it
                                                                        // together with six of the children.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        this.binding = new SpecialItemBinding(constraintLayout, button, textView, linearLayout, imageView, textView2, editText);
                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                        return constraintLayout;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the wrapper context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToolbarUpdater toolbarUpdater = this.navigationHost;
        if (toolbarUpdater != null) {
            // Runs on every resume, so the title is set again each time the fragment resumes and
            // not just the first time.
            toolbarUpdater.updateToolbar(ScreenState.None, "Filters");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Color.parseColor throws IllegalArgumentException if the primary colour string cannot be
        // parsed, and this happens before any view is tinted.
        ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        SpecialItemBinding specialItemBinding = this.binding;
        if (specialItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) specialItemBinding.container).setBackgroundTintList(valueOf);
        SpecialItemBinding specialItemBinding2 = this.binding;
        if (specialItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) specialItemBinding2.root).setBackgroundTintList(valueOf);
        SpecialItemBinding specialItemBinding3 = this.binding;
        if (specialItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) specialItemBinding3.subtitleText).setText("Store search will ignore other applied filters.");
        // The coroutine lives in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed, not when only its view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LifecycleCollector(this).invoke(cont));
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next onViewCreated; each new filters value goes to
        // FilterBinder with kind 0.
        getViewModel().filters.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(1, new FilterBinder(this, 0)::invoke));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check under the lock stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix is not disabled; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.injectionContext;
    }
}
