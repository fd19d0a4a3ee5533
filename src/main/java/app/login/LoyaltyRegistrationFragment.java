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

import app.util.F6_2;
import androidx.viewbinding.ViewBindings;
import app.util.l7_2;
import app.util.o6_2;

/**
 * Registration page: layout depends on the loyalty config (advanced webview, image buttons, or
 * text buttons).
 */
public class LoyaltyRegistrationFragment extends NavigationHostFragment implements Ri.b_2 {
    public Pi.j componentManager;
    public boolean hasCachedContext;
    public volatile Pi.f_2 generatedComponentManager;
    public LoyaltyConfig config;
    public SheetBinding binding;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory G() {
        return F6_2.b(this, super.G());
    }

    @Override
    public final void I0(Activity activity) {
        // Older attach path; rejects reattaching to another activity before setting up the
        // context.
        N0 = true;
        Pi.j componentManager = this.componentManager;
        l7_2.a(componentManager == null || Pi.f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationFragmentInjector) i()).getClass();
        }
    }

    @Override
    public final void J0(Context context) {
        super.J0(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoyaltyRegistrationFragmentInjector) i()).getClass();
        }
    }

    @Override
    public final void K0(Bundle bundle) {
        super.K0(bundle);
        // Config is read once at creation; onCreateView dereferences it without a null check.
        config = SessionStore.getLoyaltyConfig();
    }

    @Override
    public final View M0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131558513, group, false);
        // Tracks the id now being looked up, so the exception below names the first missing view.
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
                                                            // Reached only when all required views are found.
                                                            binding = new SheetBinding((ConstraintLayout) view, contentLayout, webviewButton,
                                                                    registrationButton, digitalButton, buttonLayout, imageButtonLayout, registrationImage, digitalImage,
                                                                    webviewLayout, subjectText, bodyText, advancedSubjectText, advancedBodyText);
                                                            ((GradientDrawable) registrationButton.getBackground())
                                                                    .setColor(Color.parseColor(AppRoutes.primaryColor));
                                                            ((GradientDrawable) ((Button) binding.footerText).getBackground())
                                                                    .setColor(Color.parseColor(AppRoutes.primaryColor));
                                                            // Three mutually exclusive layouts; the advanced
                                                            // webview takes precedence over the button format.
                                                            if (config.getAdvancedWebview()) {
                                                                ((LinearLayout) binding.dividerView).setVisibility(8);
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(8);
                                                                binding.listLayout.setVisibility(0);
                                                                ((Button) binding.actionButton)
                                                                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                                ((Button) binding.actionButton).setOnClickListener(new RegistrationClickListener(this, 0));
                                                                ((Button) binding.actionButton).setText(config.getRegistrationButtonCopy());
                                                                binding.secondaryText.setText(config.getRegistrationSubject());
                                                                binding.subtitleView.setText(config.getRegistrationBody());
                                                            } else if (config.getRegistrationButtonFormat().equals("image")) {
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(0);
                                                                ((LinearLayout) binding.avatarView).setVisibility(8);
                                                                // Images are loaded with a request manager tied to
                                                                // this fragment's lifecycle.
                                                                com.bumptech.glide.b_2.b(t0()).h(this)
                                                                        .o(config.getRegistrationButtonImage()).E(binding.iconView);
                                                                com.bumptech.glide.b_2.b(t0()).h(this)
                                                                        .o(config.getRegistrationDigitalButtonImage())
                                                                        .E(binding.logoView);
                                                                binding.iconView.setClipToOutline(true);
                                                                binding.logoView.setClipToOutline(true);
                                                                // No digital URL hides the digital image instead of
                                                                // leaving a dead tap target.
                                                                if (config.getRegistrationDigitalUrl() == null) {
                                                                    binding.logoView.setVisibility(8);
                                                                } else {
                                                                    binding.logoView.setOnClickListener(new RegistrationClickListener(this, 1));
                                                                }
                                                                binding.iconView.setOnClickListener(new RegistrationClickListener(this, 2));
                                                            } else {
                                                                ((LinearLayout) binding.buttonContainer).setVisibility(8);
                                                                ((LinearLayout) binding.avatarView).setVisibility(0);
                                                                if (config.getRegistrationDigitalUrl() == null) {
                                                                    ((Button) binding.footerText).setVisibility(8);
                                                                } else {
                                                                    ((Button) binding.footerText).setOnClickListener(new RegistrationClickListener(this, 3));
                                                                }
                                                                // Missing button copy hides the primary button; the
                                                                // setText below still runs.
                                                                if (config.getRegistrationButtonCopy() == null) {
                                                                    ((Button) binding.infoView).setVisibility(8);
                                                                } else {
                                                                    ((Button) binding.infoView).setOnClickListener(new RegistrationClickListener(this, 4));
                                                                }
                                                                binding.primaryText.setText(config.getRegistrationSubject());
                                                                binding.titleView.setText(config.getRegistrationBody());
                                                                ((Button) binding.infoView).setText(config.getRegistrationButtonCopy());
                                                                ((Button) binding.footerText)
                                                                        .setText(config.getRegistrationDigitalButtonCopy());
                                                            }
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
        // Resolves the missing id to its resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        LayoutInflater inflater = super.Q0(bundle);
        return inflater.cloneInContext(new Pi.j(inflater, this));
    }

    @Override
    public final void V0() {
        // Sets N0 directly in this lifecycle callback instead of calling super.
        N0 = true;
    }

    @Override
    public final Object i() {
        // Double-checked lazy creation under componentLock; the field is volatile.
        if (generatedComponentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new Pi.f_2(this);
                }
            }
        }
        return generatedComponentManager.i();
    }

    /**
     * Creates the wrapped context once; later calls keep the first.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.t0();
            componentManager = new Pi.j(context, this);
            hasCachedContext = o6_2.a(super.t0());
        }
    }

    @Override
    public final Context t0() {
        // Returns null when detached, unless a cached context was recorded.
        if (super.t0() == null && !hasCachedContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
