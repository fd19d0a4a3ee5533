/*
 * Fragment-level component that fragments cast to whichever injector, host or marker interface
 * they need, which is why it implements so many interfaces while carrying only two fields. It
 * keeps the application SingletonComponent and the ActivityComponent it was created under. Its one
 * method wires Hilt's fragment view-model factory by pairing the set of injectable view-model
 * class names with a view-model component builder created over the singleton component.
 */
package app.di2;

import app.bridge.StoreFilterEntryPoint;
import app.bridge.StoreFilterComponent;

import app.contacts.ContactsCallbacks;

import app.carwash.SubscriptionEvents;
import app.carwash.ReceiptsComponentOwner;
import app.carwash.ReceiptsHost;
import app.receipts.ReceiptsFooter;
import app.receipts.ReceiptsListener;

import app.clips.ui.ScreenMarker;

import app.scanner.ScannerCallbacks;

import com.torlarel.app.fragment.FragmentMarker;
import com.torlarel.app.fragment.OfferPlaceholder;
import com.torlarel.app.fragment.FragmentScopeMarker;
import com.torlarel.app.fragment.FragmentCallbacks;
import com.torlarel.app.fragment.FragmentActions;
import com.torlarel.app.fragment.FragmentListener;
import com.torlarel.app.fragment.FragmentHook;
import com.torlarel.app.fragment.FragmentEventCallbacks;
import com.torlarel.app.fragment.LoyaltyCallbackMarker;
import com.torlarel.app.fragment.FragmentBindingMarker;
import com.torlarel.app.fragment.ComponentOwner;
import com.torlarel.app.fragment.DialogCallbacks;
import com.torlarel.app.fragment.FragmentEntryMarker;
import com.torlarel.app.fragment.FragmentViewMarker;
import com.torlarel.app.fragment.EntryPointMarker;
import com.torlarel.app.fragment.FragmentPageMarker;
import com.torlarel.app.fragment.FragmentSheetMarker;
import com.torlarel.app.fragment.Marker;
import com.torlarel.app.fragment.Tag;
import com.torlarel.app.fragment.FragmentTag;
import com.torlarel.app.fragment.FragmentStateListener;
import com.torlarel.app.fragment.FragmentInteractor;
import com.torlarel.app.fragment.FragmentSaver;


import app.ui.UiCallbacks;
import app.ui.UiListener;
import app.ui.UiMarker;

import app.carwash.CarwashListener;

import app.login.LoginCallbacks;
import app.login.LoginNavigator;
import app.login.LoginResultListener;

import app.signup.SignupListener;

import app.loading.LoadingCallbacks;
import app.loading.CoroutineCallbacks;
import app.loading.CoroutineResultHandler;
import app.loading.CoroutineSupplier;

import app.login2.Login2Callbacks;
import app.login2.Login2Listener;

import app.ordering.ui.OrderingCallbacks;
import app.ordering.ui.OrderingListener;

import app.injection.FragmentInjector;

// The injector types the fragments cast their component to (BaseInjectFragment, LoyaltyBaseFragment).
import app.contacts.ContactPickerHost;
import app.discounts.ui.ObserverWrapper;
import app.login.coroutines.LoginLandingHost;
import app.login.coroutines.RecoveryEmailHost;
import app.ui2.GameHost;
import app.ui2.GameTabsHost;
import com.torlarel.app.fragment.FragmentCallbacks2;
import com.torlarel.app.fragment.FragmentMarker2;
import com.torlarel.app.fragment.FragmentMarker3;
import com.torlarel.app.fragment.MarkerOne;
import com.torlarel.app.fragment.MarkerThree;
import com.torlarel.app.fragment.ModalFragmentMarker;
import signup.LoginSignUpHost;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements ContactsCallbacks, SubscriptionEvents, ReceiptsComponentOwner, ReceiptsHost, ReceiptsFooter, ReceiptsListener, ScreenMarker, ScannerCallbacks, ObserverWrapper,
        FragmentSaver, Marker, FragmentTag, FragmentStateListener, FragmentScopeMarker, FragmentListener, FragmentBindingMarker, ComponentOwner, FragmentViewMarker, FragmentInteractor, FragmentCallbacks, FragmentHook, EntryPointMarker, FragmentSheetMarker, Tag,
        FragmentMarker, OfferPlaceholder, FragmentActions, FragmentEventCallbacks, LoyaltyCallbackMarker, DialogCallbacks, FragmentEntryMarker, FragmentPageMarker, UiCallbacks, UiListener, UiMarker, CarwashListener, LoginCallbacks, LoginNavigator, LoginResultListener, SignupListener, LoadingCallbacks,
        CoroutineCallbacks, CoroutineResultHandler, CoroutineSupplier, Login2Callbacks, Login2Listener, OrderingCallbacks, OrderingListener, StoreFilterEntryPoint, StoreFilterComponent, FragmentInjector, GeneratedComponent,
        app.observers.ObserverWrapper, ContactPickerHost, LoginLandingHost, RecoveryEmailHost, GameHost, GameTabsHost, FragmentCallbacks2, FragmentMarker2, FragmentMarker3, MarkerOne,
        MarkerThree, ModalFragmentMarker, LoginSignUpHost, app.login.LoginFragmentInjector, di.ActivityEntryPoint, dagger.hilt.android.components.FragmentComponent,
        loginflow.LoyaltyLoginContainerFragment_GeneratedInjector, app.login.LoyaltyRegistrationFragmentInjector, app.carwash.SubscriptionEntryPoint,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {

    // The application-wide component, and the only one the view-model component builder below is
    // created from.
    public final SingletonComponent singleton;
    // The activity component this fragment component belongs to, taken from the constructor's
    // third argument.
    public final ActivityComponent activityComponent;

    // Both stored parents are final, so a fragment component never switches to another activity or
    // application component.
    public AppComponent(SingletonComponent application, ScopedComponent activity, ActivityComponent legacy) {
        this.singleton = application;
        this.activityComponent = legacy;
    }

    /**
     * The fragments' view-model factory (Hilt's DefaultViewModelFactories.getFragmentFactory asks
     * for it): the app's @HiltViewModel classes, built by the view-model component of this
     * fragment's activity (ViewModelComponentBuilderImpl over the singleton component).
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new mutable HashSet is built on every call and holds the same seven names as
        // ActivityComponent.getViewModelKeys. Hilt's factory builds a requested view model through
        // the view-model component only when its class name is in this set, and otherwise falls
        // back to the default factory.
        java.util.Set<String> keys = new java.util.HashSet<>(java.util.Arrays.asList("com.torlarel.app.clips.viewmodel.ClipsViewModel",
                "com.torlarel.app.contacts.ContactsViewModel", "com.torlarel.app.feed.DiscountFeedViewModel", "com.torlarel.app.game.GameViewModel",
                "com.torlarel.app.inbox.InboxViewModel", "com.torlarel.app.ordering.OrderingViewModel", "com.torlarel.app.store.StoreDataViewModel"));
        // A fresh builder per call, typed as Object here and cast to Hilt's
        // ViewModelComponentBuilder below; the cast throws ClassCastException if the class does
        // not implement that interface.
        Object viewModelComponentBuilder = new ViewModelComponentBuilderImpl(singleton);
        // Hilt's generated factory bundles the keys and the builder into the object that
        // DefaultViewModelFactories uses to wrap the fragment's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys,
                (dagger.hilt.android.internal.builders.ViewModelComponentBuilder) viewModelComponentBuilder);
    }
}
