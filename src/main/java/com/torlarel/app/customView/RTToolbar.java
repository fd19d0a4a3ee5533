/*
 * Custom toolbar view that binds its child views and loads an app configuration once inflated,
 * then lets screens restyle and rewire it. setupToolbar runs setupTitle first, which picks theme
 * colors, whether to show a full-width image and which controls are visible, and then attaches a
 * click handler to each interactive child. The subtitle, alignment, badge and signup-mode setters
 * adjust the same child views afterwards. Two pieces of state are shared: the binding, assigned in
 * onFinishInflate, and appConfig, whose topBarTheme and fullWidthImageUrl drive theming and badge
 * behaviour. Any method that reads the binding before inflation finishes throws
 * UninitializedPropertyAccessException.
 */
package com.torlarel.app.customView;

import app.core.AppRoutes;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.navigation.BaseToolbar;
import app.navigation.ToolbarClickListener;
import app.navigation.ToolbarListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.model.AppVersion;

import app.ui.binding.ToolbarScreenBinding;

import storage.AppDataStore;

import kotlin.coroutines.EmptyCoroutineContext;

public final class RTToolbar extends BaseToolbar {

    public static final int DEFAULT_STYLE = 0;

    /**
     * Null until onFinishInflate binds the inflated children; every accessor below checks it and
     * throws UninitializedPropertyAccessException while it is unset.
     */
    public ToolbarScreenBinding binding;

    /**
     * Loaded in onFinishInflate and left null if that load is interrupted; null behaves as no
     * white theme and no full-width image URL.
     */
    public AppVersion.AppConfig appConfig;

    /**
     * Injected from outside through setDataStoreManager; getDataStoreManager throws until it is
     * assigned.
     */
    public AppDataStore dataStoreManager;

    /**
     * Passes 0 as the third constructor argument to BaseToolbar; the binding is not created here
     * but in onFinishInflate.
     */
    public RTToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * With isSignup false, only subtitleView changes (to INVISIBLE); iconView and titleView keep
     * whatever setupTitle last gave them.
     */
    public final void setSignupMode(boolean isSignup) {
        ToolbarScreenBinding toolbarScreenBinding = null;
        // iconView becomes INVISIBLE so it still takes its space and the layout does not shift,
        // while titleView becomes GONE and frees its space.
        if (isSignup) {
            ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
            if (toolbarScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView ivBack = (ImageView) toolbarScreenBinding2.iconView;
            Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
            ivBack.setVisibility(View.INVISIBLE);
            ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
            if (toolbarScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView btnSkip = (TextView) toolbarScreenBinding3.titleView;
            Intrinsics.checkNotNullExpressionValue(btnSkip, "btnSkip");
            btnSkip.setVisibility(View.GONE);
        }
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarScreenBinding = toolbarScreenBinding4;
        }
        // subtitleView is shown for signup and hidden otherwise, so setSignupMode(false) also
        // undoes a previous setSignupMode(true) for this view.
        TextView textView = (TextView) toolbarScreenBinding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "quitSignup");
        textView.setVisibility(isSignup ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Applies the theme, background image choice and control visibility for a screen; setSubTitle
     * and setTitleAlignment should run after it, because it hides dateView and recentres
     * captionView at the end.
     */
    public final void setupTitle(String title, int clickType, boolean isFullXImage, boolean showSkip) {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding.captionView).setText(title);
        AppVersion.AppConfig appConfig = this.appConfig;
        // A null appConfig gives a null theme, which can never equal "white", so the coloured
        // primary theme is used.
        String str = appConfig != null ? appConfig.topBarTheme : null;
        // The app label is read from the package manager so that a title equal to the app's own
        // name counts like "Menu" and keeps the default look.
        String appName = getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
        // White theme needs all of: topBarTheme exactly "white", a title that is neither "Menu"
        // nor the app label (case-sensitive), and a non-null, non-empty title. For example theme
        // "white" with title "Orders" gives true, while title "Menu" or "" gives false.
        boolean isWhiteTheme = Intrinsics.areEqual(str, "white") && !StringsKt.equals(title, "Menu", false) && !StringsKt.equals(title, appName, false) && title != null && title.length() > 0;
        AppVersion.AppConfig appConfig2 = this.appConfig;
        // Full-width image needs a configured URL, the caller's isFullXImage flag, and a title
        // other than "Menu" or the app label; any one failing gives false. The theme does not
        // matter here.
        boolean showFullWidthImage = ((appConfig2 != null ? appConfig2.fullWidthImageUrl : null) == null || !isFullXImage || StringsKt.equals(title, "Menu", false) || StringsKt.equals(title, appName, false)) ? false : true;
        // In the white theme the bar is white; otherwise AppRoutes.primaryColor is parsed, and
        // Color.parseColor throws IllegalArgumentException if that string is not a colour it
        // understands.
        setBackgroundColor(isWhiteTheme ? getResources().getColor(android.R.color.white) : Color.parseColor(AppRoutes.primaryColor));
        // Foreground colour for icons and text: a resource colour on the white bar, plain white on
        // the primary bar, so content contrasts with the background chosen just above.
        int color = isWhiteTheme ? getResources().getColor(2131099655) : getResources().getColor(android.R.color.white);
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding2.iconView).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding3.badgeView).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding4.menuView).setColorFilter(color);
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding5.closeView).setColorFilter(color);
        ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
        if (toolbarScreenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding6.captionView).setTextColor(color);
        ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
        if (toolbarScreenBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding7.dateView).setTextColor(color);
        ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
        if (toolbarScreenBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding8.subtitleView).setTextColor(color);
        ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
        if (toolbarScreenBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding9.leadingView).setTextColor(color);
        ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
        if (toolbarScreenBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding10.valueView).setBackgroundTintList(ColorStateList.valueOf(color));
        ToolbarScreenBinding toolbarScreenBinding11 = this.binding;
        if (toolbarScreenBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding11.valueView).setTextColor(isWhiteTheme ? getResources().getColor(android.R.color.white) : Color.parseColor(AppRoutes.primaryColor));
        ToolbarScreenBinding toolbarScreenBinding12 = this.binding;
        if (toolbarScreenBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding12.actionView).setTextColor(isWhiteTheme ? getResources().getColor(2131099655) : Color.parseColor(AppRoutes.primaryColor));
        // The image replaces the footer: one of footerLayout and avatarView is shown and the other
        // hidden, and both use INVISIBLE rather than GONE so the bar keeps its height.
        if (showFullWidthImage) {
            ToolbarScreenBinding toolbarScreenBinding13 = this.binding;
            if (toolbarScreenBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            toolbarScreenBinding13.footerLayout.setVisibility(View.INVISIBLE);
            ToolbarScreenBinding toolbarScreenBinding14 = this.binding;
            if (toolbarScreenBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ImageView) toolbarScreenBinding14.avatarView).setVisibility(View.VISIBLE);
            AppVersion.AppConfig appConfig3 = this.appConfig;
            // Glide.with(this) ties the request to this view's lifecycle; the URL was already
            // checked non-null when showFullWidthImage was computed.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(appConfig3 != null ? appConfig3.fullWidthImageUrl : null);
            ToolbarScreenBinding toolbarScreenBinding15 = this.binding;
            if (toolbarScreenBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            requestBuilder.into((ImageView) toolbarScreenBinding15.avatarView);
        } else {
            ToolbarScreenBinding toolbarScreenBinding16 = this.binding;
            if (toolbarScreenBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ImageView) toolbarScreenBinding16.avatarView).setVisibility(View.INVISIBLE);
            ToolbarScreenBinding toolbarScreenBinding17 = this.binding;
            if (toolbarScreenBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            toolbarScreenBinding17.footerLayout.setVisibility(View.VISIBLE);
        }
        // clickType 1 shows the back icon and content area, with the skip text following showSkip;
        // any other value hides all three, for example clickType 0 leaves only the title.
        if (clickType == 1) {
            ToolbarScreenBinding toolbarScreenBinding18 = this.binding;
            if (toolbarScreenBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ImageView) toolbarScreenBinding18.iconView).setVisibility(View.VISIBLE);
            ToolbarScreenBinding toolbarScreenBinding19 = this.binding;
            if (toolbarScreenBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RelativeLayout) toolbarScreenBinding19.contentLayout).setVisibility(View.VISIBLE);
            ToolbarScreenBinding toolbarScreenBinding20 = this.binding;
            if (toolbarScreenBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((TextView) toolbarScreenBinding20.titleView).setVisibility(showSkip ? View.VISIBLE : View.GONE);
        } else {
            ToolbarScreenBinding toolbarScreenBinding21 = this.binding;
            if (toolbarScreenBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((RelativeLayout) toolbarScreenBinding21.contentLayout).setVisibility(View.GONE);
            ToolbarScreenBinding toolbarScreenBinding22 = this.binding;
            if (toolbarScreenBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ImageView) toolbarScreenBinding22.iconView).setVisibility(View.GONE);
            ToolbarScreenBinding toolbarScreenBinding23 = this.binding;
            if (toolbarScreenBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((TextView) toolbarScreenBinding23.titleView).setVisibility(View.GONE);
        }
        // Centring here overrides any earlier setTitleAlignment, so alignment must be set again
        // after each setupTitle call.
        ToolbarScreenBinding toolbarScreenBinding24 = this.binding;
        if (toolbarScreenBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding24.captionView).setGravity(Gravity.CENTER);
        ToolbarScreenBinding toolbarScreenBinding25 = this.binding;
        if (toolbarScreenBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding25.captionView).setText(title);
        // Hidden on every setup, so a subtitle has to be set through setSubTitle afterwards to
        // show up again.
        ToolbarScreenBinding toolbarScreenBinding26 = this.binding;
        if (toolbarScreenBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding26.dateView).setVisibility(View.GONE);
    }

    /**
     * Throws UninitializedPropertyAccessException when setDataStoreManager has not been called
     * yet; otherwise returns the injected store.
     */
    public final AppDataStore getDataStoreManager() {
        AppDataStore appDataStore = this.dataStoreManager;
        if (appDataStore != null) {
            return appDataStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataStoreManager");
        return null;
    }

    /**
     * Setup entry point: styling comes first from setupTitle, then each interactive child gets its
     * own ToolbarClickListener carrying the same listener and a distinct index from 0 to 8.
     */
    public final void setupToolbar(String title, int clickType, ToolbarListener listener, boolean isFullXImage, boolean showSkip) {
        setupTitle(title, clickType, isFullXImage, showSkip);
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        ToolbarScreenBinding toolbarScreenBinding2 = null;
        if (toolbarScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding.iconView).setOnClickListener(new ToolbarClickListener(listener, 0));
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding3.titleView).setOnClickListener(new ToolbarClickListener(listener, 1));
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding4.closeView).setOnClickListener(new ToolbarClickListener(listener, 2));
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding5.badgeView).setOnClickListener(new ToolbarClickListener(listener, 3));
        ToolbarScreenBinding toolbarScreenBinding6 = this.binding;
        if (toolbarScreenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding6.actionView).setOnClickListener(new ToolbarClickListener(listener, 4));
        ToolbarScreenBinding toolbarScreenBinding7 = this.binding;
        if (toolbarScreenBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding7.leadingView).setOnClickListener(new ToolbarClickListener(listener, 5));
        ToolbarScreenBinding toolbarScreenBinding8 = this.binding;
        if (toolbarScreenBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding8.subtitleView).setOnClickListener(new ToolbarClickListener(listener, 6));
        ToolbarScreenBinding toolbarScreenBinding9 = this.binding;
        if (toolbarScreenBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding9.menuView).setOnClickListener(new ToolbarClickListener(listener, 7));
        ToolbarScreenBinding toolbarScreenBinding10 = this.binding;
        if (toolbarScreenBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            toolbarScreenBinding2 = toolbarScreenBinding10;
        }
        ((TextView) toolbarScreenBinding2.valueView).setOnClickListener(new ToolbarClickListener(listener, 8));
    }

    /**
     * Runs after the XML children exist, so it is the earliest point where the binding can be
     * created and the configuration loaded.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Must come before any other method is called; every setter reads this field.
        this.binding = ToolbarScreenBinding.bind(this);
        try {
            // runBlocking suspends the calling thread, normally the UI thread, until loadAppConfig
            // finishes, so the configuration is ready before any setup call that reads it.
            this.appConfig = (AppVersion.AppConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> app.navigation.LegacyToolbarConfigLoaderKt.loadAppConfig(this, continuation));
        } catch (InterruptedException interrupted) {
            // Restores the thread's interrupt flag that runBlocking cleared; appConfig stays null
            // and the toolbar falls back to the non-white, no-image behaviour.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Both valueView and menuView are hidden first, then at most one is shown: the count when
     * count is above zero, the plain menu icon otherwise. Nothing is shown unless isTrunc is true.
     * For example (3, true) shows "3", (0, true) shows only menuView, and (3, false) shows
     * neither.
     */
    public final void setBadgeCount(int count, boolean isTrunc) {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding.valueView).setText(String.valueOf(count));
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding2.valueView).setVisibility(View.INVISIBLE);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding3.menuView).setVisibility(View.INVISIBLE);
        // Negative counts take the same path as zero and show the icon rather than the number.
        if (count > 0) {
            ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
            if (toolbarScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((TextView) toolbarScreenBinding4.valueView).setVisibility(isTrunc ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding5.menuView).setVisibility(isTrunc ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The null check throws for a null argument, so dataStoreManager is only ever assigned a
     * non-null value through this setter.
     */
    public final void setDataStoreManager(AppDataStore appDataStore) {
        Intrinsics.checkNotNullParameter(appDataStore, "<set-?>");
        this.dataStoreManager = appDataStore;
    }

    /**
     * Text is always applied, even null or blank, but the method only ever makes dateView visible
     * and never hides it; after setupTitle has hidden it, a blank subtitle leaves it hidden with
     * empty text.
     */
    public final void setSubTitle(String subtitle) {
        // Trimming means a value such as "  " counts as empty and does not reveal the view.
        if (subtitle != null) {
            String str = subtitle.trim();
            if (str.length() > 0) {
                ToolbarScreenBinding toolbarScreenBinding = this.binding;
                if (toolbarScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                ((TextView) toolbarScreenBinding.dateView).setVisibility(View.VISIBLE);
            }
        }
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding2.dateView).setText(subtitle);
    }

    /**
     * Does nothing at all when a full-width image URL is configured, since that layout hides the
     * footer; with a null appConfig the badge is updated as usual.
     */
    public final void setValueBadge(int count, boolean isTrunc) {
        AppVersion.AppConfig appConfig = this.appConfig;
        if ((appConfig != null ? appConfig.fullWidthImageUrl : null) != null) {
            return;
        }
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding.actionView).setText(String.valueOf(count));
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding2.actionView).setVisibility(View.INVISIBLE);
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((ImageView) toolbarScreenBinding3.badgeView).setVisibility(View.INVISIBLE);
        // Zero or negative counts show the plain badgeView icon, positive counts show the number
        // in actionView, and both stay hidden when isTrunc is false. For example (0, true) shows
        // badgeView and (5, true) shows "5".
        if (count <= 0) {
            ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
            if (toolbarScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ((ImageView) toolbarScreenBinding4.badgeView).setVisibility(isTrunc ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding5.actionView).setVisibility(isTrunc ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * align is a Gravity value applied to both title and subtitle so they line up; setupTitle
     * recentres the title but leaves dateView's gravity as set here.
     */
    public final void setTitleAlignment(int align) {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding.captionView).setGravity(align);
        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        if (toolbarScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((TextView) toolbarScreenBinding2.dateView).setGravity(align);
    }
}
