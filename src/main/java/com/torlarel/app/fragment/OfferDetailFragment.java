/*
 * Offer-detail screen. onCreateView inflates the layout and checks each required child. It builds
 * a DetailBinding2 from the kept children, colours the header by the configured top-bar theme, and
 * fills the offer card, fine print and optional participating-stores block. The add button and
 * address go through OfferDetailClickListener to the DiscountNavigator held in activity. The save
 * result comes back through the activity-scoped OfferClipViewModel, whose clipStatus
 * OfferStatusObserver watches and uses to call updateButtonState. The offer survives recreation as
 * JSON in the saved-state bundle.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.binding.CardBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.DiscountItemBinding2;
import listeners.NoOpClickListener;
import app.core.AppRoutes;
import app.core.ScreenState;
import app.core.SessionStore;
import viewmodel.OfferClipViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.activity.DiscountNavigator;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Objects;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class OfferDetailFragment
        extends PlainFragment {
    /**
     * Must be set before the view is created, because onCreateView reads its discount data and
     * settings with no null checks.
     */
    public DiscountsFeedResponse.FeedItem feedItem;
    /**
     * Receives the store, directory and save requests sent by OfferDetailClickListener, and is
     * passed to the compact offer card when it is bound.
     */
    public DiscountNavigator activity;
    /**
     * May be null, and then onResume leaves the toolbar as it is.
     */
    public ToolbarUpdater listener;
    /**
     * Usable only from onCreateView until onDestroyView. OfferStatusObserver and updateButtonState
     * dereference it, so they must run only in that span.
     */
    public DetailBinding2 binding;

    /**
     * A screen the system recreates (no fields set) gets its offer back from the saved state, and
     * its navigator and toolbar from the activity, as DiscountNavigator.onFeedItemShare sets them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // A null bundle means a fresh screen whose creator set the fields, so they are left
        // untouched.
        super.onCreate(bundle);
        if (bundle != null) {
            // The cast throws ClassCastException if the host is any other activity type.
            NavigationBaseActivity host = (NavigationBaseActivity) requireActivity();
            // Reads back the JSON written by onSaveInstanceState; Gson returns null for a null
            // string, so a missing key leaves feedItem null.
            this.feedItem = new Gson().fromJson(bundle.getString("feedItem"), DiscountsFeedResponse.FeedItem.class);
            this.activity = new DiscountNavigator(host);
            this.listener = NavigationBaseActivity.createNavigationListener(host);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Nulls are written too, so that a field the server sent as null does not come back
        // as its default.
        bundle.putString("feedItem", new GsonBuilder().serializeNulls().create().toJson(this.feedItem));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558519, viewGroup, false);
        // Before each lookup, missingId is set to the id about to be checked. When a child is
        // absent, control falls out of the nested ifs to the end, which reports that id.
        int missingId = 2131361991;
        Button addButton = (Button) ViewBindings.findChildViewById(view, 2131361991);
        if (addButton != null) {
            missingId = 2131362079;
            View discountView = ViewBindings.findChildViewById(view, 2131362079);
            if (discountView != null) {
                // This child is an included layout, so it gets its own DiscountItemBinding2 rather
                // than a plain view reference.
                DiscountItemBinding2 discountBinding = DiscountItemBinding2.bind(discountView);
                missingId = 2131362366;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362366);
                if (animationView != null) {
                    missingId = 2131362531;
                    // This child and several later ones are only checked for presence and are not
                    // kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362531) != null) {
                        missingId = 2131362756;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362756) != null) {
                            missingId = 2131362774;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362774);
                            if (progressBar != null) {
                                missingId = 2131362947;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362947) != null) {
                                    missingId = 2131362985;
                                    View participatingView = ViewBindings.findChildViewById(view, 2131362985);
                                    if (participatingView != null) {
                                        CardBinding participatingBinding = CardBinding.bindMerged(participatingView);
                                        missingId = 2131363223;
                                        View headerView = ViewBindings.findChildViewById(view, 2131363223);
                                        if (headerView != null) {
                                            DetailBinding2 headerBinding = DetailBinding2.bindDetail(headerView);
                                            missingId = 2131363301;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363301) != null) {
                                                missingId = 2131363340;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363340) != null) {
                                                    missingId = 2131363341;
                                                    TextView finePrintView = (TextView) ViewBindings.findChildViewById(view, 2131363341);
                                                    if (finePrintView != null) {
                                                        // Reached only when every required child exists; the
                                                        // root must be a ConstraintLayout, or the cast
                                                        // throws.
                                                        binding = new DetailBinding2((ConstraintLayout) view, addButton,
                                                                discountBinding, animationView, progressBar,
                                                                participatingBinding, headerBinding, finePrintView);
                                                        AppVersion version = SessionStore.getAppVersion();
                                                        // Objects.equals keeps a null topBarTheme from
                                                        // throwing, and any value other than exactly "white"
                                                        // selects the coloured theme.
                                                        boolean whiteTheme = Objects.equals(version.getAppConfig().topBarTheme,
                                                                "white");
                                                        // White theme: white header background, with icons
                                                        // and text in a colour resource. Otherwise the
                                                        // background is the primary colour and icons and
                                                        // text are white.
                                                        int backgroundColor = whiteTheme ? getResources().getColor(android.R.color.white)
                                                                : Color.parseColor(AppRoutes.primaryColor);
                                                        int color;
                                                        if (whiteTheme) {
                                                            color = getResources().getColor(2131099655);
                                                        } else {
                                                            color = getResources().getColor(android.R.color.white);
                                                        }
                                                        // The view model comes from the activity's store,
                                                        // not the fragment's, so any fragment in the same
                                                        // activity that asks for it gets the same instance,
                                                        // and it outlives this view.
                                                        FragmentActivity hostActivity = requireActivity();
                                                        ViewModelStore store = hostActivity.getViewModelStore();
                                                        ViewModelProvider.Factory factory = hostActivity.getDefaultViewModelProviderFactory();
                                                        CreationExtras extras = hostActivity.getDefaultViewModelCreationExtras();
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                                                        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                        KClass modelClass = Reflection.getOrCreateKotlinClass(OfferClipViewModel.class);
                                                        String qualifiedName = modelClass.getQualifiedName();
                                                        // The key below needs a qualified name, which a
                                                        // local or anonymous class lacks.
                                                        if (qualifiedName == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        // The lifecycle library's default key plus the class
                                                        // name yields the same instance a plain
                                                        // provider.get(OfferClipViewModel.class) on this
                                                        // activity would return.
                                                        OfferClipViewModel viewModel = (OfferClipViewModel) provider.get(
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(qualifiedName), OfferClipViewModel.class);
                                                        ((LinearLayout) ((DetailBinding2) binding.bodyView).secondView).setBackgroundColor(backgroundColor);
                                                        ((ImageView) ((DetailBinding2) binding.bodyView).rootView).setColorFilter(color);
                                                        ((TextView) ((DetailBinding2) binding.bodyView).firstView).setTextColor(color);
                                                        ((DetailBinding2) binding.bodyView).titleView.setTextColor(color);
                                                        ((TextView) ((DetailBinding2) binding.bodyView).footerText).setTextColor(color);
                                                        ((ImageView) ((DetailBinding2) binding.bodyView).iconView).setColorFilter(color);
                                                        // The address view's compound drawables get the same
                                                        // tint as its text. AppRoutes.currentStore must be
                                                        // set by now, because its location address is read
                                                        // next with no null check.
                                                        TextViewCompat.setCompoundDrawableTintList((TextView) ((DetailBinding2) binding.bodyView).firstView,
                                                                ColorStateList.valueOf(color));
                                                        ((TextView) ((DetailBinding2) binding.bodyView).bodyView).setTextColor(color);
                                                        ((TextView) ((DetailBinding2) binding.bodyView).firstView)
                                                                .setText(AppRoutes.currentStore.getLocationData().getAddress());
                                                        ((TextView) ((DetailBinding2) binding.bodyView).firstView)
                                                                .setOnClickListener(new OfferDetailClickListener(this, 0));
                                                        // The compact card is bound to the same offer and
                                                        // navigator. Its click listener is then set to a
                                                        // NoOpClickListener, which replaces any listener
                                                        // bind may have attached.
                                                        DiscountItemBinding2 itemBinding = (DiscountItemBinding2) binding.footerText;
                                                        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
                                                        DiscountNavigator activity = this.activity;
                                                        ((DiscountCompactItem) itemBinding.secondaryRoot).bind(feedItem, activity, false);
                                                        DiscountItemBinding2 itemBinding2 = (DiscountItemBinding2) binding.footerText;
                                                        NoOpClickListener noOpClickListener = new NoOpClickListener(1);
                                                        ((DiscountCompactItem) itemBinding2.secondaryRoot).setOnClickListener(noOpClickListener);
                                                        // The helper is applied to this child of the card
                                                        // only on API level 23 and above.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                            V2.PressFeedbackHelper.v(((DiscountCompactItem) ((DiscountItemBinding2) binding.footerText).secondaryRoot)
                                                                    .findViewById(2131362041));
                                                        }
                                                        // feedItem.discountData and its settings must be
                                                        // non-null from here on.
                                                        binding.titleView.setText(this.feedItem.discountData.getFinePrintText());
                                                        // The participating-stores block keeps the layout's
                                                        // default visibility unless the offer's settings
                                                        // enable it; only then are its texts, link colour
                                                        // and click handler set.
                                                        if (this.feedItem.discountData.settings.showParticipating) {
                                                            ((LinearLayout) ((CardBinding) binding.iconView).detailLayout).setVisibility(View.VISIBLE);
                                                            ((TextView) ((CardBinding) binding.iconView).titleView)
                                                                    .setText(this.feedItem.discountData.settings.participatingCopy);
                                                            ((TextView) ((CardBinding) binding.iconView).subtitleView)
                                                                    .setText(version.getAppConfig()
                                                                    .getParticipatingStoresCopy());
                                                            ((TextView) ((CardBinding) binding.iconView).subtitleView)
                                                                    .setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                                            ((TextView) ((CardBinding) binding.iconView).subtitleView)
                                                                    .setOnClickListener(new OfferDetailClickListener(this, 1));
                                                        }
                                                        ((GradientDrawable) ((Button) binding.firstView).getBackground())
                                                                .setColor(Color.parseColor(AppRoutes.primaryColor));
                                                        // The button starts from the offer's stored flags;
                                                        // later changes arrive from the view model through
                                                        // the observer registered below.
                                                        DiscountData.Settings settings = this.feedItem.discountData.settings;
                                                        updateButtonState(settings.interactive_set, settings.interactive_disabled);
                                                        ((Button) binding.firstView).setOnClickListener(new OfferDetailClickListener(this, 2));
                                                        // Observing with the view's lifecycle owner removes
                                                        // the observer when the view is destroyed, before
                                                        // binding is cleared. A recreated view is sent the
                                                        // latest value again when it starts, which can
                                                        // replay the animation.
                                                        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                                                        OfferStatusObserver observer = new OfferStatusObserver(0, this);
                                                        viewModel.clipStatus.observe(owner, observer);
                                                        return (ConstraintLayout) binding.rootView;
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
        // Reached only when a required child is absent; getResourceName turns its id into a
        // readable name for the error.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views, so any use of binding before the next
        // onCreateView throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including on return from another screen, so the toolbar is reset
        // to the pushed state and this title each time.
        ToolbarUpdater toolbarUpdater = this.listener;
        if (toolbarUpdater != null) {
            ScreenState screenState = ScreenState.Pushed;
            toolbarUpdater.updateToolbar(screenState, "Offer Details");
        }
    }

    /**
     * disabled both disables the button and makes it unclickable, and the label depends only on
     * added. For example, added=true with disabled=false gives an enabled button reading "Offer
     * Added".
     */
    public final void updateButtonState(boolean added, boolean disabled) {
        boolean enabled = !disabled;
        ((Button)this.binding.firstView).setEnabled(enabled);
        enabled = !disabled;
        ((Button)this.binding.firstView).setClickable(enabled);
        String string = added ? "Offer Added" : "Add Offer";
        ((Button)this.binding.firstView).setText(string);
    }
}
