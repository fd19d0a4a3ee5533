/*
 * Share screen with an email icon and an SMS icon. onCreateView checks the three required children
 * and builds the binding. onViewCreated colours the background and picks the texts: an
 * offer-specific message when DiscountData was given, or the configured global share copy when
 * not. Each icon then gets a click listener carrying the subject, text and share URL. shareByEmail
 * sends through any email app found, and shareBySms sends plain text to the default SMS app, or
 * routes to the configured refer-user modal instead.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.BaseInjectFragment;
import app.ui.binding.ThumbnailItemBinding;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.RouteType;
import app.core.ScreenState;
import app.core.SessionStore;
import location.LocationManager;
import app.remote.NotificationRegistrar;
import storage.AppDataStore;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.Feature;

public final class ShareFragment extends BaseInjectFragment {
    /**
     * A non-empty value replaces the title text, but only in the offer branch; the global branch
     * always shows the configured share-dialog text.
     */
    public final String shareMessage;
    /**
     * Null selects the global share texts, and non-null selects the offer-specific ones.
     */
    public final DiscountData discountData;
    public NotificationRegistrar rtService = new NotificationRegistrar();
    public LocationManager locationManager;
    public AppDataStore appDataStore;
    /**
     * May be null, and then onResume leaves the toolbar unchanged.
     */
    public final ToolbarUpdater listener;
    /**
     * PRIMARY puts the toolbar in the default state; any other value, null included, puts it in
     * the pushed state.
     */
    public final Priority shareMode;
    /**
     * Set in onCreateView; onViewCreated throws an uninitialized-property error if it is still
     * null.
     */
    public ThumbnailItemBinding binding;

    public ShareFragment(String shareMessage, ToolbarUpdater toolbarUpdater, DiscountData discountData, Priority priority) {
        super(11);
        this.shareMessage = shareMessage;
        this.listener = toolbarUpdater;
        this.discountData = discountData;
        this.shareMode = priority;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131558532, viewGroup, false);
        // missingId holds the id being looked up, so an absent child is reported by its resource
        // name at the end.
        int missingId = 2131362287;
        ImageView emailIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362287);
        if (emailIcon != null) {
            missingId = 2131362289;
            ImageView smsIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362289);
            if (smsIcon != null) {
                missingId = 2131363429;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363429);
                if (titleText != null) {
                    ConstraintLayout constraintLayout;
                    // The root must be a ConstraintLayout, or the cast throws; it is kept in a
                    // local so it can be returned.
                    this.binding = new ThumbnailItemBinding(constraintLayout = (ConstraintLayout) view, emailIcon, smsIcon, titleText, 3);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenState screenState = this.shareMode == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed;
        ToolbarUpdater toolbarUpdater = this.listener;
        if (toolbarUpdater != null) {
            // The title is set to empty text on every resume.
            toolbarUpdater.updateToolbar(screenState, "");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // AppRoutes.primaryColor must be a string Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
        DiscountData data = this.discountData;
        if (data != null) {
            // Joined as string, space, store name, colon, space, description, "!". For example,
            // store "Main St" and description "20% off" give the string followed by " Main St: 20%
            // off!".
            String shareText = getString(2132017817) + " " + AppRoutes.currentStore.getName() + ": " + data.getDescription() + "!";
            String subject = getString(2132017818);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
            // Read from the feature attributes of the session's app version; both icon listeners
            // get the same URL.
            String shareURL = SessionStore.getAppVersion().getFeaturesData().getAttributes().getShareURL();
            String message = this.shareMessage;
            // A null or empty message keeps the layout's own title text.
            if (message != null && message.length() > 0) {
                ThumbnailItemBinding binding = this.binding;
                if (binding == null) {
                    // The Kotlin helper always throws, so the throw null after it is never
                    // reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.container).setText(message);
            }
            ThumbnailItemBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The last argument is 1 in this offer branch and 0 in the global branch.
            EmailShareClickListener emailListener = new EmailShareClickListener(this, subject, shareText, shareURL, 1);
            ((ImageView) binding.subtitleView).setOnClickListener(emailListener);
            ThumbnailItemBinding binding2 = this.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SmsShareClickListener smsListener = new SmsShareClickListener(this, shareText, shareURL, 1);
            ((ImageView) binding2.iconView).setOnClickListener(smsListener);
        } else {
            // Without an offer, both icons share the global copy as their text, and the title
            // shows the share-dialog text from the same attributes.
            String globalShareCopy = SessionStore.getAppVersion().getFeaturesData().getAttributes().getGlobalShareCopy();
            String subject = getResources().getString(2132017816);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
            String shareURL = SessionStore.getAppVersion().getFeaturesData().getAttributes().getShareURL();
            ThumbnailItemBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String shareDialog = SessionStore.getAppVersion().getFeaturesData().getAttributes().getShareDialog();
            ((TextView) binding.container).setText(shareDialog);
            ThumbnailItemBinding binding2 = this.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EmailShareClickListener emailListener = new EmailShareClickListener(this, subject, globalShareCopy, shareURL, 0);
            ((ImageView) binding2.subtitleView).setOnClickListener(emailListener);
            ThumbnailItemBinding binding3 = this.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SmsShareClickListener smsListener = new SmsShareClickListener(this, globalShareCopy, shareURL, 0);
            ((ImageView) binding3.iconView).setOnClickListener(smsListener);
        }
    }

    public final void shareByEmail(String subject, String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        // Checking resolveActivity first avoids ActivityNotFoundException; when no app handles the
        // type, nothing happens and no message is shown.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public final void shareBySms(String text) {
        // With no refer-user modal configured the text is sent by SMS. Otherwise the modal is
        // routed to instead and text is not used.
        if (SessionStore.getAppConfig().referUserModal == null) {
            try {
                // When this returns null the package stays unset, so any app handling text/plain
                // may receive the intent.
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(requireContext().getApplicationContext());
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                if (defaultSmsPackage != null) {
                    intent.setPackage(defaultSmsPackage);
                }
                // Any exception from starting the activity, such as no app to handle it, is caught
                // below, shown as a toast and logged.
                startActivity(intent);
            }
            catch (Exception exception) {
                Toast.makeText(requireContext().getApplicationContext(), "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
                exception.printStackTrace();
            }
        } else {
            FragmentActivity hostActivity = requireActivity();
            // Only a NavigationBaseActivity host can route the modal; under any other host the
            // call does nothing.
            NavigationBaseActivity baseActivity = hostActivity instanceof NavigationBaseActivity ? (NavigationBaseActivity) hostActivity : null;
            if (baseActivity != null) {
                // The feature pairs the configured modal value with the MODAL route type.
                baseActivity.routeFeature(new Feature(SessionStore.getAppConfig().referUserModal, RouteType.MODAL.getRouteType()));
            }
        }
    }
}
