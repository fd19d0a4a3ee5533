/*
 * Shows the device contacts with a search field and sends an SMS to a chosen one. onCreateView
 * loads the app config, reads the route's url, binds and themes the views, and sets them for the
 * current READ_CONTACTS state. onViewCreated connects ContactsViewModel's filtered, phones,
 * messages and errors LiveData to ContactsCallbackHandler kinds 0 to 3 and adds the search
 * watcher. onResume sets the toolbar and, while the permission is held, starts a contacts reload.
 * The fragment lifecycle order (onCreateView, onViewCreated, onResume) is what lets the later two
 * use binding, and sendSms(Pair) opens the SMS app for a number and a message.
 */
package app.contacts;

import androidx.activity.result.contract.ActivityResultContracts;
import app.async.RunBlockingHelper;
import app.bridge.MultiResultCallback;
import app.bridge.BaseInjectFragment;
import app.bridge.FunctionObserverAdapter;
import listeners.ContactSelectionListener;
import app.clicks.ClickHandler;
import kotlin.collections.EmptyList;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.ScreenState;
import androidx.activity.result.ActivityResultLauncher;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.jvm.CompletionSignal;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.lambda.DispatchLambda;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import app.navigation.WebViewListener;
import app.providers.ValueProducer;
import androidx.lifecycle.ViewModelLazy;
import app.ui.binding.HeaderBinding;
import app.ui.binding.TextInputBinding;
import app.util.LazyFactory;
import app.util.ViewBinder;
import app.viewmodel.ViewModelProducer;
import app.login2.FieldTextWatcher;

import storage.AppDataStore;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.contacts.ContactsViewModel;
import com.torlarel.app.model.AppVersion;

public final class ContactPickerFragment extends BaseInjectFragment {
    /**
     * Set only in onCreateView; onViewCreated and onResume dereference it, relying on that call
     * order.
     */
    public HeaderBinding binding;
    /**
     * The "url" member of the route JSON; it stays null when the fragment has no route data.
     */
    public String url;
    /**
     * Raw JSON from the "route_additional_data" argument, or null when that argument is absent.
     */
    public String routeData;
    public ContactsAdapter contactAdapter;

    /**
     * Result of the blocking config load; only its top bar theme is read here, and null counts as
     * not white.
     */
    public AppVersion.AppConfig appConfig;
    /**
     * Null with the no-arg constructor, in which case onResume skips the toolbar update; otherwise
     * it must also be a ToolbarUpdater or the cast there throws ClassCastException.
     */
    public final WebViewListener navigationHost;

    public AppDataStore pendingTask;
    public app.remote.NotificationRegistrar notificationRegistrar;
    /**
     * Registered anew in each onCreateView call; permission results go to MultiResultCallback kind
     * 6.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Creates ContactsViewModel on first access; getViewModel returns that same instance
     * afterward.
     */
    public final ViewModelLazy viewModelDelegate;
    public ContactPickerFragment() {
        this(null);
    }

    public ContactPickerFragment(WebViewListener navigationHost) {
        super(3);
        this.navigationHost = navigationHost;
        ValueProducer hostProducer = new ValueProducer(20, this);
        // NONE mode takes no lock, so this lazy must only be read from one thread, as the
        // main-thread lifecycle calls do.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueProducer(21, hostProducer));
        // Arguments follow ViewModelLazy's order: store producer, factory producer, extras
        // producer. All three read the same lazy value.
        this.viewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
                new ViewModelProducer(1, lazy),
                new DispatchLambda(this, 11, lazy),
                new ViewModelProducer(2, lazy)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // runBlocking holds the calling thread until AppConfigLoader returns; the result may be
        // null, which the theme check below handles.
        appConfig = (AppVersion.AppConfig) RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, new AppConfigLoader(this, null));
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        this.routeData = this.requireArguments().getString("route_additional_data");
        if (this.routeData != null) {
            // The route data must parse to a JSON object whose "url" member is a string; url then
            // holds that string.
            JsonObject routeJson = new Gson().fromJson(this.routeData, JsonObject.class);
            this.url = routeJson.get("url").getAsString();
        }
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiResultCallback(6, this));
        // 0 is PackageManager.PERMISSION_GRANTED. This snapshot decides the info layout's initial
        // visibility and whether search starts enabled.
        boolean contactsGranted = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.READ_CONTACTS") == 0;

        View view = inflater.inflate(2131558494, container, false);
        // id is set to each view just before its lookup, so when a lookup returns null the final
        // throw reports that view. If R.id.input is missing, for example, control falls out of the
        // nested ifs with id equal to R.id.input.
        int id = R.id.btn_send_sms;
        TextView sendSmsView = (TextView) ViewBinder.findChildViewById(view, R.id.btn_send_sms);
        if (sendSmsView != null) {
            id = R.id.btn_update_permissions;
            Button permissionsButton = (Button) ViewBinder.findChildViewById(view, R.id.btn_update_permissions);
            if (permissionsButton != null) {
                id = R.id.contact_permissions_info;
                LinearLayout permissionsInfoLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.contact_permissions_info);
                if (permissionsInfoLayout != null) {
                    id = R.id.ic_contacts;
                    ImageView contactsIcon = (ImageView) ViewBinder.findChildViewById(view, R.id.ic_contacts);
                    if (contactsIcon != null) {
                        id = R.id.input;
                        View inputView = ViewBinder.findChildViewById(view, R.id.input);
                        if (inputView != null) {
                            TextInputLayout input = (TextInputLayout) inputView;
                            // The edit text is looked up inside the input view and has its own
                            // throw, because id is not updated for it.
                            TextInputEditText inputEditText = (TextInputEditText) ViewBinder.findChildViewById(inputView, R.id.input_edittext);
                            if (inputEditText == null) {
                                String missingId = inputView.getResources().getResourceName(R.id.input_edittext);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            TextInputBinding inputBinding = new TextInputBinding(input, input, inputEditText, 1);

                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar);
                            if (progressBar != null) {
                                id = R.id.send_sms_label;
                                TextView smsLabel = (TextView) ViewBinder.findChildViewById(view, R.id.send_sms_label);
                                if (smsLabel != null) {
                                    id = R.id.simpleRecyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.simpleRecyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.text_layout;
                                        LinearLayout textLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.text_layout);
                                        if (textLayout != null) {
                                            id = R.id.text_view;
                                            TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.text_view);
                                            if (textView != null) {
                                                id = R.id.title;
                                                TextView titleView = (TextView) ViewBinder.findChildViewById(view, R.id.title);
                                                if (titleView != null) {
                                                    FrameLayout root = (FrameLayout) view;
                                                    // HeaderBinding fields are read back below by
                                                    // casting to the view types passed here; a cast that
                                                    // doesn't match throws ClassCastException.
                                                    this.binding = new HeaderBinding(root, permissionsButton, permissionsInfoLayout, inputBinding, progressBar, smsLabel, recyclerView, textLayout, textView);
                                                    // areEqual handles null, so a missing config or a
                                                    // missing theme gives false.
                                                    boolean isWhite = Intrinsics.areEqual(appConfig != null ? appConfig.getTopBarTheme() : null, "white");
                                                    // White theme: white background tint and a color
                                                    // resource for the text. Any other theme:
                                                    // primary-color background and white text.
                                                    // Color.parseColor throws IllegalArgumentException
                                                    // if AppRoutes.primaryColor can't be parsed.
                                                    int tintColor = isWhite ? ContextCompat.getColor(getContext(), android.R.color.white) : Color.parseColor(AppRoutes.primaryColor);
                                                    int textColor = isWhite ? ContextCompat.getColor(getContext(), 2131099655) : ContextCompat.getColor(getContext(), android.R.color.white);

                                                    ((LinearLayout) binding.progressView).setBackgroundTintList(ColorStateList.valueOf(tintColor));
                                                    // Below, the tints follow the theme, while the info
                                                    // layout's visibility and the search field's enabled
                                                    // state follow the permission snapshot: granted
                                                    // hides the layout and enables search.
                                                    binding.subtitleText.setTextColor(textColor);
                                                    ((ProgressBar) binding.footerView).setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                    ((LinearLayout) binding.imageView).setClipToOutline(true);

                                                    ((Button) binding.iconView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                    ((LinearLayout) binding.imageView).setVisibility(contactsGranted ? View.GONE : View.VISIBLE);
                                                    ((TextInputBinding) binding.actionView).emailLayout.setEnabled(contactsGranted);

                                                    ((Button) binding.iconView).setOnClickListener(new ClickHandler(19, this));

                                                    // Taps on a contact reach this fragment through
                                                    // ContactSelectionListener kind 8.
                                                    contactAdapter = new ContactsAdapter(new ContactSelectionListener(8, this));
                                                    RecyclerView recyclerViewInstance = (RecyclerView) binding.listView;

                                                    requireActivity();
                                                    // The list is laid out vertically by a
                                                    // LinearLayoutManager built on the activity context.
                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                                                    recyclerViewInstance.setLayoutManager(layoutManager);

                                                    ((RecyclerView) binding.listView).setAdapter(contactAdapter);
                                                    return binding.getRoot();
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

        // Reached only when a lookup returned null; id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Default when the SCREEN_TYPE argument equals Priority.PRIMARY's string, otherwise
        // Pushed, including when the argument is missing.
        ScreenState state = Intrinsics.areEqual(requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString()) ? ScreenState.Default : ScreenState.Pushed;

        if (navigationHost != null) {
            ((ToolbarUpdater) navigationHost).updateToolbar(state, "Select a Friend");
        }

        // Checked again because the permission may have changed since onCreateView; when it is
        // granted, the info layout hides and search is enabled before loading.
        int granted = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.READ_CONTACTS");
        if (granted == 0) {
            ((LinearLayout) binding.imageView).setVisibility(View.GONE);
            ((TextInputBinding) binding.actionView).emailLayout.setEnabled(true);
            ContactsViewModel viewModel = getViewModel();
            // Cleared before each reload; ContactSearchTask reads this list, so a search run in
            // between finds nothing.
            viewModel.cachedNumbers = EmptyList.INSTANCE;

            // The flag starts true (ContactsViewModel) and is left true, so every resume with the
            // permission reloads the contacts.
            if (viewModel.initialized) {
                CompletionSignal signal = new CompletionSignal();
                // Set with setValue on the main thread before the task starts, so observers see
                // the loading state first.
                viewModel.loading.setValue(Boolean.TRUE);
                viewModel.initialized = true;
                // viewModelScope is cancelled when the view model is cleared, which stops the load
                // with it.
                RunBlockingHelper.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null, null,
                        new ContactsLoadTask(viewModel, signal, null),
                        3
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and a new view does not stack duplicate observers.
        getViewModel().filtered.observe(
                getViewLifecycleOwner(),
                new FunctionObserverAdapter(2, new ContactsCallbackHandler(this, 0))
        );

        // The edit text is inflated fresh in each onCreateView, so adding the watcher here
        // attaches exactly one per view.
        HeaderBinding binding = this.binding;

        ((TextInputBinding) binding.actionView).emailLayout.setHint("Search...");
        ((TextInputBinding) binding.actionView).inputField.addTextChangedListener(new FieldTextWatcher(this, 1));

        getViewModel().phones.observe(
                getViewLifecycleOwner(),
                new FunctionObserverAdapter(2, new ContactsCallbackHandler(this, 1))
        );

        getViewModel().messages.observe(
                getViewLifecycleOwner(),
                new FunctionObserverAdapter(2, new ContactsCallbackHandler(this, 2))
        );

        getViewModel().errors.observe(
                getViewLifecycleOwner(),
                new FunctionObserverAdapter(2, new ContactsCallbackHandler(this, 3))
        );
    }

    /**
     * Resolves the lazy delegate; the first call creates the view model and each later call
     * returns the same instance.
     */
    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * A picked contact (ClickHandler2 kind 12): its phone numbers, read from the contacts provider
     * (PhoneNumbersLoader), go the way of a typed number (with a known url the SMS opens at once,
     * otherwise the invite link is fetched first); with several numbers the user picks one in the
     * ItemPickerDialogFragment first. A contact without a number shows a toast.
     */
    public final void sendSms(ContactData contact) {
        // The loader body runs directly on this thread, so the provider query finishes before the
        // branch below.
        java.util.List numbers = (java.util.List) new PhoneNumbersLoader(requireContext(), contact.contactId, null).invokeSuspend(kotlin.Unit.INSTANCE);
        if (numbers.size() > 1) {
            new ItemPickerDialogFragment(numbers, new ContactsCallbackHandler(this, 4)).show(getChildFragmentManager(), "ItemPickerDialogFragment");
            return;
        }
        // A single null or empty entry is treated like having no number.
        String number = numbers.isEmpty() ? null : (String) numbers.get(0);
        if (number == null || number.isEmpty()) {
            Toast.makeText(requireContext(), contact.name + " has no phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same handler kind 4 as the dialog callback, so a single number ends the same way as
        // one picked from the list.
        new ContactsCallbackHandler(this, 4).invoke(number);
    }

    /**
     * Opens an SMS compose view with the Pair's first value as the recipient and its second as the
     * body.
     */
    public final void sendSms(Pair params) {
        try {
            Intent smsIntent = new Intent("android.intent.action.VIEW");
            smsIntent.setData(Uri.parse("sms:" + params.getFirst()));
            // The body must be a String. Any other type throws ClassCastException, which the catch
            // below turns into the toast like any other failure, such as ActivityNotFoundException
            // when no app handles the sms URI.
            smsIntent.putExtra("sms_body", (String) params.getSecond());
            this.startActivity(smsIntent);
        } catch (Exception exception) {
            // Uses the application context for the toast and prints the stack trace; nothing is
            // rethrown.
            Toast.makeText(this.requireContext().getApplicationContext(),
                    "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
            exception.printStackTrace();
        }
    }

}
