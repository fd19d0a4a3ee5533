/*
 * Turns toolbar callbacks and server-sent content descriptions into navigation on one
 * NavigationBaseActivity. Going by the code, onEdit opens store filters, onDelete opens the inbox,
 * onShare asks to delete messages, onSearch opens the share fragment and onClose sends an account
 * deletion request. handleSpecialContent and handleFooter choose a destination from route data
 * first. handleSpecialContent falls back to its special-type string.
 */
package com.torlarel.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.T1_2;
import app.bridge.MultiplexHandler;
import kotlin.jvm.internal.Intrinsics;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.fragment.ShareFragment;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SpecialContentData;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.RouteType;
import app.core.Screen;
import app.core.SessionStore;
import app.core.TransitionType;
import app.navigation.ToolbarListener;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;

import java.util.HashMap;

public final class NavigationActionHandler implements ToolbarListener {
    public final NavigationBaseActivity activity;

    public NavigationActionHandler(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        this.activity.onBackPressed();
    }

    @Override
    public void onEdit() {
        this.activity.openScreen(Screen.STORE_FILTERS);
    }

    @Override
    public void onClose() {
        // The base URL (setting torlarel.baseUrl, as ServiceFactory reads it) without its trailing
        // slash, before the stored route is appended.
        String url = System.getProperty("torlarel.baseUrl", "https://api.store-app.example/v2/").replaceAll("/$", "")
                + SessionStore.prefs.getString("delete_account_route", "");
        NavigationBaseActivity navigationBaseActivity = this.activity;
        Dialog createProgressDialog = DialogHelper.createProgressDialog(navigationBaseActivity);
        // NotificationRegistrar.rtService must be set before onClose runs, or this check throws
        // UninitializedPropertyAccessException.
        TorlarelApi rtService = NotificationRegistrar.rtService;
        if (rtService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        // The request sends an empty map. The result goes to T1_2 kind 11, which is given this
        // handler and the progress dialog so that it can be closed later.
        rtService.deleteAccount(url, new HashMap<>()).enqueue(new T1_2(11, this, createProgressDialog, false));
    }

    @Override
    public void onDelete() {
        this.activity.openScreen(Screen.INBOX);
    }

    @Override
    public void onShare() {
        // MultiplexHandler kind 10 is what runs when the user confirms the delete-messages dialog.
        MultiplexHandler worker = new MultiplexHandler(10, this);
        DialogHelper.showDeleteMessagesDialog(true, this.activity, worker);
    }

    @Override
    public void onSearch() {
        NavigationBaseActivity navigationBaseActivity = this.activity;
        // The share fragment opens as a secondary, slide-up fragment. Its title comes from a
        // string resource and it is given the activity's current discountData.
        navigationBaseActivity.showSecondaryFragment(new ShareFragment(navigationBaseActivity.getResources().getString(2132017819), new ToolbarUpdater(navigationBaseActivity), navigationBaseActivity.discountData, Priority.SECONDARY), "share_fragment", TransitionType.SlideUp);
    }

    public void handleSpecialContent(SpecialContentData specialContentData) {
        // Content with no special type is ignored entirely, even when it carries a route.
        if (specialContentData == null || specialContentData.getSpecialtype() == null) {
            return;
        }
        NavigationBaseActivity navigationBaseActivity = this.activity;
        // The login check runs before any routing. A new user who opens login-required content is
        // sent to login, and this method does not open the content afterwards.
        if (specialContentData.getRequireLogin() && SessionStore.isNewUser()) {
            int defaultIndex = NavigationBaseActivity.DEFAULT_INDEX;
            navigationBaseActivity.openLogin();
            return;
        }
        // An explicit route takes priority over the special type, but only when both the route and
        // the route type are non-null.
        if (specialContentData.getRoute() != null && specialContentData.getRouteType() != null) {
            navigationBaseActivity.routeFeature(new Feature(specialContentData));
            return;
        }
        // Special types are compared ignoring case, and an unrecognised type does nothing.
        if (specialContentData.getSpecialtype().equalsIgnoreCase("website")) {
            navigationBaseActivity.showSecondaryFragment(RTWebViewFragment.newInstance(specialContentData.getUrl(), NavigationBaseActivity.createNavigationListener(navigationBaseActivity), ""), "webview_fragment", TransitionType.SlideUp);
            return;
        }
        if (specialContentData.getSpecialtype().equalsIgnoreCase("external_website")) {
            // The URL goes to whichever app handles ACTION_VIEW. If no app can handle it,
            // startActivity throws ActivityNotFoundException.
            navigationBaseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(specialContentData.getUrl())));
            return;
        }
        if (specialContentData.getSpecialtype().equalsIgnoreCase("loyalty")) {
            // Loyalty opens point rewards only when the features data has a loyalty type; when it
            // is empty, nothing happens.
            if (navigationBaseActivity.featuresData.getLoyaltyType().isEmpty()) {
                return;
            }
            navigationBaseActivity.openScreen(Screen.POINT_REWARD);
        } else if (specialContentData.getSpecialtype().equalsIgnoreCase("support")) {
            navigationBaseActivity.openScreen(Screen.SUPPORT);
        } else if (specialContentData.getSpecialtype().equalsIgnoreCase("page")) {
            // Worked case: pageId 42 with a null or empty title routes to a Feature with id 42,
            // the page route type and an empty title.
            navigationBaseActivity.routeFeature(new Feature(String.valueOf(specialContentData.getPageId()), RouteType.PAGE.getRouteType(), (specialContentData.getPageTitle() == null || specialContentData.getPageTitle().isEmpty()) ? "" : specialContentData.getPageTitle()));
        } else if (specialContentData.getSpecialtype().equalsIgnoreCase("user_loyalty_card")) {
            navigationBaseActivity.openScreen(Screen.USER_LOYALTY_CARD);
        }
    }

    /**
     * footer must be non-null, and a footer with no route type is ignored.
     */
    public void handleFooter(Footer footer) {
        if (footer.getRouteType() != null) {
            NavigationBaseActivity navigationBaseActivity = this.activity;
            // Modal footers open by their route string. Every other route type opens as a
            // secondary-priority Feature built from the whole footer.
            if (footer.getRouteType().equals(RouteType.MODAL.getRouteType())) {
                String route = footer.getRoute();
                int defaultIndex = NavigationBaseActivity.DEFAULT_INDEX;
                navigationBaseActivity.openModal(route);
            } else {
                navigationBaseActivity.openFeature(new Feature(footer), Priority.SECONDARY);
            }
        }
    }
}
