/*
 * Shows the login landing screen. onCreateView inflates the layout, checks that each required
 * child view exists and stores the views in binding. onViewCreated then fetches the app config
 * synchronously and applies its login image, button texts, the primary color and, depending on the
 * loyalty and SMS flags, the visibility of each login option. Each view also gets a
 * LoginNavigationClickListener with its own selector from 0 to 4. onViewCreated re-checks binding
 * before every use and throws if onCreateView has not set it.
 */
package com.torlarel.app.login.v3;

import app.bridge.BaseInjectFragment;

import app.core.AppRoutes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.R;
import com.torlarel.app.model.AppVersion;

import app.ui.binding.SpecialItemBinding;

import storage.AppDataStore;

import kotlin.coroutines.EmptyCoroutineContext;

import app.login.coroutines.FetchAppConfigLambdaKt;
import app.login.coroutines.LoginNavigationClickListener;

import app.util.ViewBinder;

public final class LoginLandingFragment extends BaseInjectFragment {
    public SpecialItemBinding binding;
    public AppDataStore dataSource;

    public LoginLandingFragment() {
        super(19);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Kotlin's parameter check throws NullPointerException naming the parameter if inflater is
        // null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_login_landing, group, false);
        // i holds the ID being checked, so the exception at the end names the first missing view.
        int i = 2131362493;
        ImageView image = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
        if (image != null) {
            i = 2131362731;
            // The frame only has to exist; it is not passed to the binding.
            if ((FrameLayout) ViewBinder.findChildViewById(view, 2131362731) != null) {
                i = 2131362783;
                Button firstButton = (Button) ViewBinder.findChildViewById(view, 2131362783);
                if (firstButton != null) {
                    i = 2131363161;
                    TextView firstText = (TextView) ViewBinder.findChildViewById(view, 2131363161);
                    if (firstText != null) {
                        i = 2131363168;
                        Button secondButton = (Button) ViewBinder.findChildViewById(view, 2131363168);
                        if (secondButton != null) {
                            i = 2131363357;
                            TextView secondText = (TextView) ViewBinder.findChildViewById(view, 2131363357);
                            if (secondText != null) {
                                i = 2131363483;
                                TextView thirdText = (TextView) ViewBinder.findChildViewById(view, 2131363483);
                                if (thirdText != null) {
                                    ScrollView root;
                                    binding = new SpecialItemBinding(root = (ScrollView) view, image, firstButton, firstText, secondButton, secondText, thirdText);
                                    // This check mirrors the Kotlin not-null contract on the root
                                    // that is returned.
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // runBlocking holds onViewCreated until fetchAppConfig completes; a null config makes
        // every login field below null and both flags false.
        AppVersion.AppConfig config = (AppVersion.AppConfig) app.async.RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FetchAppConfigLambdaKt.fetchAppConfig(this, continuation));
        AppVersion.AppConfig.AppLoginData appLoginData;
        if (config != null) {
            appLoginData = config.appLoginData;
        } else {
            appLoginData = null;
        }
        Context context = requireContext();
        // With no login data, Glide receives a null model for the image.
        RequestBuilder request = Glide.with(context)
                .load(appLoginData != null ? appLoginData.getAppLoginImg() : null);
        SpecialItemBinding imageBinding = this.binding;
        // Every read of binding repeats this check, so any use before onCreateView has run throws
        // UninitializedPropertyAccessException.
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into((ImageView) imageBinding.imageView);
        SpecialItemBinding appLoginTextBinding = this.binding;
        if (appLoginTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String appLoginText = appLoginData != null ? appLoginData.getAppLoginButton() : null;
        ((Button) appLoginTextBinding.root).setText(appLoginText);
        SpecialItemBinding clipBinding = this.binding;
        if (clipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) clipBinding.imageView).setClipToOutline(true);
        SpecialItemBinding smsTextBinding = this.binding;
        if (smsTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String smsLoginText = appLoginData != null ? appLoginData.getSmsLoginButton() : null;
        ((TextView) smsTextBinding.badgeImage).setText(smsLoginText);
        SpecialItemBinding smsColorBinding = this.binding;
        if (smsColorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int parseColor = Color.parseColor(AppRoutes.primaryColor);
        ((TextView) smsColorBinding.badgeImage).setTextColor(parseColor);
        SpecialItemBinding smsClickBinding = this.binding;
        if (smsClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text link and the SMS button get separate listeners with selectors 0 and 1.
        LoginNavigationClickListener smsTextListener = new LoginNavigationClickListener(this, 0);
        ((TextView) smsClickBinding.badgeImage).setOnClickListener(smsTextListener);
        SpecialItemBinding smsButtonClickBinding = this.binding;
        if (smsButtonClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoginNavigationClickListener smsButtonListener = new LoginNavigationClickListener(this, 1);
        ((Button) smsButtonClickBinding.cardView).setOnClickListener(smsButtonListener);
        AppVersion.AppConfig.AppLoginType appLoginType;
        Boolean loyaltyAuthentication;
        boolean loyaltyEnabled;
        // The flag is false when the config, the login type or the flag itself is null.
        if (config != null && (appLoginType = config.appLoginType) != null
                && (loyaltyAuthentication = appLoginType.getLoyaltyAuthentication()) != null) {
            loyaltyEnabled = loyaltyAuthentication;
        } else {
            loyaltyEnabled = false;
        }
        AppVersion.AppConfig.AppLoginType smsLoginType;
        Boolean smsVerification;
        boolean smsEnabled;
        if (config != null && (smsLoginType = config.appLoginType) != null
                && (smsVerification = smsLoginType.getSmsVerification()) != null) {
            smsEnabled = smsVerification;
        } else {
            smsEnabled = false;
        }
        // SMS-only login swaps the app login button for the SMS button
        if (!loyaltyEnabled && smsEnabled) {
            SpecialItemBinding hideAppLoginBinding = this.binding;
            if (hideAppLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) hideAppLoginBinding.root).setVisibility(View.INVISIBLE);
            SpecialItemBinding hideSmsTextBinding = this.binding;
            if (hideSmsTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) hideSmsTextBinding.badgeImage).setVisibility(View.GONE);
            SpecialItemBinding showSmsButtonBinding = this.binding;
            if (showSmsButtonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) showSmsButtonBinding.cardView).setVisibility(View.VISIBLE);
            SpecialItemBinding smsButtonTextBinding = this.binding;
            if (smsButtonTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String smsButtonText = appLoginData != null ? appLoginData.getSmsLoginButton() : null;
            ((Button) smsButtonTextBinding.cardView).setText(smsButtonText);
        } else if (loyaltyEnabled && !smsEnabled) {
            SpecialItemBinding hideSmsBinding = this.binding;
            if (hideSmsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) hideSmsBinding.badgeImage).setVisibility(View.GONE);
        }
        // The app login listener is attached in every branch, including the one where that button
        // is invisible.
        SpecialItemBinding appLoginClickBinding = this.binding;
        if (appLoginClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoginNavigationClickListener appLoginListener = new LoginNavigationClickListener(this, 2);
        ((Button) appLoginClickBinding.root).setOnClickListener(appLoginListener);
        SpecialItemBinding titleClickBinding = this.binding;
        if (titleClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoginNavigationClickListener titleListener = new LoginNavigationClickListener(this, 3);
        // The title and subtitle views get listeners with selectors 3 and 4.
        titleClickBinding.titleText.setOnClickListener(titleListener);
        SpecialItemBinding subtitleClickBinding = this.binding;
        if (subtitleClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LoginNavigationClickListener subtitleListener = new LoginNavigationClickListener(this, 4);
        ((TextView) subtitleClickBinding.subtitleText).setOnClickListener(subtitleListener);
    }
}
