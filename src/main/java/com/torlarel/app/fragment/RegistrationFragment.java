/*
 * Hosts the loyalty registration form and connects it to the API through Hilt injection. onAttach
 * injects the NotificationRegistrar once. onCreateView binds the fields, attaches dropdown
 * adapters and click listeners, installs the date mask and requests the states list. It then
 * either embeds a web view for webUrl or loads the existing loyalty profile. Context and inflater
 * are wrapped so injected dependencies resolve against this fragment, and onAttach always runs
 * before onCreateView, so the service is ready there.
 */
package com.torlarel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;

import com.torlarel.app.R;

import java.util.ArrayList;

import app.core.AppRoutes;
import app.core.Priority;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.util.ContextHelper;
import app.util.HiltViewModelHelper;
import dagger.hilt.internal.Preconditions;
import app.di2.AppComponent;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import kotlin.jvm.internal.Intrinsics;
import app.bugs.ApmSessionWrapper;
import toggles.CheckedChangeHandler;
import network.AdapterCallback;

public final class RegistrationFragment
        extends Fragment
        implements GeneratedComponentManager {
    /**
     * Fragment-scoped context wrapper, created on first need and returned by getContext.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Caches the ContextHelper result for the base context, which lets getContext keep returning
     * the wrapper after the base context becomes null.
     */
    public boolean baseContextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Guards injection so it happens once per instance even when both onAttach overloads run.
     */
    public boolean componentInjected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Rejects re-attachment to a different activity, since the wrapper keeps the first context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = this.componentContext;
        boolean sameContext = true;
        // With no wrapper yet the check passes; otherwise the wrapper's activity must be the one
        // attaching.
        if (currentContext != null
                && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();

        if (!componentInjected) {
            componentInjected = true;
            // Pulls the registrar from the application component's singleton provider; the cast
            // chain must match the component's actual type.
            service =
                    (NotificationRegistrar)
                            ((AppComponent) (LoyaltyCallbackMarker) generatedComponent())
                                    .singleton
                                    .registrarProvider
                                    .get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;

            service =
                    (NotificationRegistrar)
                            ((AppComponent) (LoyaltyCallbackMarker) generatedComponent())
                                    .singleton
                                    .registrarProvider
                                    .get();
        }
    }

    /**
     * Backing list for the state dropdown adapter, filled by the getStates response.
     */
    public ArrayList dropdownItems;

    public ScrollView scrollView;
    public AutoCompleteTextView primaryDropdown;
    public EditText secondField;
    public EditText thirdField;
    public EditText fourthField;
    public EditText fifthField;
    public AutoCompleteTextView secondaryDropdown;
    public EditText sixthField;
    public EditText seventhField;
    public EditText eighthField;
    public EditText dateField;
    public CheckBox checkBox;
    public Button submitButton;

    /**
     * Injected in onAttach; the getClass calls below fail fast if injection did not run.
     */
    public NotificationRegistrar service;

    /**
     * When set before the view is created, a web view shows this URL instead of the profile being
     * loaded.
     */
    public String webUrl;
    /**
     * Sent with every profile update from the submit button.
     */
    public String accessToken;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);

        AutoCompleteTextView firstName =
                (AutoCompleteTextView) view.findViewById(R.id.first_name_input);

        primaryDropdown = firstName;

        EditText middleName = (EditText) view.findViewById(R.id.middle_name_input);

        secondField = middleName;

        EditText lastName = (EditText) view.findViewById(R.id.last_name_input);

        thirdField = lastName;

        EditText unitNumber = (EditText) view.findViewById(R.id.unit_no_input);

        fourthField = unitNumber;

        EditText addressLine = (EditText) view.findViewById(R.id.address_1_input);

        fifthField = addressLine;

        AutoCompleteTextView state =
                (AutoCompleteTextView) view.findViewById(R.id.state_input);

        secondaryDropdown = state;

        EditText zip = (EditText) view.findViewById(R.id.zip_input);

        sixthField = zip;

        EditText addressId = (EditText) view.findViewById(R.id.address_id_input);

        eighthField = addressId;

        EditText cityName = (EditText) view.findViewById(R.id.city_name_input);

        seventhField = cityName;

        EditText dateOfBirth = (EditText) view.findViewById(R.id.dob_input);

        dateField = dateOfBirth;

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_id);

        this.checkBox = checkBox;

        Button btnRegister = (Button) view.findViewById(R.id.btn_register);

        submitButton = btnRegister;

        // Tints the button with the color string in AppRoutes.primaryColor; Color.parseColor
        // throws if that string is not a valid color.
        btnRegister.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));

        // Recreated on each onCreateView, so the adapter below starts empty.
        dropdownItems = new ArrayList();

        ArrayAdapter adapter =
                ArrayAdapter.createFromResource(
                        getContext(),
                        R.array.states_array,
                        android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The view bound to first_name_input receives the states_array resource adapter, and
        // clicking it opens that list.
        primaryDropdown.setAdapter(adapter);

        primaryDropdown.setOnClickListener(
                new FormClickListener(this, 0));

        // CheckedChangeHandler receives type 1 and this fragment.
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));

        ArrayAdapter dropdownAdapter =
                new ArrayAdapter(
                        getContext(),
                        android.R.layout.simple_spinner_item,
                        dropdownItems);

        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Starts empty and is filled when getStates("1") answers through AdapterCallback.
        secondaryDropdown.setAdapter(dropdownAdapter);

        secondaryDropdown.setOnClickListener(
                new FormClickListener(this, 1));

        service.getClass();

        TorlarelApi rtService = NotificationRegistrar.rtService;
        // A null static API aborts view creation with an uninitialized-property exception.
        if (rtService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }

        rtService
                .getStates("1")
                .enqueue(new AdapterCallback(13, dropdownAdapter));

        // The watcher writes back into dateField through this fragment, so it is given the
        // fragment rather than just the field.
        DateMaskWatcher dateMaskWatcher = new DateMaskWatcher(this);

        dateField.addTextChangedListener(dateMaskWatcher);

        // Index 2 makes FormClickListener submit the whole form.
        submitButton.setOnClickListener(
                new FormClickListener(this, 2));

        ScrollView scroll = (ScrollView) view.findViewById(2131363116);

        scrollView = scroll;

        String str = this.webUrl;
        // With a URL, a web fragment replaces the rtWebView container and is recorded on the child
        // back stack under webview_fragment.
        if (str != null) {
            RTWebViewFragment webviewFrag =
                    RTWebViewFragment.newInstanceWithType(
                            str, null, "", Priority.SECONDARY, false);

            FragmentManager fm = getChildFragmentManager();
            fm.getClass();
            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(R.id.rtWebView, webviewFrag, "webview_fragment");
            ft.addToBackStack("webview_fragment");
            ft.commit();
        } else {

            service.getClass();
            TorlarelApi profileService = NotificationRegistrar.rtService;

            if (profileService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }

            // Without a URL, the existing profile is fetched and handed to ApmSessionWrapper with
            // type 10, and the form is made visible.
            profileService
                    .getLoyaltyProfile()
                    .enqueue(new ApmSessionWrapper(10, this));

            scrollView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Clones the inflater into the fragment context wrapper so views inflated here see the
     * Hilt-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrapper = new FragmentContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(wrapper);
    }

    /**
     * Creates the component manager once under lock, then asks it for the generated component on
     * every call.
     */
    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once, so later calls keep the first context.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {

            Context baseContext = super.getContext();

            componentContext = new FragmentContextWrapper(baseContext, this);
            baseContextReady = ContextHelper.isFragmentContextFixBound(super.getContext());
        }
    }

    /**
     * Returns null only when there is no base context and the cached check was false; otherwise it
     * always returns the wrapper, never the raw context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !baseContextReady) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }
}
