/*
 * Shows the loyalty registration screen. It copies the Hilt context-wrapper setup of the login
 * base fragment, but its injection step assigns no fields. onCreate reads the loyalty config, and
 * onCreateView binds fourteen child views, colors two buttons and picks one of three layouts from
 * that config. Click handlers are RegistrationClickListener instances indexed 0 to 4, which read
 * the fragment's config when clicked. onCreate must run before onCreateView, because the view code
 * calls methods on config without a null check.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.ui.binding.SheetBinding;

import com.torlarel.app.fragment.NavigationHostFragment;
import com.torlarel.app.model.LoyaltyConfig;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import di.FragmentContextWrapper;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public class LoyaltyRegistrationFragment extends NavigationHostFragment implements GeneratedComponentManager {
    /**
     * Made once on the first attach, or by a later getContext call, and returned by getContext for
     * as long as the fragment has a context or hasCachedContext is set.
     */
    public FragmentContextWrapper componentManager;
    public boolean hasCachedContext;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Read in onCreate and also read later by the click listeners, so they use whatever config the
     * fragment holds when a click happens.
     */
    public LoyaltyConfig config;
    /**
     * Set only when every required view was found. The view code and its branches reach all views
     * through this binding.
     */
    public SheetBinding binding;
    public final Object componentLock = new Object();
    /**
     * Stops a second onAttach call from resolving the component again.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A later attach must come from the same activity as the first one, or checkState fails.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // This step only gets the component and checks its type with the cast, because the class
        // has no injected fields to assign.
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must complete before onCreateView, which calls methods on config without checking for
        // null.
        config = SessionStore.getLoyaltyConfig();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is inflated without attaching it to group, because the fragment adds the
        // returned view itself.
        View view = inflater.inflate(2131558513, group, false);
        // missingId always holds the id of the view being looked up. When a lookup returns null,
        // nesting ends and the code falls through to the throw with that id. For example, a
        // missing 2131362001 leaves missingId at 2131362001.
        int missingId = 2131361889;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361889);
        if (contentLayout != null) {
            missingId = 2131361993;
            Button webviewButton = (Button) ViewBindings.findChildViewById(view, 2131361993);
            if (webviewButton != null) {
                missingId = 2131362001;
                Button registrationButton = (Button) ViewBindings.findChildViewById(view, 2131362001);
                if (registrationButton != null) {
                    missingId = 2131362002;
                    Button digitalButton = (Button) ViewBindings.findChildViewById(view, 2131362002);
                    if (digitalButton != null) {
                        missingId = 2131362022;
                        LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362022);
                        if (buttonLayout != null) {
                            missingId = 2131362511;
                            LinearLayout imageButtonLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362511);
                            if (imageButtonLayout != null) {
                                missingId = 2131362526;
                                ImageView registrationImage = (ImageView) ViewBindings.findChildViewById(view, 2131362526);
                                if (registrationImage != null) {
                                    missingId = 2131362527;
                                    ImageView digitalImage = (ImageView) ViewBindings.findChildViewById(view, 2131362527);
                                    if (digitalImage != null) {
                                        missingId = 2131362757;
                                        LinearLayout webviewLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362757);
                                        if (webviewLayout != null) {
                                            missingId = 2131363060;
                                            TextView subjectText = (TextView) ViewBindings.findChildViewById(view, 2131363060);
                                            if (subjectText != null) {
                                                missingId = 2131363061;
                                                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, 2131363061);
                                                if (bodyText != null) {
                                                    missingId = 2131363062;
                                                    TextView advancedSubjectText = (TextView) ViewBindings.findChildViewById(view, 2131363062);
                                                    if (advancedSubjectText != null) {
                                                        missingId = 2131363063;
                                                        TextView advancedBodyText = (TextView) ViewBindings.findChildViewById(view, 2131363063);
                                                        if (advancedBodyText != null) {
                                                            // This runs only when all thirteen child lookups
                                                            // succeeded, and the root view is cast to
                                                            // ConstraintLayout.
                                                            binding = new SheetBinding((ConstraintLayout) view, contentLayout, webviewButton,
                                                                    registrationButton, digitalButton, buttonLayout, imageButtonLayout, registrationImage, digitalImage,
                                                                    webviewLayout, subjectText, bodyText, advancedSubjectText, advancedBodyText);
                                                            ((GradientDrawable) registrationButton.getBackground())
                                                                    .setColor(Color.parseColor(AppRoutes.primaryColor));
                                                            ((GradientDrawable) ((Button) binding.footerText).getBackground())
                                                                    .setColor(Color.parseColor(AppRoutes.primaryColor));
                                                            // Chooses the layout: the advanced webview flag
                                                            // wins, then an "image" button format, and any other
                                                            // format gets the text-button layout.
                                                            // getRegistrationButtonFormat must not return null
                                                            // when the flag is off.
                                                            if (config.getAdvancedWebview()) {
                                                                ((LinearLayout) binding.dividerView).setVisibility(View.GONE);
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(View.GONE);
                                                                // Only the advanced layout shows listLayout, and its
                                                                // action button uses listener index 0, which opens
                                                                // the registration URL.
                                                                binding.listLayout.setVisibility(View.VISIBLE);
                                                                ((Button) binding.actionButton)
                                                                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                                ((Button) binding.actionButton).setOnClickListener(new RegistrationClickListener(this, 0));
                                                                ((Button) binding.actionButton).setText(config.getRegistrationButtonCopy());
                                                                // The subject and body go into the advanced layout's
                                                                // own two text views.
                                                                binding.secondaryText.setText(config.getRegistrationSubject());
                                                                binding.subtitleView.setText(config.getRegistrationBody());
                                                            } else if (config.getRegistrationButtonFormat().equals("image")) {
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(View.VISIBLE);
                                                                ((LinearLayout) binding.avatarView).setVisibility(View.GONE);
                                                                // Glide loads the registration image into iconView
                                                                // and the digital image into logoView
                                                                // asynchronously, tied to this fragment's lifecycle.
                                                                com.bumptech.glide.Glide.with(this)
                                                                        .load(config.getRegistrationButtonImage()).into(binding.iconView);
                                                                com.bumptech.glide.Glide.with(this)
                                                                        .load(config.getRegistrationDigitalButtonImage())
                                                                        .into(binding.logoView);
                                                                // Clipping to the outline lets the image views'
                                                                // background shapes round the loaded pictures.
                                                                binding.iconView.setClipToOutline(true);
                                                                binding.logoView.setClipToOutline(true);
                                                                // Without a digital URL the digital image is hidden
                                                                // and gets no listener, so index 1 can never open a
                                                                // null URL.
                                                                if (config.getRegistrationDigitalUrl() == null) {
                                                                    binding.logoView.setVisibility(View.GONE);
                                                                } else {
                                                                    binding.logoView.setOnClickListener(new RegistrationClickListener(this, 1));
                                                                }
                                                                // The registration image is always clickable and
                                                                // uses index 2, which opens the registration URL.
                                                                binding.iconView.setOnClickListener(new RegistrationClickListener(this, 2));
                                                            } else {
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(View.GONE);
                                                                ((LinearLayout) binding.avatarView).setVisibility(View.VISIBLE);
                                                                // Same rule as the image layout: with no digital
                                                                // URL, footerText is hidden. Otherwise index 3 opens
                                                                // the digital URL.
                                                                if (config.getRegistrationDigitalUrl() == null) {
                                                                    ((Button) binding.footerText).setVisibility(View.GONE);
                                                                } else {
                                                                    ((Button) binding.footerText).setOnClickListener(new RegistrationClickListener(this, 3));
                                                                }
                                                                // With no button copy, infoView is hidden. Otherwise
                                                                // it uses index 4, which RegistrationClickListener
                                                                // treats as its default case and which opens the
                                                                // registration URL.
                                                                if (config.getRegistrationButtonCopy() == null) {
                                                                    ((Button) binding.infoView).setVisibility(View.GONE);
                                                                } else {
                                                                    ((Button) binding.infoView).setOnClickListener(new RegistrationClickListener(this, 4));
                                                                }
                                                                // The text is set even on hidden buttons, so a null
                                                                // copy leaves them hidden with null text.
                                                                binding.primaryText.setText(config.getRegistrationSubject());
                                                                binding.titleView.setText(config.getRegistrationBody());
                                                                ((Button) binding.infoView).setText(config.getRegistrationButtonCopy());
                                                                ((Button) binding.footerText)
                                                                        .setText(config.getRegistrationDigitalButtonCopy());
                                                            }
                                                            // Returning the binding's root hands the fragment
                                                            // the same view that was inflated above.
                                                            return (ConstraintLayout) binding.root;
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
        // Turns the numeric id that failed into its resource name, so the exception names the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get the Hilt wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Only calls the parent and adds nothing of its own.
        super.onResume();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, backed by the volatile field, so exactly one
        // manager is built even if threads race.
        if (generatedComponentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Does nothing once the wrapper exists, so the first context seen is the one wrapped.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, and unless the fix flag was set, the method returns null and does not
        // rebuild or expose the wrapper.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
