/*
 * Provides a base Fragment that connects each subclass to a Hilt dependency component, with a
 * variant number passed to the constructor choosing which concrete fragment class it is filled in
 * as. When the fragment attaches, onAttach(Activity) first checks that it is not being reattached
 * to a different activity, then wraps the host context in a FragmentContextWrapper and runs
 * injectMembers once. injectMembers asks getGeneratedComponent for the component, which creates a
 * single FragmentComponentManager under the lock field, then casts this to the variant's fragment
 * class and copies providers from the singleton component into its fields. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the wrapped context, a
 * wrapped inflater and a Hilt view-model factory in place of the plain ones. The state these
 * methods share is contextWrapper, disableGetContext, componentManager and injected, each set once
 * and then reused.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.carwash.ReceiptsHost;
import app.carwash.SubscriptionEvents;
import app.carwash.SubscriptionFragment;
import app.carwash.SubscriptionFragment2;
import app.contacts.ContactPickerFragment;
import app.di2.AppComponent;
import app.di2.SingletonComponent;
import app.discounts.ui.DiscountFeedFragment;
import app.remote.NotificationRegistrar;
import app.ui2.GameFragment;
import app.ui2.GameTabsFragment;
import location.LocationManager;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;

import androidx.fragment.app.Fragment;

import com.torlarel.app.fragment.CouponRedeemFragment;
import com.torlarel.app.fragment.FeedbackCategoryFragment;
import com.torlarel.app.fragment.FragmentActions;
import com.torlarel.app.fragment.FragmentListener;
import com.torlarel.app.fragment.FragmentMarker;
import com.torlarel.app.fragment.LoyaltyCardFragment;
import com.torlarel.app.fragment.LoyaltyCardFragment2;
import com.torlarel.app.fragment.Marker;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.OfferPlaceholder;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.fragment.SettingsFragment;
import com.torlarel.app.fragment.ShareFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.login.v2.LoginSignUpMainFragment;
import com.torlarel.app.login.v3.LoginLandingFragment;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import storage.AppDataStore;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses pass a variant number to the constructor and nearly every override switches on it,
 * but only injectMembers does different work per case; every other switch runs identical code in
 * each branch, or calls private helpers whose bodies are identical. Implementing
 * GeneratedComponentManager lets lookups through this fragment reach the component that
 * getGeneratedComponent builds.
 */
public abstract class BaseInjectFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Monitor for the double-checked creation of componentManager in getGeneratedComponent and the
     * componentVariantN methods; it is final and assigned once per instance, so every thread that
     * races on first creation synchronizes on the same object.
     */
    public final Object lock;

    /**
     * One-shot guard for injectMembers: false from construction, set to true at the start of the
     * first injectMembers call and never set back by this class, so later attaches leave the
     * injected fields as they are.
     */
    public boolean injected;

    /**
     * Created at most once, under lock; volatile so that the unsynchronized first null check in
     * the componentVariant methods sees a fully published manager once another thread has assigned
     * it.
     */
    public volatile FragmentComponentManager componentManager;

    // Selects which fragment subclass this instance is injected as.
    public final int variant;

    /**
     * Every branch, default included, does the same thing: a fresh lock and injected set to false.
     * Because lock is final, Java needs each path through the switch to assign it exactly once,
     * and the default branch is what covers out-of-range variants.
     */
    public BaseInjectFragment(int variant) {
        this.variant = variant;
        switch (variant) {
            case 0:
                lock = new Object();
                injected = false;
                break;
            case 1:
                lock = new Object();
                injected = false;
                break;
            case 2:
                lock = new Object();
                injected = false;
                break;
            case 3:
                lock = new Object();
                injected = false;
                break;
            case 4:
                lock = new Object();
                injected = false;
                break;
            case 5:
                lock = new Object();
                injected = false;
                break;
            case 6:
                lock = new Object();
                injected = false;
                break;
            case 7:
                lock = new Object();
                injected = false;
                break;
            case 8:
                lock = new Object();
                injected = false;
                break;
            case 9:
                lock = new Object();
                injected = false;
                break;
            case 10:
                lock = new Object();
                injected = false;
                break;
            case 11:
                lock = new Object();
                injected = false;
                break;
            case 12:
                lock = new Object();
                injected = false;
                break;
            case 13:
                lock = new Object();
                injected = false;
                break;
            case 14:
                lock = new Object();
                injected = false;
                break;
            case 15:
                lock = new Object();
                injected = false;
                break;
            case 16:
                lock = new Object();
                injected = false;
                break;
            case 17:
                lock = new Object();
                injected = false;
                break;
            case 18:
                lock = new Object();
                injected = false;
                break;
            case 19:
                lock = new Object();
                injected = false;
                break;
            case 20:
                lock = new Object();
                injected = false;
                break;
            // Out-of-range variants still get their own lock here, so getGeneratedComponent's
            // default path can synchronize on it like the numbered cases.
            default:
                lock = new Object();
                injected = false;
                break;
        }
    };

    /**
     * Wrapper around the host context that getContext hands out; ensureContextWrapperN builds it
     * from super.getContext() on the first attach or context request, nothing in this class clears
     * it, and onAttach(Activity) checks it against the activity of any later attach.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Cached result of ContextHelper.isFragmentContextFixBound for the context the wrapper was
     * built from; while true, getContext keeps returning the wrapper even after the superclass
     * context has become null. It stays false until a wrapper is built.
     */
    public boolean disableGetContext;

    /**
     * Returns the FragmentContextWrapper whenever the superclass has a context, building it on
     * first use; with no superclass context the result turns on disableGetContext, false giving
     * null and true giving the stored wrapper. Example: before any attach, super.getContext() is
     * null and disableGetContext is still false, so null comes back; after an attach where
     * isFragmentContextFixBound returned true, the same fragment once detached still gets the
     * wrapper it built.
     */
    @Override
    public final Context getContext() {
        // Assigned on both null-context paths of the chosen branch; the non-null path returns
        // directly, so this local is read only when the superclass has no context.
        Context context;

        // The branches differ only in which ensureContextWrapperN they call, and those methods
        // have identical bodies, so the variant does not change the result of getContext.
        switch(variant){
            case 0:
                if(super.getContext() == null) {
                    // disableGetContext can only become true once an ensureContextWrapper method
                    // has run, so this null branch is taken before the first wrapping and also
                    // after a wrapping where the helper returned false.
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        // The wrapper normally already exists here, since disableGetContext is set
                        // together with it, which makes this call just a null check.
                        this.ensureContextWrapper0();
                        context = this.contextWrapper;
                    }
                }
                else {
                    // Builds the wrapper on the first call that sees a live host context; later
                    // calls reuse it, so callers get the same wrapper object each time instead of
                    // a new one per call.
                    this.ensureContextWrapper0();
                    return this.contextWrapper;
                }
                break;
            case 1:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper1();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper1();
                    return this.contextWrapper;
                }
                break;
            case 2:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper2();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper2();
                    return this.contextWrapper;
                }
                break;
            case 3:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper3();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper3();
                    return this.contextWrapper;
                }
                break;
            case 4:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper4();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper4();
                    return this.contextWrapper;
                }
                break;
            case 5:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper5();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper5();
                    return this.contextWrapper;
                }
                break;
            case 6:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper6();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper6();
                    return this.contextWrapper;
                }
                break;
            case 7:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper7();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper7();
                    return this.contextWrapper;
                }
                break;
            case 8:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper8();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper8();
                    return this.contextWrapper;
                }
                break;
            case 9:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper9();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper9();
                    return this.contextWrapper;
                }
                break;
            case 10:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper10();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper10();
                    return this.contextWrapper;
                }
                break;
            case 11:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper11();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper11();
                    return this.contextWrapper;
                }
                break;
            case 12:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper12();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper12();
                    return this.contextWrapper;
                }
                break;
            case 13:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper13();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper13();
                    return this.contextWrapper;
                }
                break;
            case 14:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper14();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper14();
                    return this.contextWrapper;
                }
                break;
            case 15:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper15();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper15();
                    return this.contextWrapper;
                }
                break;
            case 16:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper16();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper16();
                    return this.contextWrapper;
                }
                break;
            case 17:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper17();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper17();
                    return this.contextWrapper;
                }
                break;
            case 18:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper18();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper18();
                    return this.contextWrapper;
                }
                break;
            case 19:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper19();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper19();
                    return this.contextWrapper;
                }
                break;
            // Handles variant 20 and every value outside 0 to 19, using ensureContextWrapper20.
            default:
                if(super.getContext() == null) {
                    if(!this.disableGetContext) {
                        context = null;
                    } else {
                        this.ensureContextWrapper20();
                        context = this.contextWrapper;
                    }
                }
                else {
                    this.ensureContextWrapper20();
                    return this.contextWrapper;
                }
                break;
        }
        // Reached only from the null-context paths; the branches with a live context return the
        // wrapper inside the switch.
        return context;
    }

    /**
     * Each call wraps the superclass inflater in a new FragmentContextWrapper built from that
     * inflater and this fragment, then clones the inflater onto it, so views inflated for this
     * fragment carry a context tied to the fragment and not the plain host context. The wrapper
     * made here is separate from the contextWrapper field and is not cached.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Every branch runs the same two steps; only the name of the local differs.
        switch(variant){
            case 0:
                // The superclass inflater is fetched first because the wrapper passed to
                // cloneInContext is built from it.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
            case 1:
                LayoutInflater inflater1 = super.onGetLayoutInflater(savedInstanceState);
                return inflater1.cloneInContext(new FragmentContextWrapper(inflater1, this));
            case 2:
                LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(new FragmentContextWrapper(inflater2, this));
            case 3:
                LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(new FragmentContextWrapper(inflater3, this));
            case 4:
                LayoutInflater inflater4 = super.onGetLayoutInflater(savedInstanceState);
                return inflater4.cloneInContext(new FragmentContextWrapper(inflater4, this));
            case 5:
                LayoutInflater inflater5 = super.onGetLayoutInflater(savedInstanceState);
                return inflater5.cloneInContext(new FragmentContextWrapper(inflater5, this));
            case 6:
                LayoutInflater inflater6 = super.onGetLayoutInflater(savedInstanceState);
                return inflater6.cloneInContext(new FragmentContextWrapper(inflater6, this));
            case 7:
                LayoutInflater inflater7 = super.onGetLayoutInflater(savedInstanceState);
                return inflater7.cloneInContext(new FragmentContextWrapper(inflater7, this));
            case 8:
                LayoutInflater inflater8 = super.onGetLayoutInflater(savedInstanceState);
                return inflater8.cloneInContext(new FragmentContextWrapper(inflater8, this));
            case 9:
                LayoutInflater inflater9 = super.onGetLayoutInflater(savedInstanceState);
                return inflater9.cloneInContext(new FragmentContextWrapper(inflater9, this));
            case 10:
                LayoutInflater inflater10 = super.onGetLayoutInflater(savedInstanceState);
                return inflater10.cloneInContext(new FragmentContextWrapper(inflater10, this));
            case 11:
                LayoutInflater inflater11 = super.onGetLayoutInflater(savedInstanceState);
                return inflater11.cloneInContext(new FragmentContextWrapper(inflater11, this));
            case 12:
                LayoutInflater inflater12 = super.onGetLayoutInflater(savedInstanceState);
                return inflater12.cloneInContext(new FragmentContextWrapper(inflater12, this));
            case 13:
                LayoutInflater inflater13 = super.onGetLayoutInflater(savedInstanceState);
                return inflater13.cloneInContext(new FragmentContextWrapper(inflater13, this));
            case 14:
                LayoutInflater inflater14 = super.onGetLayoutInflater(savedInstanceState);
                return inflater14.cloneInContext(new FragmentContextWrapper(inflater14, this));
            case 15:
                LayoutInflater inflater15 = super.onGetLayoutInflater(savedInstanceState);
                return inflater15.cloneInContext(new FragmentContextWrapper(inflater15, this));
            case 16:
                LayoutInflater inflater16 = super.onGetLayoutInflater(savedInstanceState);
                return inflater16.cloneInContext(new FragmentContextWrapper(inflater16, this));
            case 17:
                LayoutInflater inflater17 = super.onGetLayoutInflater(savedInstanceState);
                return inflater17.cloneInContext(new FragmentContextWrapper(inflater17, this));
            case 18:
                LayoutInflater inflater18 = super.onGetLayoutInflater(savedInstanceState);
                return inflater18.cloneInContext(new FragmentContextWrapper(inflater18, this));
            case 19:
                LayoutInflater inflater19 = super.onGetLayoutInflater(savedInstanceState);
                return inflater19.cloneInContext(new FragmentContextWrapper(inflater19, this));
            // Out-of-range variants get the same wrapped inflater as the numbered ones.
            default:
                LayoutInflater inflater21 = super.onGetLayoutInflater(savedInstanceState);
                return inflater21.cloneInContext(new FragmentContextWrapper(inflater21, this));
        }
    }

    /**
     * Passes this fragment and the superclass default factory to
     * HiltViewModelHelper.createViewModelFactory and returns what it builds, so ViewModels
     * requested through the default provider go through that helper. Every branch makes the same
     * call, so the variant has no effect here.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch(variant){
            case 0:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
            // Any variant outside 0 to 19 gets the same factory as the numbered cases.
            default:
                return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * This is the legacy Activity overload. It calls super.onAttach(activity), which satisfies the
     * fragment framework's check that the super method ran. The Context overload also calls
     * through to super.
     */
    @Override
    public final void onAttach(Activity activity) {
        // The variant only picks which of the identical ensureContextWrapperN methods runs, so
        // every branch performs the same sequence: super, activity check, wrap, inject.
        switch(variant){
            case 0:
                {
                    // Super must run before returning, or the fragment framework will treat the
                    // attach as not having called super and throw.
                    super.onAttach(activity);
                    // The field is read before ensureContextWrapper0 runs so that the check sees
                    // what an earlier attach left behind: on a first attach it is null and the
                    // check passes, on a re-attach it holds the wrapper built back then.
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    // findActivity resolves the activity behind the stored wrapper; if that is not
                    // the activity now being attached, checkState fails with the quoted message
                    // and the wrapping and injection below never run, so a fragment carried over
                    // to another activity is rejected instead of keeping its old wrapper and
                    // fields.
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    // Does nothing when the wrapper survived an earlier attach to this same
                    // activity; otherwise it builds the wrapper from the context that has just
                    // been attached.
                    this.ensureContextWrapper0();
                    // Runs only after the wrapper exists; injectMembers itself returns at once if
                    // an earlier attach already injected.
                    this.injectMembers();
                    return;
                }
            case 1:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper1();
                    this.injectMembers();
                    return;
                }
            case 2:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper2();
                    this.injectMembers();
                    return;
                }
            case 3:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper3();
                    this.injectMembers();
                    return;
                }
            case 4:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper4();
                    this.injectMembers();
                    return;
                }
            case 5:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper5();
                    this.injectMembers();
                    return;
                }
            case 6:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper6();
                    this.injectMembers();
                    return;
                }
            case 7:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper7();
                    this.injectMembers();
                    return;
                }
            case 8:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper8();
                    this.injectMembers();
                    return;
                }
            case 9:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper9();
                    this.injectMembers();
                    return;
                }
            case 10:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper10();
                    this.injectMembers();
                    return;
                }
            case 11:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper11();
                    this.injectMembers();
                    return;
                }
            case 12:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper12();
                    this.injectMembers();
                    return;
                }
            case 13:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper13();
                    this.injectMembers();
                    return;
                }
            case 14:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper14();
                    this.injectMembers();
                    return;
                }
            case 15:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper15();
                    this.injectMembers();
                    return;
                }
            case 16:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper16();
                    this.injectMembers();
                    return;
                }
            case 17:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper17();
                    this.injectMembers();
                    return;
                }
            case 18:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper18();
                    this.injectMembers();
                    return;
                }
            case 19:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper19();
                    this.injectMembers();
                    return;
                }
            // Out-of-range variants go through the same activity check and use
            // ensureContextWrapper20.
            default:
                {
                    super.onAttach(activity);
                    FragmentContextWrapper contextWrapper = this.contextWrapper;
                    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContextWrapper20();
                    this.injectMembers();
                    return;
                }
        }
    }

    /**
     * Unlike the Activity overload this one is not final and does no same-activity check. With
     * androidx Fragment, super.onAttach(context) forwards to onAttach(Activity) when the host has
     * an activity, so the check, wrapping and injection have normally happened by the time super
     * returns; the ensureContextWrapperN and injectMembers calls that follow then do nothing
     * because of their null and injected guards, and they still cover a host with no activity.
     */
    @Override
    public void onAttach(Context context) {
        // Every branch runs super, then the variant's ensureContextWrapperN, then injectMembers,
        // and the bodies are otherwise identical.
        switch(variant){
            case 0:
                // A subclass that overrides this method must call super, or neither the wrapping
                // nor the injection happens on attach.
                super.onAttach(context);
                this.ensureContextWrapper0();
                this.injectMembers();
                return;
            case 1:
                super.onAttach(context);
                this.ensureContextWrapper1();
                this.injectMembers();
                return;
            case 2:
                super.onAttach(context);
                this.ensureContextWrapper2();
                this.injectMembers();
                return;
            case 3:
                super.onAttach(context);
                this.ensureContextWrapper3();
                this.injectMembers();
                return;
            case 4:
                super.onAttach(context);
                this.ensureContextWrapper4();
                this.injectMembers();
                return;
            case 5:
                super.onAttach(context);
                this.ensureContextWrapper5();
                this.injectMembers();
                return;
            case 6:
                super.onAttach(context);
                this.ensureContextWrapper6();
                this.injectMembers();
                return;
            case 7:
                super.onAttach(context);
                this.ensureContextWrapper7();
                this.injectMembers();
                return;
            case 8:
                super.onAttach(context);
                this.ensureContextWrapper8();
                this.injectMembers();
                return;
            case 9:
                super.onAttach(context);
                this.ensureContextWrapper9();
                this.injectMembers();
                return;
            case 10:
                super.onAttach(context);
                this.ensureContextWrapper10();
                this.injectMembers();
                return;
            case 11:
                super.onAttach(context);
                this.ensureContextWrapper11();
                this.injectMembers();
                return;
            case 12:
                super.onAttach(context);
                this.ensureContextWrapper12();
                this.injectMembers();
                return;
            case 13:
                super.onAttach(context);
                this.ensureContextWrapper13();
                this.injectMembers();
                return;
            case 14:
                super.onAttach(context);
                this.ensureContextWrapper14();
                this.injectMembers();
                return;
            case 15:
                super.onAttach(context);
                this.ensureContextWrapper15();
                this.injectMembers();
                return;
            case 16:
                super.onAttach(context);
                this.ensureContextWrapper16();
                this.injectMembers();
                return;
            case 17:
                super.onAttach(context);
                this.ensureContextWrapper17();
                this.injectMembers();
                return;
            case 18:
                super.onAttach(context);
                this.ensureContextWrapper18();
                this.injectMembers();
                return;
            case 19:
                super.onAttach(context);
                this.ensureContextWrapper19();
                this.injectMembers();
                return;
            // Variant 20 and any out-of-range number use ensureContextWrapper20, whose body
            // matches the others.
            default:
                super.onAttach(context);
                this.ensureContextWrapper20();
                this.injectMembers();
                return;
        }
    }

    /**
     * Implements GeneratedComponentManager by deferring to getGeneratedComponent, so callers of
     * either method receive the component of the same single FragmentComponentManager.
     */
    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent();
    }

    /**
     * Dispatches to componentVariantN for 0 to 19 and inlines the same lazy creation for every
     * other value. Whichever path runs, the first call creates the FragmentComponentManager and
     * later calls on this instance reuse it, because all paths read and write the same
     * componentManager field under the same lock.
     */
    public final Object getGeneratedComponent() {
        switch(variant){
            case 0:
                return this.componentVariant0();
            case 1:
                return this.componentVariant1();
            case 2:
                return this.componentVariant2();
            case 3:
                return this.componentVariant3();
            case 4:
                return this.componentVariant4();
            case 5:
                return this.componentVariant5();
            case 6:
                return this.componentVariant6();
            case 7:
                return this.componentVariant7();
            case 8:
                return this.componentVariant8();
            case 9:
                return this.componentVariant9();
            case 10:
                return this.componentVariant10();
            case 11:
                return this.componentVariant11();
            case 12:
                return this.componentVariant12();
            case 13:
                return this.componentVariant13();
            case 14:
                return this.componentVariant14();
            case 15:
                return this.componentVariant15();
            case 16:
                return this.componentVariant16();
            case 17:
                return this.componentVariant17();
            case 18:
                return this.componentVariant18();
            case 19:
                return this.componentVariant19();
            default:
                // Fast path with no locking; since the field is volatile, a manager assigned by
                // another thread is seen here fully built.
                if(this.componentManager == null) {
                    Object object = this.lock;
                    // The field is checked again under the lock because two threads can both see
                    // null above; only the first to enter creates the manager, and the second
                    // finds it already set.
                    synchronized (object) {
                        if(this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                // The lock is no longer held here; this read depends on the volatile field having
                // been assigned on one of the paths above.
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Called from getGeneratedComponent when variant is 0, and so from injectMembers as well. It
     * does an unsynchronized null check and then a second check inside synchronized(lock), so
     * concurrent first calls still create exactly one FragmentComponentManager bound to this
     * fragment.
     */
    private Object componentVariant0() {

        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    // The manager is built with this fragment, so the component it yields belongs
                    // to this instance; this class only assigns the field when it is null, so the
                    // manager is not replaced afterwards.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call goes back to the same manager, so injectMembers and generatedComponent see one
        // component per fragment.
        return this.componentManager.generatedComponent();

    }


    /**
     * Variant 1 path from getGeneratedComponent; the same double-checked creation as
     * componentVariant0, on the same componentManager field and lock.
     */
    private Object componentVariant1() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 2 path; the body is identical to componentVariant0, so the manager it creates is the
     * one every other path would reuse.
     */
    private Object componentVariant2() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 3 path; same lazy, lock-guarded creation of the single FragmentComponentManager.
     */
    private Object componentVariant3() {

        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 4 path; identical double-checked creation, returning the manager's component.
     */
    private Object componentVariant4() {

        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 5 path; shares the lock and field with every other componentVariant method.
     */
    private Object componentVariant5() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 6 path; same body as componentVariant0.
     */
    private Object componentVariant6() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 7 path; creates the manager once and returns its component on every call.
     */
    private Object componentVariant7() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 8 path; identical lazy creation under lock.
     */
    private Object componentVariant8() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 9 path; same double-checked pattern and shared state.
     */
    private Object componentVariant9() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 10 path; identical to componentVariant0.
     */
    private Object componentVariant10() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 11 path; creates the single manager on first use.
     */
    private Object componentVariant11() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 12 path; same lock-guarded creation.
     */
    private Object componentVariant12() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 13 path; identical body, same shared field.
     */
    private Object componentVariant13() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 14 path; same double-checked creation of the manager.
     */
    private Object componentVariant14() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 15 path; identical to componentVariant0.
     */
    private Object componentVariant15() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 16 path; shares the lock and componentManager field.
     */
    private Object componentVariant16() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 17 path; same lazy, one-time creation.
     */
    private Object componentVariant17() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 18 path; identical double-checked creation.
     */
    private Object componentVariant18() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Variant 19 path, the last numbered case; out-of-range variants run the same steps inline in
     * getGeneratedComponent.
     */
    private Object componentVariant19() {
        if(this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper once from the superclass context. It must read super.getContext() and not
     * getContext(): the override in this class calls this method, so going through it would
     * recurse without end. disableGetContext is computed in the same step and nowhere else, so it
     * reflects the context the wrapper was first built from and is not refreshed on later
     * attaches.
     */
    public void ensureContextWrapper0() {
        // Once set, the wrapper is kept for the fragment's lifetime; that persistence is what lets
        // onAttach(Activity) compare it with the activity of a later attach.
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            // Evaluated only when the wrapper is created; if the helper returns true, getContext
            // keeps handing out this wrapper even after the superclass context has gone null.
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 1 by getContext and both onAttach overloads; same body as
     * ensureContextWrapper0, including the super.getContext() calls that avoid recursion.
     */
    public void ensureContextWrapper1() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 2 by getContext and both onAttach overloads; identical to
     * ensureContextWrapper0.
     */
    public void ensureContextWrapper2() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 3; builds the wrapper and the disableGetContext flag together, once.
     */
    public void ensureContextWrapper3() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 4; same lazy construction as ensureContextWrapper0.
     */
    public void ensureContextWrapper4() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 5; identical body, writing the same shared fields.
     */
    public void ensureContextWrapper5() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 6; builds the wrapper only while the field is null.
     */
    public void ensureContextWrapper6() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 7; same steps as ensureContextWrapper0.
     */
    public void ensureContextWrapper7() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 8; identical lazy construction.
     */
    public void ensureContextWrapper8() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 9; the wrapper and flag are set once and then kept.
     */
    public void ensureContextWrapper9() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 10; same body as ensureContextWrapper0.
     */
    public void ensureContextWrapper10() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 11; identical lazy construction from super.getContext().
     */
    public void ensureContextWrapper11() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 12; builds the wrapper once.
     */
    public void ensureContextWrapper12() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 13; same steps as the other ensureContextWrapper methods.
     */
    public void ensureContextWrapper13() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 14; identical body.
     */
    public void ensureContextWrapper14() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 15; sets the wrapper and flag together on first use.
     */
    public void ensureContextWrapper15() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 16; same lazy construction.
     */
    public void ensureContextWrapper16() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 17; identical to ensureContextWrapper0.
     */
    public void ensureContextWrapper17() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 18; builds the wrapper only once.
     */
    public void ensureContextWrapper18() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 19; same body as the others.
     */
    public void ensureContextWrapper19() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Used for variant 20 and for any variant outside 0 to 19, since the default branches of
     * getContext and both onAttach overloads call it.
     */
    public void ensureContextWrapper20() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContext = ContextHelper.isFragmentContextFixBound(super.getContext());
        }

    }

    /**
     * Fills the fields of the concrete subclass chosen by variant, once per instance. Each case
     * sets injected first, gets the component from getGeneratedComponent, casts it to an
     * entry-point type and to AppComponent to reach its singleton component, casts this to the
     * variant's fragment class and calls get() on the providers it needs. The cast of this ties
     * the variant number to the subclass: a mismatch raises ClassCastException on first attach,
     * and since injected is already true by then, a later call does not retry.
     */
    public final void injectMembers() {
        switch(variant){
            case 0:
                if(!this.injected) {
                    this.injected = true;
                    // The component has to implement StoreFilterEntryPoint and also be an
                    // AppComponent, because the casts on this and the following lines depend on
                    // both.
                    StoreFilterEntryPoint entryPoint = (StoreFilterEntryPoint) this.getGeneratedComponent();
                    // Fully qualified because the plain name StoreMapFragment in this file refers
                    // to the imported com.torlarel.app.fragment class, since a single-type import
                    // shadows a class of the same package; variant 0 targets the app.bridge class
                    // and variant 13 the imported one.
                    app.bridge.StoreMapFragment fragment = (app.bridge.StoreMapFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) entryPoint).singleton;
                    // Three fields are set in order: location manager, notification registrar,
                    // then data store into the field named helper; if a provider fails partway,
                    // the later fields stay unset while injected is already true.
                    fragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    fragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                    fragment.helper = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                }
                return;
            case 1:
                if(!this.injected) {
                    this.injected = true;
                    // The component is cast to this entry-point type, and the singleton component
                    // is then reached through the AppComponent cast. Both casts must hold
                    // for the variant-1 fragment.
                    SubscriptionEvents subscriptionEvents = (SubscriptionEvents) this.getGeneratedComponent();
                    SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) subscriptionEvents).singleton;
                    // The provided instances are fetched but not stored on this fragment.
                    AppDataStore appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    LocationManager locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                }
                return;
            case 2:
                if(!this.injected) {
                    this.injected = true;
                    // Variant 2 needs the component to be both a ReceiptsHost and an AppComponent;
                    // the fragment is SubscriptionFragment2, a different class from the
                    // SubscriptionFragment of variant 1.
                    ReceiptsHost receiptHost = (ReceiptsHost) this.getGeneratedComponent();
                    SubscriptionFragment2 subscriptionFragment = (SubscriptionFragment2) this;
                    SingletonComponent singletonComponent = ((AppComponent) receiptHost).singleton;
                    // endpointProvider supplies the app.remote.TorlarelApi written to service; no
                    // other case uses that provider.
                    subscriptionFragment.service = (app.remote.TorlarelApi) singletonComponent.endpointProvider.get();
                    subscriptionFragment.paymentInfo = (LocationManager) singletonComponent.locationManagerProvider.get();
                }
                return;
            case 3:
                if(!this.injected) {
                    this.injected = true;
                    // Here the component is cast straight to AppComponent, so no separate
                    // entry-point interface is required; only the notification registrar is
                    // injected.
                    AppComponent contactPickerHost = (AppComponent) this.getGeneratedComponent();
                    ContactPickerFragment contactPickerFragment = (ContactPickerFragment) this;
                    contactPickerFragment.notificationRegistrar = (NotificationRegistrar) ((AppComponent) contactPickerHost).singleton.notificationRegistrarProvider.get();
                }
                return;
            case 4:
                if(!this.injected) {
                    this.injected = true;
                    // Variants 4 and 5 inject the same pair, registrar then data store, into two
                    // different loyalty card classes; 4 needs only an AppComponent, while 5 also
                    // needs the component to implement FragmentListener.
                    AppComponent fragmentInject = (AppComponent) this.getGeneratedComponent();
                    LoyaltyCardFragment loyaltyCardFragment = (LoyaltyCardFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) fragmentInject).singleton;
                    loyaltyCardFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                    loyaltyCardFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                }
                return;
            case 5:
                if(!this.injected) {
                    this.injected = true;
                    FragmentListener fragmentListener = (FragmentListener) this.getGeneratedComponent();
                    LoyaltyCardFragment2 loyaltyCardFragment = (LoyaltyCardFragment2) this;
                    SingletonComponent singletonComponent = ((AppComponent) fragmentListener).singleton;
                    loyaltyCardFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                    loyaltyCardFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                }
                return;
            case 6:
                if(!this.injected) {
                    this.injected = true;
                    // RewardsTabsFragment receives the notification registrar in rtServiceProvider
                    // and the location manager in dataSource, in that order.
                    AppComponent fragmentMarker = (AppComponent) this.getGeneratedComponent();
                    RewardsTabsFragment rewardsTabsFragment = (RewardsTabsFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) fragmentMarker).singleton;
                    rewardsTabsFragment.rtServiceProvider = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                    rewardsTabsFragment.dataSource = (LocationManager) singletonComponent.locationManagerProvider.get();
                }
                return;
            case 7:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent modalFragmentInject = (AppComponent) this.getGeneratedComponent();
                    ModalFragment modalFragment = (ModalFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) modalFragmentInject).singleton;
                    modalFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    // ModalFragment takes its data store through setAppDataStore instead of a
                    // field, so whatever that setter does runs during attach, after
                    // locationManager has been set.
                    modalFragment.setAppDataStore((AppDataStore) singletonComponent.appDataStoreProvider.get());
                }
                return;
            case 8:
                if(!this.injected) {
                    this.injected = true;
                    // Variants 8 and 9 inject the same three dependencies in the same order,
                    // location manager, data store, registrar, into CouponRedeemFragment and
                    // RedeemFragment; variant 9 also needs the component to implement Marker.
                    AppComponent codeRedeemInjectEntryPoint = (AppComponent) this.getGeneratedComponent();
                    CouponRedeemFragment couponRedeemFragment = (CouponRedeemFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) codeRedeemInjectEntryPoint).singleton;
                    couponRedeemFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    couponRedeemFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    couponRedeemFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                }
                return;
            case 9:
                if(!this.injected) {
                    this.injected = true;
                    Marker entryPoint = (Marker) this.getGeneratedComponent();
                    RedeemFragment redeemFragment = (RedeemFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) entryPoint).singleton;
                    redeemFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    redeemFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    redeemFragment.notificationRegistrar = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                }
                return;
            case 10:
                if(!this.injected) {
                    this.injected = true;
                    FragmentMarker fragmentMarker = (FragmentMarker) this.getGeneratedComponent();
                    SettingsFragment settingsFragment = (SettingsFragment) this;
                    // Only the notification registrar is injected, into rtServiceHolder, and the
                    // component must implement FragmentMarker as well as AppComponent.
                    settingsFragment.rtServiceHolder = (NotificationRegistrar) ((AppComponent) fragmentMarker).singleton.notificationRegistrarProvider.get();
                }
                return;
            case 11:
                if(!this.injected) {
                    this.injected = true;
                    // ShareFragment gets the data store and then the location manager; the
                    // component must be an OfferPlaceholder as well as an AppComponent.
                    OfferPlaceholder placeholderInjectEntryPoint = (OfferPlaceholder) this.getGeneratedComponent();
                    ShareFragment shareFragment = (ShareFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) placeholderInjectEntryPoint).singleton;
                    shareFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    shareFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                }
                return;
            case 12:
                if(!this.injected) {
                    this.injected = true;
                    FragmentActions fragmentActions = (FragmentActions) this.getGeneratedComponent();
                    StoreDetailFragment storeDetailFragment = (StoreDetailFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) fragmentActions).singleton;
                    storeDetailFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    // As in variant 7, the data store goes through a setter, here setAppDataStore
                    // on StoreDetailFragment, once the location manager field is set.
                    storeDetailFragment.setAppDataStore((AppDataStore) singletonComponent.appDataStoreProvider.get());
                }
                return;
            case 13:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent fragmentContext = (AppComponent) this.getGeneratedComponent();
                    // The plain name resolves to the imported com.torlarel.app.fragment
                    // StoreMapFragment, not the app.bridge class of variant 0; its fields here are
                    // locationProvider and rtServiceHolder.
                    StoreMapFragment storeMapFragment = (StoreMapFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) fragmentContext).singleton;
                    storeMapFragment.locationProvider = (LocationManager) singletonComponent.locationManagerProvider.get();
                    storeMapFragment.rtServiceHolder = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                }
                return;
            case 14:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent markerInjectorEntryPoint = (AppComponent) this.getGeneratedComponent();
                    FeedbackCategoryFragment feedbackCategoryFragment = (FeedbackCategoryFragment) this;
                    // feedbackService is filled from notificationRegistrarProvider, and nothing
                    // else is injected for this variant.
                    feedbackCategoryFragment.feedbackService = (NotificationRegistrar) ((AppComponent) markerInjectorEntryPoint).singleton.notificationRegistrarProvider.get();
                }
                return;
            case 15:
                if(!this.injected) {
                    this.injected = true;
                    // DiscountFeedFragment is one of the cases that takes all three singleton
                    // dependencies, in the order location manager, data store, registrar.
                    AppComponent discountFeedEntryPoint = (AppComponent) this.getGeneratedComponent();
                    DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) discountFeedEntryPoint).singleton;
                    discountFeedFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    discountFeedFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    discountFeedFragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                }
                return;
            case 16:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent gameTabsHost = (AppComponent) this.getGeneratedComponent();
                    GameTabsFragment gameTabsFragment = (GameTabsFragment) this;
                    // Variants 16 and 17 each receive only the AppDataStore, stored in fields
                    // named viewModel and viewModelFactory respectively.
                    gameTabsFragment.viewModel = (AppDataStore) ((AppComponent) gameTabsHost).singleton.appDataStoreProvider.get();
                }
                return;
            case 17:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent entryPoint = (AppComponent) this.getGeneratedComponent();
                    GameFragment gameFragment = (GameFragment) this;
                    gameFragment.viewModelFactory = (AppDataStore) ((AppComponent) entryPoint).singleton.appDataStoreProvider.get();
                }
                return;
            case 18:
                if(!this.injected) {
                    this.injected = true;
                    // LoginSignUpMainFragment gets the data store, location manager and registrar
                    // in that order.
                    AppComponent loginGuestHost = (AppComponent) this.getGeneratedComponent();
                    LoginSignUpMainFragment loginSignUpMainFragment = (LoginSignUpMainFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) loginGuestHost).singleton;
                    loginSignUpMainFragment.dataStoreManager = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    loginSignUpMainFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                    loginSignUpMainFragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                }
                return;
            case 19:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent loginLandingHost = (AppComponent) this.getGeneratedComponent();
                    LoginLandingFragment loginLandingFragment = (LoginLandingFragment) this;
                    // This variant receives only the data store its config is read from.
                    loginLandingFragment.dataSource = (AppDataStore) ((AppComponent) loginLandingHost).singleton.appDataStoreProvider.get();
                }
                return;
            // Takes 20 and any value outside 0 to 19, so a subclass that is not a
            // RecoveryEmailFragment but passes an unlisted number fails on the cast of this at
            // first attach.
            default:
                if(!this.injected) {
                    this.injected = true;
                    AppComponent recoveryHost = (AppComponent) this.getGeneratedComponent();
                    RecoveryEmailFragment recoveryEmailFragment = (RecoveryEmailFragment) this;
                    SingletonComponent singletonComponent = ((AppComponent) recoveryHost).singleton;
                    // RecoveryEmailFragment receives all three singleton dependencies, data store
                    // first, then registrar, then location manager.
                    recoveryEmailFragment.appDataStore = (AppDataStore) singletonComponent.appDataStoreProvider.get();
                    recoveryEmailFragment.rtService = (NotificationRegistrar) singletonComponent.notificationRegistrarProvider.get();
                    recoveryEmailFragment.locationManager = (LocationManager) singletonComponent.locationManagerProvider.get();
                }
                return;
        }
    }
}
