/*
 * Hosts the app's main screen: builds a bottom bar from a feature list saved in preferences, turns
 * Feature routes from bar taps, push messages, deep links and fragment callbacks into fragments,
 * web views, dialogs, intents or server calls, and keeps the toolbar in step with the back stack.
 * routeFeature and openFeature choose a handler by route type. openViewFeature and
 * openOrderFeature map a route to a Screen and build its fragment. The show*Fragment methods queue
 * each transaction on fragmentTransactionQueue. menuFeatures, Screen ids rebound in onCreate and
 * static AppRoutes fields are shared by all of these, and server calls throw unless
 * NotificationRegistrar.rtService is set.
 */
package com.torlarel.app.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.measurement.N2_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;
import com.torlarel.app.R;
import com.torlarel.app.customView.BottomNavigationBubbleAbove;
import com.torlarel.app.customView.BottomNavigationViewWithIndicator;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.fragment.FeedbackCategoryFragment;
import com.torlarel.app.fragment.WebViewFragment;
import com.torlarel.app.fragment.InstantiatingFragmentFactory;
import com.torlarel.app.fragment.LoyaltyCardFragment2;
import com.torlarel.app.fragment.LoyaltyTierFragment;
import com.torlarel.app.fragment.MenuFragment;
import com.torlarel.app.fragment.NotificationAlertDialogFragment;
import com.torlarel.app.fragment.RewardsTabsFragment;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.fragment.RouteListener;
import com.torlarel.app.fragment.SectionNavigator;
import com.torlarel.app.fragment.SettingsFragment;
import com.torlarel.app.fragment.ShareFragment;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.DiscountData;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.OfferClipStatus;
import com.torlarel.app.model.Redeem;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SpecialPreviewData;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.navigation.ActionBarController;
import actions.CarWashPackagesCallback;
import backpress.BackPressCallback;
import app.ui.binding.DetailBinding2;
import app.ui.binding.ToolbarScreenBinding;
import app.bottomnav.BottomNavItem;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.runner.EmailCallback;
import callbacks.LoyaltyAccountCallback;
import app.carwash.ActionCallback;
import app.carwash.SubscriptionFragment3;
import app.carwash.ManagePlanFragment;
import app.carwash.SubscriptionFragment;
import app.clicks.ClickHandler2;
import app.clips.ui.HomeFragment;
import app.core.AppRoutes;
import app.core.DialogCallbackListener;
import app.core.DialogHelper;
import app.core.DismissDialogListener;
import app.core.NavRoute;
import app.core.Priority;
import app.core.RouteType;
import app.core.Screen;
import app.core.SessionStore;
import app.core.ShapeType;
import app.core.TransitionType;
import app.contacts.ContactPickerFragment;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core2.TaskCallback;
import app.core2.TypedDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;
import ee.ApmDatabase;
import app.discounts.ui.DiscountFeedFragment;
import app.discounts.ui.DiscountsFeedAdapter;
import app.events.MultiRoleHolder;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.ui2.GameTabsFragment;
import app.ui2.LeaderBoardFragment;
import app.camera.CompositeHandler;
import inbox.InboxFragment;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import keyboard.KeyboardLayoutListener;
import lifecycleevents.BackgroundEventCallback;
import location.LocationManager;
import app.ui3.ThemeConfig;
import tracking.AppTracker;
import loyalty.LoyaltyTierNavigator;
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;
import com.torlarel.app.customView.BottomNavView;
import app.ordering.ui.OrderingFragment;
import app.ordering.ui.OrderingItemFragment;
import permissions.SettingsRedirect;
import receivers.NotificationReceiver;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import androidx.activity.result.ActivityResultLauncher;
import app.task.TaskRunnable;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.data.DatabaseSession;
import startup.InitialAction;
import app.bridge.MultiResultCallback;
import app.bridge.BaseInjectFragment;
import app.bridge.StoreFiltersFragment;
import app.bridge.StoreMapFragment;
import app.core.ScreenState;
import tabs.TabSelectedListener;
import app.diagnostics2.TaskDispatcher;
import kotlin.text.StringsKt;
import app.util.InstabugBridge;
import app.util.ViewBinder;
import androidx.core.view.ViewCompat;
import viewmodel.OfferClipViewModel;

/**
 * Implements the back-stack, bar-item, route, tab and section callbacks itself, so child fragments
 * and both bar types report back to this one activity; ToolbarUpdater, NavigationCallbacks2 and
 * the other helper objects are each constructed with this activity, mostly one fresh object per
 * fragment.
 */
public class NavigationBaseActivity extends InjectedComponentActivity
        implements FragmentManager.OnBackStackChangedListener, OnItemSelectedListener, RouteListener, TabSelectedListener, SectionNavigator {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Listens for local broadcasts with action "notif_data"; it is built near the end of onCreate,
     * registered in onStart and unregistered in onStop, so it only receives while the activity is
     * started.
     */
    public NotificationReceiver notificationReceiver;
    /**
     * Found in onCreate; onBackStackChanged reads its binding on every stack change and throws if
     * that binding is still unset.
     */
    public RTToolbar toolbar;
    /**
     * Set by the car wash case of openViewFeature from the JSON cached under "json_carwash_id",
     * then handed to whichever subscription fragment that case builds.
     */
    public SubscriptionData subscriptionData;
    public DiscountData discountData;
    public FeaturesData featuresData;
    /**
     * Obtained in onCreate; setDiscountState posts an OfferClipStatus to its clipStatus LiveData,
     * and postValue lets that happen from a network callback thread as well as from the main
     * thread.
     */
    public OfferClipViewModel clipStatusViewModel;
    /**
     * The Material-style bar chosen in onCreate for shapes 1, 2, 4 and 5 of the shape table; when
     * the fluid bar (shape 3) is used this stays null, and that null sends the menu building in
     * onCreate down the fluid-bar path.
     */
    public BottomNavView bottomNavigationView;
    /**
     * Set only for bar shape 3; selectBottomNavItem checks this field first, so while it is
     * non-null the Material bar is never consulted there.
     */
    public FluidBottomNavigation fluidBottomNavigation;
    /**
     * Lifecycle observer added in onCreate; every fragment change made here, and the startup
     * InitialAction, is passed to its runWhenStarted instead of being committed directly. The only
     * exception is the very first discount feed in openFeature, which is committed straight away.
     */
    public DeferredActionLifecycleObserver fragmentTransactionQueue;
    /**
     * Supplies latitude and longitude to scanner, modal, redeem, notification-log and car wash
     * requests; updates start in onStart, stop in onStop and start again once location permission
     * is granted. It must be non-null by onStart, which calls startUpdates on it.
     */
    public LocationManager locationManager;
    /**
     * Only dereferenced through getClass() before each request, which throws NullPointerException
     * when this field is null; the request itself always goes to the static
     * NotificationRegistrar.rtService.
     */
    public NotificationRegistrar rtServiceProvider;
    /**
     * Item id of the last bar item opened through onNavigationItemSelected or onTabSelected;
     * onNavigationItemSelected compares against it to ignore a second tap on the same item.
     */
    public int selectedMenuItemId;
    /**
     * Maps each bar item id (an Integer: a feature's uniqueSortId, or a Screen id rebound to it)
     * to the Feature that item opens. Filled while onCreate builds the bar, then read on every bar
     * tap and by routeFeature to find whether a PAGE route already has a tab. A later feature with
     * the same id replaces the earlier entry.
     */
    public final HashMap menuFeatures = new HashMap<>();
    /**
     * Initialised from the header data's message count in onCreate and passed to InboxFragment as
     * its selectedFilter when the inbox opens.
     */
    public int unreadMessageCount = 0;
    /**
     * Launches the system's location-settings resolution for handleSystemRoute; AndroidX requires
     * result launchers to be registered before the activity is started, which is why the
     * constructor does it, and results go to a MultiResultCallback holding this activity.
     */
    public final ActivityResultLauncher locationSettingsLauncher;
    /**
     * Position of the next preview showSpecialPreview will show; it only advances when the list
     * has more than one entry, and it wraps to 0 once it runs past the end.
     */
    public int specialPreviewIndex;
    /**
     * Previews already shown this session; a preview with sessionFilter set is skipped when its
     * id, compared ignoring case, matches one in this list.
     */
    public final ArrayList shownSpecialPreviews;
    /**
     * Default-network callback registered in onCreate on API 24 and above and unregistered and
     * cleared in onDestroy; it stays null on older versions, so onDestroy skips it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Keyboard layout listener and the view it is attached to, both set on every onResume and
     * removed in onPause; keyboardContentView is nulled there, so a pause with no listener
     * attached removes nothing.
     */
    private KeyboardLayoutListener keyboardLayoutListener;
    private View keyboardContentView;

    public NavigationBaseActivity() {
        super(0);
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        locationSettingsLauncher = (ActivityResultLauncher) registerForActivityResult(contract, new MultiResultCallback(2, this));
        specialPreviewIndex = 0;
        shownSpecialPreviews = new ArrayList<>();
    }

    /**
     * Each call returns a new ToolbarUpdater for the given activity, the same kind of object the
     * fragments here get from new ToolbarUpdater(this).
     */
    public static ToolbarUpdater createNavigationListener(NavigationBaseActivity activity) {
        return new ToolbarUpdater(activity);
    }

    /**
     * Records a "preview_special" action for the given preview id with platform "Android"; the
     * reply is handled by BackgroundEventCallback and the call throws if rtService is unset.
     */
    public static void sendSpecialPreview(NavigationBaseActivity activity, String id) {
        activity.rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.saveAction("preview_special", "Android", id, "preview_special").enqueue(new BackgroundEventCallback(1));
    }

    /**
     * Pops one back-stack entry, or two when a "discount_comment_fragment" is present, then looks
     * for the discount feed in the top holder first and in main content second. In that feed it
     * sets discountData.redeemed on the first item whose id matches ignoring case, then calls
     * notifyItemChanged with the loop's final position.
     */
    public static void markDiscountRedeemed(NavigationBaseActivity activity, String id) {
        String.valueOf(activity.getSupportFragmentManager().getBackStackEntryCount() - 1);
        int i1 = 0;
        Object[] objArr = new Object[0];
        AppTracker.instance.getClass();
        com.bumptech.glide.load.data.l_2.m(objArr);
        // Example: with a comment fragment present popCount is 2 and two entries are popped;
        // popBackStackImmediate applies each pop before returning, so the fragment lookups below
        // already see the stack after popping.
        int popCount = activity.getSupportFragmentManager().findFragmentByTag("discount_comment_fragment") == null ? 1 : 2;
        for (; i1 < popCount; i1++) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        String primaryTag = activity.getPrimaryFragment().getTag();
        DiscountFeedFragment feedFragment;
        if (activity.getSecondaryFragment() != null
                && "discount_main_fragment".equals(activity.getSecondaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) activity.getSecondaryFragment();
        } else if ("discount_main_fragment".equals(primaryTag)) {
            feedFragment = (DiscountFeedFragment) activity.getPrimaryFragment();
        } else {
            feedFragment = null;
        }
        // Nothing is updated when no feed is found or id is null; a feed whose adapter is still
        // unset throws instead.
        if (feedFragment != null && id != null) {
            DiscountsFeedAdapter adapter = feedFragment.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // position starts at -1 and is incremented before each check, so on a match it holds
            // that item's index; example: items [A, B, C] with B matching leaves position at 1.
            int position = -1;
            for (DiscountsFeedResponse.FeedItem item : (List<DiscountsFeedResponse.FeedItem>) adapter.getCurrentList()) {
                position++;
                // Only items that carry discountData can match, and the id test ignores case, so
                // "abc" matches "ABC".
                if (item.discountData != null && StringsKt.equals(item.id, id, true)) {
                    item.discountData.redeemed = true;
                    break;
                }
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Saves the favourite flag z for the item's id on the server; FavoriteCallback receives the
     * activity, the item and the flag to handle the reply.
     */
    public static void setDiscountFavorite(NavigationBaseActivity activityReference, DiscountsFeedResponse.FeedItem feedItem,
            boolean z) {
        activityReference.rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.saveDiscountCompact(feedItem.id, z).enqueue(new FavoriteCallback(activityReference, feedItem, z));
    }

    /**
     * Shows at most one preview per call and advances specialPreviewIndex. Example with three
     * previews: successive calls show items 0, 1 and 2; the fourth finds size 3 not above index 3,
     * resets the index to 0 and shows nothing; the next starts again at item 0. With a single
     * preview the index never moves, so that preview is offered on every call. Content type
     * "simple" (any case) uses the detail dialog; any other or missing type uses the promo dialog.
     */
    public static void showSpecialPreview(NavigationBaseActivity activity, List list) {
        int size = list.size();
        int i = activity.specialPreviewIndex;
        if (size > i) {
            SpecialPreviewData specialPreviewData = (SpecialPreviewData) list.get(i);
            if (list.size() > 1) {
                activity.specialPreviewIndex++;
            }
            if (specialPreviewData.getContentType() == null
                    || !specialPreviewData.getContentType().equalsIgnoreCase("simple")) {
                if (specialPreviewData.sessionFilter) {
                    // A session-filtered preview is shown only once per session
                    Iterator it = activity.shownSpecialPreviews.iterator();
                    while (it.hasNext()) {
                        if (specialPreviewData.getId().equalsIgnoreCase(((SpecialPreviewData) it.next()).getId())) {
                            return;
                        }
                    }
                }
                // Built once and handed to both button listeners of the promo dialog.
                ApmDatabase a_ = new ApmDatabase(activity, specialPreviewData, list, 23, false);
                Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_Alert);
                View inflate_ = LayoutInflater.from(activity).inflate(R.layout.promo_view, null, false);
                ConstraintLayout c_ = (ConstraintLayout) inflate_;
                // Each required view is looked up in turn, with missingId set to the id about to
                // be checked; if a lookup fails, control drops to the throw below, which names
                // that id. Example: accept found but exit missing leaves missingId at R.id.exit.
                int missingId = R.id.accept;
                Button b = (Button) ViewBinder.findChildViewById(inflate_, R.id.accept);
                if (b != null) {
                    missingId = R.id.exit;
                    Button button = (Button) ViewBinder.findChildViewById(inflate_, R.id.exit);
                    if (button != null) {
                        missingId = R.id.image_banner;
                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate_, R.id.image_banner);
                        if (imageView != null) {
                            missingId = R.id.parent_build_container;
                            if ((LinearLayout) ViewBinder.findChildViewById(inflate_, R.id.parent_build_container) != null) {
                                // The dialog is shown before the image and button texts are filled
                                // in, so the setters below change views already on screen.
                                dialog.setContentView(c_);
                                dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
                                dialog.show();
                                specialPreviewData.getImageUrl();
                                Object[] objArr = new Object[0];
                                AppTracker.instance.getClass();
                                com.bumptech.glide.load.data.l_2.m(objArr);
                                imageView.setClipToOutline(true);
                                com.bumptech.glide.Glide.with(activity).load(specialPreviewData.getImageUrl())
                                        .into(imageView);
                                ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                                // The dismiss label is replaced only by a non-empty text;
                                // otherwise the layout's own label stays.
                                if (specialPreviewData.getDismissBottom() != null
                                        && !specialPreviewData.getDismissBottom().isEmpty()) {
                                    b.setText(specialPreviewData.getDismissBottom());
                                }
                                // Without an action label the action button is hidden, leaving
                                // only the dismiss button.
                                if (specialPreviewData.getActionButton() != null) {
                                    button.setText(specialPreviewData.getActionButton());
                                } else {
                                    button.setVisibility(View.GONE);
                                }
                                button.setOnClickListener(new DialogCallbackListener(dialog, a_));
                                b.setOnClickListener(new DialogCallbackListener(a_, dialog));
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four required views is absent from promo_view; the
                // message gives the resource name of the first absent id.
                String resourceName = inflate_.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Simple previews: a detail dialog showing the preview's background color, image,
            // subject and body, with one action button whose click goes to ClickHandler2 with the
            // holder built here.
            MultiRoleHolder b_ = new MultiRoleHolder(12, activity, specialPreviewData, false);
            Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_Update);
            DetailBinding2 f_ = DetailBinding2.inflateDetail(LayoutInflater.from(activity));
            dialog.setContentView((ConstraintLayout) f_.rootView);
            // After show, the body's background takes the preview's own color rather than the app
            // color, so getBackgroundColor must be a string Color.parseColor accepts.
            dialog.show();
            ((GradientDrawable) ((RelativeLayout) f_.bodyView).getBackground())
                    .setColor(Color.parseColor(specialPreviewData.getBackgroundColor()));
            com.bumptech.glide.Glide.with(activity).load(specialPreviewData.getImageUrl()).into((ImageView) f_.iconView);
            Button firstButton = (Button) f_.firstView;
            ((GradientDrawable) firstButton.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
            ((TextView) f_.footerText).setText(specialPreviewData.getSubject());
            f_.titleView.setText(specialPreviewData.getBody());
            // Without an action label this button keeps the layout's text and stays visible,
            // unlike the promo dialog, which hides its action button.
            if (specialPreviewData.getActionButton() != null) {
                firstButton.setText(specialPreviewData.getActionButton());
            }
            firstButton.setOnClickListener(new ClickHandler2(dialog, 6, b_));
        } else {
            activity.specialPreviewIndex = 0;
        }
    }

    /**
     * Applies a new interactive state z to a feed item, redraws it in the discount feed and
     * publishes the clip status. The flag i is 1 when the feed is the front screen: in the top
     * holder, or in main content with the top holder empty. The feed redraws with animation only
     * when bool is true and i is 1; when bool is true but i is 0, the item's animation URL goes
     * into the status instead.
     */
    public static void setDiscountState(NavigationBaseActivity this$0, boolean z, DiscountsFeedResponse.FeedItem feedItem,
            Boolean bool) {
        feedItem.discountData.settings.interactive_set = z;
        Fragment primaryFragment = this$0.getPrimaryFragment();
        Fragment secondaryFragment = this$0.getSecondaryFragment();
        int i;
        if ("discount_main_fragment".equals(primaryFragment.getTag()) && secondaryFragment == null
                || secondaryFragment != null && "discount_main_fragment".equals(secondaryFragment.getTag())) {
            i = 1;
        } else {
            i = 0;
        }
        // Example: feed in main content while another screen fills the top holder gives i = 0; the
        // feed is still updated, without animation, and with bool true the status carries
        // animation.url.
        if (secondaryFragment != null && "discount_main_fragment".equals(secondaryFragment.getTag())) {
            ((DiscountFeedFragment) secondaryFragment).updateFeedItem(feedItem, bool && i != 0);
        } else if ("discount_main_fragment".equals(primaryFragment.getTag())) {
            ((DiscountFeedFragment) primaryFragment).updateFeedItem(feedItem, bool && i != 0);
        }
        DiscountsFeedResponse.Animation animation;
        String str;
        if (bool && i == 0 && (animation = feedItem.discountData.animation) != null) {
            str = animation.url;
        } else {
            str = null;
        }
        // The status combines the new state, the item's interactive_disabled setting and the URL
        // chosen above, which is null unless bool is true, the feed is not in front and the item
        // has an animation.
        OfferClipStatus status = new OfferClipStatus(z, feedItem.discountData.settings.interactive_disabled, str);
        this$0.clipStatusViewModel.clipStatus.postValue(status);
    }

    /**
     * Sets enter, exit, pop-enter and pop-exit animations for a transaction by transition type.
     * SlideBack mirrors SlideIn. SlideUp_Hold passes 0 for exit and pop-enter, so the screen
     * underneath does not animate; None and any other type leave the transaction's animations
     * unset.
     */
    public static void applyTransition(FragmentTransaction record, TransitionType type) {
        switch (type) {
            case SlideIn:
                record.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case SlideUp:
                record.setCustomAnimations(R.anim.slide_up_out, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom);
                break;
            case SlideUp_Hold:
                record.setCustomAnimations(R.anim.slide_up_out, 0, 0, R.anim.slide_out_bottom);
                break;
            case SlideBack:
                record.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right, R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            default:
                break;
        }
    }

    /**
     * Selects the bar item with id i and pops the back stack down to its bottom entry; returns
     * false, changing nothing, when no item has that id. The fluid bar is searched by list
     * position and selected by index; the Material bar is checked through its menu, and its
     * setSelectedItemId also calls the item-selected listener, here onNavigationItemSelected,
     * which opens the feature. Example: four entries on the stack give popCount 3, leaving one.
     */
    public final boolean selectBottomNavItem(int i) {
        FluidBottomNavigation fluidBottomNavigation2 = fluidBottomNavigation;
        if (fluidBottomNavigation2 != null) {
            List<BottomNavItem> items = fluidBottomNavigation2.getItems();
            int index = -1;
            int i3 = 0;
            while (true) {
                // The loop leaves i3 at the matching position, or sets it to index (-1) once the
                // list runs out; an empty item list gives -1 at once.
                if (i3 >= items.size()) {
                    i3 = index;
                    break;
                } else if (items.get(i3).itemId == i) {
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 == index) {
                return false;
            }
            fluidBottomNavigation.selectTab(i3);
            // With an empty stack popCount is -1 and the loop body does not run.
            int popCount = getSupportFragmentManager().getBackStackEntryCount() - 1;
            for (int i4 = 0; i4 < popCount; i4++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            return true;
        } else if (bottomNavigationView.getMenu().findItem(i) == null) {
            return false;
        } else {
            bottomNavigationView.setSelectedItemId(i);
            int popCount = getSupportFragmentManager().getBackStackEntryCount() - 1;
            for (int i5 = 0; i5 < popCount; i5++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            return true;
        }
    }

    /**
     * Acts on whatever the current intent carries. A push message is logged first; without a
     * notification id it follows the app's default push routing, and with one it follows fcm_route
     * only when fcm_route_type is present. Otherwise a fresh sign-up that asked for rewards opens
     * the point reward screen when loyalty is configured and signup enabled but the user is not
     * yet loyalty-logged. Deep links and the account-recovered notice are checked afterwards, so
     * one intent can trigger several of these.
     */
    public final void handleIntent() {
        AppVersion appVersion = SessionStore.getAppVersion();
        AppVersion.AppConfig appConfig = appVersion.getAppConfig();
        if (getIntent().getStringExtra("fcm_message") != null) {
            logNotification(getIntent().getStringExtra("fcm_user_app_notification_id"),
                    getIntent().getStringExtra("fcm_message"), false);
            if (getIntent().getStringExtra("fcm_user_app_notification_id") == null) {
                // Example: a push with fcm_message but no fcm_user_app_notification_id is logged
                // with a null id, so logNotification sends the message text, and is then routed by
                // getDefaultRouting().
                routeFeature(new Feature(appVersion.getPushNotifications().getDefaultRouting()));
            } else if (getIntent().getStringExtra("fcm_route_type") != null) {
                routeFeature(new Feature(getIntent().getStringExtra("fcm_route"), getIntent().getStringExtra("fcm_route_type")));
            }
        } else if (getIntent() != null && getIntent().getBooleanExtra("user_signed_up", false)
                && getIntent().getBooleanExtra("show_rewards_sign_up", false) && !SessionStore.isNewUser()
                && !featuresData.getLoyaltyType().isEmpty() && !SessionStore.isLoyaltyLogged()
                && appConfig.getIntro().getLoyaltySignupEnabled()) {
            openScreen(Screen.POINT_REWARD);
        }
        if (getIntent() != null) {
            Uri data = getIntent().getData();
            // Only links whose scheme equals the configured urlScheme are handled, and only for
            // hosts "page" and "view"; each is posted to a Handler so it runs after the current
            // call returns, for instance after onCreate has finished building the bar. The last
            // constructor argument tells DeepLinkFeatureRunnable which host it got.
            if (data != null && Objects.equals(data.getScheme(), appConfig.urlScheme)) {
                if (Objects.equals(data.getHost(), "page")) {
                    new Handler().post(new DeepLinkFeatureRunnable(this, data, 0));
                } else if (Objects.equals(data.getHost(), "view")) {
                    new Handler().post(new DeepLinkFeatureRunnable(this, data, 1));
                }
            }
        }
        // The recovered-account dialog appears on every handleIntent call, including from
        // onNewIntent, for as long as the stored auth data reports the account as recovered.
        AppVersion.AppConfig.AppLoginData appLoginData = SessionStore.getAppConfig().appLoginData;
        if (SessionStore.getAuthData().getAccountRecovered()) {
            DialogHelper.showStyledDialog(this, R.drawable.ic_notif, appLoginData.getAccountRecoveredSubject(),
                    appLoginData.getAccountRecoveredDescription(), appLoginData.getAccountRecoveredButton(), null, null);
        }
    }

    /**
     * Never returns null: with main_content empty it returns a new detached Fragment whose tag is
     * null and whose isAdded is false, so tag comparisons elsewhere simply fail instead of
     * throwing.
     */
    public final Fragment getPrimaryFragment() {
        Fragment a_ = getSupportFragmentManager().findFragmentById(R.id.main_content);
        return a_ == null ? new Fragment() : a_;
    }

    /**
     * Fragment in the top holder, or null when it is empty; the feed lookups in this class check
     * here before checking main content.
     */
    public final Fragment getSecondaryFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.top_fragment_holder);
    }

    /**
     * Routes a feature by its route type string; a missing or unknown type does nothing. Unlike
     * openFeature, PAGE and VIEW routes first try to select a matching bar tab, anything opened
     * here as a fragment goes in as SECONDARY, and no case redeems an offer.
     */
    public final void routeFeature(Feature feature) {
        if (feature.getRouteType() == null) {
            return;
        }
        RouteType routeType = RouteType.Companion.fromRouteType(feature.getRouteType());
        if (routeType == null) {
            return;
        }
        switch (routeType) {
            case PAGE: {
                // Linear search over menuFeatures for an entry with the same route; HashMap order
                // is unspecified, so if two bar items share a route either may be chosen. No match
                // leaves -1, which normally fits no bar item, so the page then opens as a
                // secondary screen.
                Iterator it = menuFeatures.entrySet().iterator();
                int selectionId;
                while (true) {
                    if (!it.hasNext()) {
                        selectionId = -1;
                        break;
                    }
                    Feature value = (Feature) ((Map.Entry) it.next()).getValue();
                    if (value.getRoute().equals(feature.getRoute())) {
                        selectionId = value.getUniqueSortId();
                        break;
                    }
                }
                if (!selectBottomNavItem(selectionId)) {
                    openFeature(feature, Priority.SECONDARY);
                }
                break;
            }
            case WEBSITE: {
                // show_top_bar defaults to true; absent additional data, an absent key or a
                // non-boolean value all throw inside the try and leave the default. Example:
                // {"show_top_bar": false} hides the web view's top bar.
                boolean showTopBar = true;
                try {
                    JsonElement routeAdditionalData = feature.getRouteAdditionalData();
                    Objects.requireNonNull(routeAdditionalData);
                    showTopBar = routeAdditionalData.getAsJsonObject().get("show_top_bar").getAsBoolean();
                } catch (Exception ignored) {
                }
                showSecondaryFragment(RTWebViewFragment.newInstanceWithType(feature.getRoute(), new ToolbarUpdater(this),
                        feature.getTitle(), Priority.SECONDARY, showTopBar), "webview_fragment", TransitionType.SlideUp);
                break;
            }
            case GAME_WEBSITE: {
                // Game pages always open as SECONDARY here; the additional data, when present and
                // not JSON null, reaches WebViewFragment as a JSON string under
                // route_additional_data, and getAsJsonObject throws if that data is an array or a
                // primitive.
                Bundle bundle = new Bundle();
                bundle.putString("SCREEN_TYPE", Priority.SECONDARY.toString());
                bundle.putString("url", feature.getRoute());
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                Fragment fragmentToReplaceWith = new WebViewFragment();
                fragmentToReplaceWith.setArguments(bundle);
                showSecondaryFragment(fragmentToReplaceWith, "webview_fragment", TransitionType.SlideUp);
                break;
            }
            case WEBSITE_EXTERNAL: {
                // Hands the URL to whatever app handles ACTION_VIEW, leaving this activity in
                // place underneath.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(feature.getRoute()));
                startActivity(intent);
                break;
            }
            case MODAL:
                openModal(feature.getRoute());
                break;
            case SCANNER:
                openScanner(feature.getRoute());
                break;
            case BACK:
                // popBackStack is asynchronous, so the pop takes effect after this call returns
                // and onBackStackChanged then updates the toolbar.
                getSupportFragmentManager().popBackStack();
                break;
            case APP_RESET:
                // APP_RESET clears all of SessionStore before restarting at SplashActivity;
                // APP_RESTART below restarts without clearing.
                SessionStore.clearAll();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case APP_RESTART:
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case SYSTEM:
                handleSystemRoute(feature);
                break;
            case PHONE:
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", feature.getRoute(), null)));
                break;
            case ORDERING: {
                // Order routes open only when their lower-cased route names a known Screen, since
                // openOrderFeature switches on that Screen.
                Screen orderScreen = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                Object[] objArr = new Object[0];
                AppTracker.instance.getClass();
                com.bumptech.glide.load.data.l_2.m(objArr);
                if (orderScreen != null) {
                    openOrderFeature(feature, Priority.SECONDARY);
                }
                break;
            }
            case API_TRIGGER:
                callApiTrigger(feature);
                break;
            // Only VIEW is acted on here: its screen must be known, and a screen that is already a
            // bar tab is just selected; every other route type reaching this default has no
            // effect.
            default: {
                feature.getRoute();
                Object[] objArr = new Object[0];
                AppTracker.instance.getClass();
                com.bumptech.glide.load.data.l_2.m(objArr);
                if (routeType == RouteType.VIEW) {
                    Screen screen = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
                    if (screen != null && !selectBottomNavItem(screen.getId())) {
                        openViewFeature(feature, Priority.SECONDARY);
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens a feature at the given priority, PRIMARY from bar taps and SECONDARY from
     * routeFeature's PAGE case. Case numbers come from the SwitchMaps table for RouteType, not
     * from enum ordinals. The bodies mirror routeFeature's handlers, except that here the priority
     * chooses primary or secondary placement, case 1 builds a discount feed, and case 15 redeems
     * the offer named by the route.
     */
    public final void openFeature(Feature feature, Priority priority) {
        if (feature.getRouteType() == null) {
            return;
        }
        boolean showTopBar = true;
        switch (SwitchMaps.$SwitchMap$common$RouteType[RouteType.Companion.fromRouteType(feature.getRouteType()).ordinal()]) {
            case 1: {
                DiscountFeedFragment fragmentToReplaceWith = new DiscountFeedFragment(new DiscountNavigator(this),
                        new ToolbarUpdater(this), new NavigationActionHandler(this), feature, priority);
                // The very first screen skips the queue: with an empty back stack the feed is
                // added and committed directly as the bottom entry, tagged
                // "discount_main_fragment". onBackStackChanged treats a single entry holding this
                // feed as the root and finishes the activity when the count reaches 0.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction record = supportFragmentManager.beginTransaction();
                    record.add(R.id.main_content, fragmentToReplaceWith, "discount_main_fragment");
                    record.addToBackStack("discount_main_fragment");
                    record.commit();
                    break;
                }
                // Later feeds go through the queue: PRIMARY with no animation, SECONDARY sliding
                // in.
                if (priority == Priority.PRIMARY) {
                    showPrimaryFragment(fragmentToReplaceWith, "discount_main_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(fragmentToReplaceWith, "discount_main_fragment", TransitionType.SlideIn);
                break;
            }
            case 2: {
                Screen screen = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                Object[] objArr = new Object[0];
                AppTracker.instance.getClass();
                com.bumptech.glide.load.data.l_2.m(objArr);
                if (screen != null) {
                    openViewFeature(feature, priority);
                }
                break;
            }
            case 3:
                try {
                    JsonElement routeAdditionalData = feature.getRouteAdditionalData();
                    Objects.requireNonNull(routeAdditionalData);
                    showTopBar = routeAdditionalData.getAsJsonObject().get("show_top_bar").getAsBoolean();
                } catch (Exception ignored) {
                }
                // Only the PRIMARY path passes showTopBar and the priority; the SECONDARY path
                // builds the fragment with newInstance from the URL, listener and title alone.
                if (priority == Priority.PRIMARY) {
                    showPrimaryFragment(RTWebViewFragment.newInstanceWithType(feature.getRoute(), new ToolbarUpdater(this),
                            feature.getTitle(), priority, showTopBar), "webview_fragment", TransitionType.SlideUp);
                    break;
                }
                showSecondaryFragment(RTWebViewFragment.newInstance(feature.getRoute(), new ToolbarUpdater(this), feature.getTitle()),
                        "webview_fragment", TransitionType.SlideUp);
                break;
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("SCREEN_TYPE", Priority.SECONDARY.toString());
                bundle.putString("url", feature.getRoute());
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                Fragment gameFragment = new WebViewFragment();
                gameFragment.setArguments(bundle);
                if (priority == Priority.PRIMARY) {
                    showPrimaryFragment(gameFragment, "webview_fragment", TransitionType.SlideUp);
                    break;
                }
                showSecondaryFragment(gameFragment, "webview_fragment", TransitionType.SlideUp);
                break;
            }
            case 5: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(feature.getRoute()));
                startActivity(intent);
                break;
            }
            case 6:
                openModal(feature.getRoute());
                break;
            case 7:
                openScanner(feature.getRoute());
                break;
            case 8:
                getSupportFragmentManager().popBackStack();
                break;
            case 9:
                SessionStore.clearAll();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case 10:
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case 11:
                handleSystemRoute(feature);
                break;
            case 12:
                startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", feature.getRoute(), null)));
                break;
            case 13: {
                Screen orderScreen = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
                feature.getRoute();
                Object[] objArr = new Object[0];
                AppTracker.instance.getClass();
                com.bumptech.glide.load.data.l_2.m(objArr);
                if (orderScreen != null) {
                    openOrderFeature(feature, priority);
                }
                break;
            }
            case 14:
                callApiTrigger(feature);
                break;
            case 15:
                // With no feed item, redeemOffer always takes its server path: the route is
                // treated as the discount id and fetched at the current location.
                redeemOffer(feature.getRoute(), null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an ordering fragment for a route mapping to ORDER_BASKET, ORDER_RECEIPT or ORDER_ITEM
     * and shows it by priority; other screens do nothing. The route must map to a Screen, because
     * switching on a null Screen throws.
     */
    public final void openOrderFeature(Feature feature, Priority a_) {
        ToolbarUpdater toolbarUpdater = new ToolbarUpdater(this);
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_TYPE", a_.toString());
        Screen y_ = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
        switch (y_) {
            // Basket and receipt share OrderingFragment and the ORDER_BASKET tag; only the
            // isReceipt flag tells them apart, so a lookup by that tag finds either one.
            case ORDER_BASKET:
            case ORDER_RECEIPT:
                Fragment basketFragment = new OrderingFragment(toolbarUpdater);
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                bundle.putBoolean("isReceipt", y_ == Screen.ORDER_RECEIPT);
                bundle.putString("SCREEN_TYPE", a_.toString());
                basketFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(basketFragment, Screen.ORDER_BASKET.toString(), TransitionType.None);
                    return;
                } else {
                    showSecondaryFragment(basketFragment, Screen.ORDER_BASKET.toString(), TransitionType.SlideIn);
                    return;
                }

            case ORDER_ITEM:
                Fragment orderingItemFragment = new OrderingItemFragment(toolbarUpdater);
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                bundle.putString("SCREEN_TYPE", a_.toString());
                orderingItemFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(orderingItemFragment, Screen.ORDER_ITEM.toString(), TransitionType.None);
                    return;
                } else {
                    showSecondaryFragment(orderingItemFragment, Screen.ORDER_ITEM.toString(), TransitionType.SlideIn);
                    return;
                }
        }
    }

    @Override
    public final void onRouteInfoSelected(RouteInfo routeInfo) {
        routeFeature(new Feature(routeInfo));
    }

    /**
     * Asks the server for the scanner named by str at the current location, narrowed to float; the
     * progress dialog, route and activity go to DatabaseSession, which handles the reply.
     */
    public final void openScanner(String str) {
        Dialog createProgressDialog = DialogHelper.createProgressDialog(this);
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.getScanner(str, (float) locationManager.getLatitude(), (float) locationManager.getLongitude())
                .enqueue(new DatabaseSession(this, createProgressDialog, str, 23));
    }

    /**
     * Back action from a child screen; i counts the entries above the bottom one. On the point
     * reward screen it pops only when something is above the bottom entry; on any screen other
     * than the discount feed it opens HOME_DISCOUNT; on the feed it pops the same way and then
     * reloads the feed. Example: three entries with the feed in main content give i = 2, one pop,
     * then refreshDiscountFragment.
     */
    @Override
    public final void onNavigateBack() {
        int i = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if ("point_reward_fragment".equals(getPrimaryFragment().getTag())) {
            if (i > 0) {
                getSupportFragmentManager().popBackStack();
            }
        } else if (!"discount_main_fragment".equals(getPrimaryFragment().getTag())) {
            openScreen(Screen.HOME_DISCOUNT);
        } else {
            if (i > 0) {
                getSupportFragmentManager().popBackStack();
            }
            refreshDiscountFragment();
        }
    }

    /**
     * Maps the route to a Screen and builds that screen's fragment, shown as primary or secondary
     * by the priority; many screens first send new users to login or check loyalty login. Every
     * fragment's bundle gets SCREEN_TYPE, and most copy non-null additional data as JSON under
     * route_additional_data. The route must map to a Screen, since the ordinal call throws on
     * null.
     */
    public final void openViewFeature(Feature feature, Priority a_) {
        ToolbarUpdater toolBarUpdater = new ToolbarUpdater(this);
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_TYPE", a_.toString());
        Screen y_ = AppRoutes.screenForRoute(feature.getRoute().toLowerCase());
        int ordinal = y_.ordinal();
        // i2 is the starting tab for RewardsTabsFragment: it stays 1 for LOYALTY_REDEEM and
        // becomes -1 for any other rewards screen.
        int i2 = 1;
        // Stays empty when the back stack is empty, so the point-reward check below is false in
        // that case.
        String topEntryName = "";
        // Cases are Screen ordinals
        switch (ordinal) {
            case 20: {
                Fragment orderingFragment = new OrderingItemFragment(new ToolbarUpdater(this));
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                orderingFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(orderingFragment, "game_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(orderingFragment, "game_fragment", TransitionType.SlideIn);
                break;
            }
            case 8: {
                Fragment gameFragment = new GameTabsFragment(toolBarUpdater);
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                gameFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(gameFragment, "game_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(gameFragment, "game_fragment", TransitionType.SlideIn);
                break;
            }
            case 7:
                // Car wash: new users go to login and users without loyalty login to the point
                // reward screen. A loyalty user with no cached subscription under
                // "json_carwash_id" (Gson turns the empty default into null) starts a package
                // fetch behind a non-cancellable progress dialog and returns;
                // CarWashPackagesCallback takes over from there.
                if (SessionStore.isNewUser()) {
                    openLogin();
                    break;
                }
                if (SessionStore.isLoyaltyLogged()) {
                    String string = SessionStore.prefs.getString("json_carwash_id", "");
                    if ((SubscriptionData) new Gson().fromJson(string, SubscriptionData.class) == null) {
                        Dialog dialog = DialogHelper.createProgressDialog(this);
                        dialog.setCancelable(false);
                        rtServiceProvider.getClass();
                        TorlarelApi api = NotificationRegistrar.rtService;
                        if (api == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rtService");
                            throw null;
                        }
                        api.getCarWashPackages(locationManager.getLatitude(), locationManager.getLongitude())
                                .enqueue(new CarWashPackagesCallback(14, this, dialog, false));
                        return;
                    }
                    // With cached data the JSON is parsed again into subscriptionData. If any
                    // package is active the loop builds a SubscriptionFragment wired with an
                    // ActionBarController; if none is, it ends with SubscriptionFragment3. Both
                    // are tagged "carwash_fragment".
                    String string1 = SessionStore.prefs.getString("json_carwash_id", "");
                    Iterator<SubscriptionData.Packages> it = (subscriptionData = (SubscriptionData) new Gson()
                            .fromJson(string1, SubscriptionData.class)).packages.iterator();
                    Fragment carWashFragment;
                    while (true) {
                        if (!it.hasNext()) {
                            carWashFragment = new SubscriptionFragment3(new ToolbarUpdater(this), subscriptionData, a_,
                                    new SubscriptionActionHandler(this));
                            break;
                        }
                        if (!it.next().getActive()) {
                            continue;
                        }
                        SubscriptionData activeData = subscriptionData;
                        ToolbarUpdater toolBarUpdater5 = new ToolbarUpdater(this);
                        ActionBarController b_ = new ActionBarController(12, this, toolBarUpdater, false);
                        SubscriptionFragment subscriptionFragment = new SubscriptionFragment(1);
                        carWashFragment = subscriptionFragment;
                        subscriptionFragment.subscriptionData = activeData;
                        subscriptionFragment.toolbarUpdater = toolBarUpdater5;
                        subscriptionFragment.presentation = a_;
                        subscriptionFragment.navigationHelper = b_;
                        break;
                    }
                    if (a_ == Priority.PRIMARY) {
                        showPrimaryFragment(carWashFragment, "carwash_fragment", TransitionType.None);
                        break;
                    }
                    showSecondaryFragment(carWashFragment, "carwash_fragment", TransitionType.SlideIn);
                    break;
                }
                openScreen(Screen.POINT_REWARD);
                break;
            case 6: {
                ToolbarUpdater toolBarUpdater4 = new ToolbarUpdater(this);
                NavigationCallbacks2 d_ = new NavigationCallbacks2(this);
                MenuFragment menuFragment = new MenuFragment();
                menuFragment.navigationListener = toolBarUpdater4;
                menuFragment.navigator = d_;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(menuFragment, "menu_fragment", TransitionType.SlideIn);
                    break;
                }
                showSecondaryFragment(menuFragment, "menu_fragment", TransitionType.SlideIn);
                break;
            }
            case 11:
            case 2: {
                // Rewards and redeem screens. For loyalty users a back-stack entry named
                // "point_reward_fragment" on top is popped first, so reopening does not stack a
                // second copy; a configured loyalty page id reroutes to that PAGE instead of the
                // built-in rewards tabs.
                if (SessionStore.isLoyaltyLogged()) {
                    FragmentManager manager = getSupportFragmentManager();
                    // Reads the top back-stack entry's name from the manager.
                    if (manager.getBackStackEntryCount() != 0) {
                        // Name of the top back stack entry
                        int topIndex = manager.getBackStackEntryCount() - 1;
                        topEntryName = manager.getBackStackEntryAt(topIndex).getName();
                    }
                    if (topEntryName.equals("point_reward_fragment")) {
                        getSupportFragmentManager().popBackStack();
                    }
                    if (y_ != Screen.LOYALTY_REDEEM) {
                        i2 = -1;
                    }
                    if (SessionStore.getLoyaltyConfig().getPageId() != null) {
                        routeFeature(new Feature("", SessionStore.getLoyaltyConfig().getPageId(), RouteType.PAGE.getRouteType(),
                                -1, SessionStore.getLoyaltyConfig().getTitle()));
                        break;
                    }
                    ToolbarUpdater toolBarUpdater2 = new ToolbarUpdater(this);
                    LoyaltyNavigator loyaltyNavigator = new LoyaltyNavigator(this);
                    RewardsTabsFragment rewardFragment = new RewardsTabsFragment();
                    rewardFragment.callback = toolBarUpdater2;
                    rewardFragment.host = loyaltyNavigator;
                    rewardFragment.mode = a_;
                    rewardFragment.selectedIndex = i2;
                    if (a_ == Priority.PRIMARY) {
                        showPrimaryFragment(rewardFragment, "point_reward_fragment", TransitionType.None);
                        break;
                    }
                    showSecondaryFragment(rewardFragment, "point_reward_fragment", TransitionType.SlideIn);
                    break;
                }
                // Without loyalty login: login type version 4 with no app login hands over to the
                // login activity; otherwise the loyalty login container opens under the
                // "point_reward_fragment" tag, the tag onBackStackChanged checks when leaving
                // sign-up mode.
                boolean logged = SessionStore.prefs.getBoolean("logged", false);
                if (SessionStore.getAppConfig().appLoginType.getVersion().longValue() == 4L && !logged) {
                    openLogin();
                    break;
                }
                ToolbarUpdater w_ = new ToolbarUpdater(this);
                LoyaltyLoginContainerFragment fragmentToReplaceWith = new LoyaltyLoginContainerFragment();
                fragmentToReplaceWith.host = w_;
                fragmentToReplaceWith.loginMode = a_;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(fragmentToReplaceWith, "point_reward_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(fragmentToReplaceWith, "point_reward_fragment", TransitionType.SlideIn);
                break;
            }
            case 3: {
                BaseInjectFragment storeLocatorFragment;
                // Store navigator version 1 uses the app's own StoreMapFragment with its fields
                // set directly, including whether a favourites tab shows; any other version uses
                // the bridge StoreMapFragment. The bundle's id is null in both.
                if (SessionStore.getAppConfig().storeNavigatorVersion == 1) {
                    boolean favoritesEnabled = featuresData.getAttributes().getFavoritesEnabled();
                    com.torlarel.app.fragment.StoreMapFragment navigatorFragment = new com.torlarel.app.fragment.StoreMapFragment();
                    storeLocatorFragment = navigatorFragment;
                    navigatorFragment.storeCategory = null;
                    navigatorFragment.activityCallback = toolBarUpdater;
                    navigatorFragment.buttonStyle = a_;
                    navigatorFragment.hostFragment = null;
                    navigatorFragment.detailsVisible = true;
                    navigatorFragment.showFavoritesTab = favoritesEnabled;
                } else {
                    storeLocatorFragment = new StoreMapFragment(toolBarUpdater);
                }
                bundle.putString("id", null);
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                storeLocatorFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(storeLocatorFragment, "store_directory_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(storeLocatorFragment, "store_directory_fragment", TransitionType.SlideIn);
                break;
            }
            case 17:
                // Store filters always open as secondary, whatever the priority.
                showSecondaryFragment(new StoreFiltersFragment(toolBarUpdater), "store_map_filter_fragment",
                        TransitionType.SlideIn);
                break;
            case 4: {
                // New users are sent to login; others get the inbox with the unread count as
                // selectedFilter and a TaskCallback bound to this activity.
                if (SessionStore.isNewUser()) {
                    openLogin();
                    break;
                }
                int unreadCount = unreadMessageCount;
                TaskCallback c2 = new TaskCallback(this);
                InboxFragment inboxFragment = new InboxFragment();
                inboxFragment.selectedFilter = unreadCount;
                inboxFragment.navigator = toolBarUpdater;
                inboxFragment.activityRef = c2;
                inboxFragment.feedType = a_;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(inboxFragment, "inbox_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(inboxFragment, "inbox_fragment", TransitionType.SlideIn);
                break;
            }
            case 5: {
                ShareFragment shareFragment = new ShareFragment("", new ToolbarUpdater(this), null, a_);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(shareFragment, "share_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(shareFragment, "share_fragment", TransitionType.SlideIn);
                break;
            }
            case 1: {
                ToolbarUpdater toolbarUpdater = new ToolbarUpdater(this);
                NavigationCallbacks2 d_ = new NavigationCallbacks2(this);
                FeedbackCategoryFragment feedbackCategoryFragment = new FeedbackCategoryFragment();
                feedbackCategoryFragment.navigationListener = toolbarUpdater;
                feedbackCategoryFragment.hostActivity = d_;
                feedbackCategoryFragment.navType = a_;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(feedbackCategoryFragment, "support_container_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(feedbackCategoryFragment, "support_container_fragment", TransitionType.SlideIn);
                break;
            }
            case 9: {
                // Settings first checks for the secure-account prompt: when the login alert flag
                // is set, the user is not new and secure account is enabled, a dialog offers
                // continue (ClickHandler2) or dismiss (DismissDialogListener), both given the
                // ThemeConfig built here, and this call returns without opening settings.
                if (SessionStore.getAuthData().getShowLoginAlert() && !SessionStore.getAuthData().getNewUser()
                        && SessionStore.getAppConfig().appLoginData.getSecureAccountEnabled()) {
                    AppVersion.AppConfig.AppLoginData appLoginData = SessionStore.getAppConfig().appLoginData;
                    ThemeConfig c_ = new ThemeConfig(11, this);
                    Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Update);
                    DetailBinding2 bind_ = DetailBinding2.inflateDetail(LayoutInflater.from(this));
                    dialog.setContentView((ConstraintLayout) bind_.rootView);
                    dialog.show();
                    int parseColor = Color.parseColor(AppRoutes.primaryColor);
                    ImageView iconView = (ImageView) bind_.iconView;
                    iconView.setColorFilter(parseColor);
                    com.bumptech.glide.Glide.with(this).load(appLoginData.getSecureAccountImg()).into(iconView);
                    Button firstButton = (Button) bind_.firstView;
                    ((GradientDrawable) firstButton.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                    ((TextView) bind_.footerText).setText(appLoginData.getSecureAccountHeader());
                    bind_.titleView.setText(appLoginData.getSecureAccountBody());
                    Button secondButton = (Button) bind_.secondView;
                    secondButton.setVisibility(View.VISIBLE);
                    secondButton.setText(appLoginData.getSecureAccountDismiss());
                    firstButton.setText(appLoginData.getSecureAccountContinue());
                    firstButton.setOnClickListener(new ClickHandler2(dialog, 5, c_));
                    secondButton.setOnClickListener(new DismissDialogListener(dialog, c_));
                    return;
                }
                // New users go to login; everyone else gets SettingsFragment with a TypedDelegate
                // bound to this activity.
                if (SessionStore.isNewUser()) {
                    openLogin();
                    return;
                }
                ToolbarUpdater toolBarUpdater3 = new ToolbarUpdater(this);
                TypedDelegate rtServiceHolder = new TypedDelegate(21, this);
                SettingsFragment settingFragment = new SettingsFragment();
                settingFragment.listener = toolBarUpdater3;
                settingFragment.tabType = a_;
                settingFragment.typedDelegate = rtServiceHolder;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(settingFragment, "setting_container_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(settingFragment, "setting_container_fragment", TransitionType.SlideIn);
                break;
            }
            case 10:
            case 18:
                // Loyalty card, full or condensed: loyalty users get LoyaltyCardFragment2,
                // condensed when the screen is CONDENSED_LOYALTY_CARD. Unlike the other screens it
                // is queued with mode 1 and no transition whatever the priority; everyone else is
                // sent to the point reward screen.
                if (SessionStore.isLoyaltyLogged()) {
                    LoyaltyCardFragment2 cardFragment = new LoyaltyCardFragment2(new LoyaltyNavigator(this), a_,
                            new ToolbarUpdater(this), y_ == Screen.CONDENSED_LOYALTY_CARD);
                    TransitionType transition = TransitionType.None;
                    fragmentTransactionQueue.runWhenStarted(
                            new FragmentTransactionTask(this, transition, cardFragment, "loyalty_card_fragmnet", 1));
                    break;
                }
                openScreen(Screen.POINT_REWARD);
                break;
            case 12:
            case 13: {
                // Loyalty manage screens need a loyalty user who is not new: the managed reward
                // cards are fetched first, and LoyaltyAccountCallback, given the screen and
                // priority, handles the reply. Everyone else gets the loyalty login container.
                if (SessionStore.isLoyaltyLogged() && !SessionStore.isNewUser()) {
                    Dialog dialog = DialogHelper.createProgressDialog(this);
                    rtServiceProvider.getClass();
                    TorlarelApi api = NotificationRegistrar.rtService;
                    if (api == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rtService");
                        throw null;
                    }
                    api.getManagedRewardsCards().enqueue(new LoyaltyAccountCallback(this, dialog, y_, a_, 15, false));
                    break;
                }
                ToolbarUpdater w_ = new ToolbarUpdater(this);
                LoyaltyLoginContainerFragment fragmentToReplaceWith = new LoyaltyLoginContainerFragment();
                fragmentToReplaceWith.host = w_;
                fragmentToReplaceWith.loginMode = a_;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(fragmentToReplaceWith, "point_reward_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(fragmentToReplaceWith, "point_reward_fragment", TransitionType.SlideIn);
                break;
            }
            case 14: {
                // Tiers open with no tier list (null) and the Pushed presentation; the title comes
                // from the loyalty config.
                LoyaltyTierNavigator tierNavigator = new LoyaltyTierNavigator(this, new NavigationCallbacks2(this));
                ToolbarUpdater toolBarUpdater7 = new ToolbarUpdater(this);
                ScreenState style = ScreenState.Pushed;
                String rewardLevelTitle = SessionStore.getLoyaltyConfig().getRewardLevelTitle();
                LoyaltyTierFragment tierFragment = new LoyaltyTierFragment();
                tierFragment.navigator = tierNavigator;
                tierFragment.tiers = null;
                tierFragment.toolbarListener = toolBarUpdater7;
                tierFragment.presentationStyle = style;
                tierFragment.rewardLevelTitle = rewardLevelTitle;
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(tierFragment, "LoyaltyTierFragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(tierFragment, "LoyaltyTierFragment", TransitionType.SlideIn);
                break;
            }
            case 16:
                openLogin();
                break;
            case 19: {
                Fragment leaderboardFragment = new LeaderBoardFragment(toolBarUpdater);
                leaderboardFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(leaderboardFragment, "leaderboard_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(leaderboardFragment, "leaderboard_fragment", TransitionType.SlideIn);
                break;
            }
            case 25: {
                // Manage plan always opens as secondary, whatever the priority.
                ToolbarUpdater toolBarUpdater6 = new ToolbarUpdater(this);
                CompositeHandler handler = new CompositeHandler(21, this);
                ManagePlanFragment manageFragment = new ManagePlanFragment();
                manageFragment.subscriptionListener = toolBarUpdater6;
                manageFragment.activityRef = handler;
                showSecondaryFragment(manageFragment, "carwash_manage_subscription_fragment", TransitionType.SlideIn);
                break;
            }
            case 26: {
                Fragment contactPickerFragment = new ContactPickerFragment(new ToolbarUpdater(this));
                contactPickerFragment.setArguments(bundle);
                if (feature.getRouteAdditionalData() != null
                        && !(feature.getRouteAdditionalData() instanceof JsonNull)) {
                    bundle.putString("route_additional_data",
                            new Gson().toJson(feature.getRouteAdditionalData().getAsJsonObject()));
                }
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(contactPickerFragment, "contacts_fragment", TransitionType.None);
                    break;
                }
                showSecondaryFragment(contactPickerFragment, "contacts_fragment", TransitionType.SlideIn);
                break;
            }
            case 27: {
                Fragment clipsFragment = new HomeFragment(toolBarUpdater, new NavigationCallbacks2(this));
                clipsFragment.setArguments(bundle);
                if (a_ == Priority.PRIMARY) {
                    showPrimaryFragment(clipsFragment, "clips", TransitionType.None);
                    break;
                }
                showSecondaryFragment(clipsFragment, "clips", TransitionType.SlideIn);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onNavigateHome() {
        // onBackPressed goes through the back-press dispatcher, so the registered
        // BackPressCallback handles this step before the discount feed screen is opened.
        onBackPressed();
        openScreen(Screen.HOME_DISCOUNT);
    }

    /**
     * Finishes this activity right after starting login, so going back from login does not return
     * here.
     */
    public final void openLogin() {
        startActivity(new Intent(this, LoginSignUpActivity.class));
        finish();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Opens the tapped item's feature as the primary screen. A repeat tap on the current item
        // is ignored, except for point reward and car wash, which reopen on every tap. Always
        // returns true, so the bar shows the item as selected.
        int itemId = menuItem.getItemId();
        if (itemId == selectedMenuItemId && itemId != Screen.POINT_REWARD.getId() && itemId != Screen.CAR_WASH.getId()) {
            return true;
        }
        // Example: current item 5 (neither special screen) tapped again does nothing; tapping 7
        // sets selectedMenuItemId to 7 and opens menuFeatures.get(7).
        int selectedId = selectedMenuItemId = menuItem.getItemId();
        openFeature((Feature) menuFeatures.get(selectedId), Priority.PRIMARY);
        return true;
    }

    /**
     * The fluid bar's counterpart of onNavigationItemSelected: the tab at this position opens its
     * feature as the primary screen.
     */
    @Override
    public final void onTabSelected(int position) {
        int selectedId = selectedMenuItemId = fluidBottomNavigation.getItems().get(position).itemId;
        openFeature((Feature) menuFeatures.get(selectedId), Priority.PRIMARY);
    }

    /**
     * Fetches modal content for the route. A route without "?" sends the current latitude and
     * longitude; a route that already carries a query string sends both as null. TaskDispatcher,
     * given the route, handles the reply.
     */
    public final void openModal(String str) {
        Float valueOf;
        Float valueOf2;
        if (!str.contains("?")) {
            valueOf = (float) locationManager.getLatitude();
            valueOf2 = (float) locationManager.getLongitude();
        } else {
            valueOf = null;
            valueOf2 = null;
        }
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.getModal(str, valueOf, valueOf2).enqueue((retrofit2.Callback) new TaskDispatcher(this, 14, str));
    }

    /**
     * A feed item of any type other than "redeem_module" is redeemed directly through
     * redeemDiscount. With no item, or a redeem module, the discount named by str is fetched at
     * the current location, and SwitchRunnable receives the progress dialog and barcode number for
     * the reply.
     */
    public final void redeemOffer(String str, DiscountsFeedResponse.FeedItem feedItem, String barcodeNumber) {
        if (feedItem != null && !feedItem.type.equals("redeem_module")) {
            redeemDiscount(null, feedItem);
        } else {
            Dialog createProgressDialog = DialogHelper.createProgressDialog(this);
            rtServiceProvider.getClass();
            TorlarelApi api = NotificationRegistrar.rtService;
            if (api == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
            api.getDiscount(str, (float) locationManager.getLatitude(), (float) locationManager.getLongitude())
                    .enqueue(new SwitchRunnable(this, createProgressDialog, barcodeNumber));
        }
    }

    /**
     * Opens a built-in screen: if it is a bar tab it is just selected, which also pops to the
     * bottom entry; otherwise the Screen becomes its route string and opens as a secondary view
     * feature. Example: POINT_REWARD with no reward tab becomes route "reward". HOME_DISCOUNT has
     * no route here, so it opens only as a tab, whose id onCreate takes from the first saved
     * feature when that is a PAGE.
     */
    public final void openScreen(Screen y_) {
        if (!selectBottomNavItem(y_.getId())) {
            Priority priority = Priority.SECONDARY;
            String route;
            switch (y_) {
                case STORE_DIRECTORY:
                    route = "store_nav";
                    break;
                case STORE_FILTERS:
                    route = "store_filters";
                    break;
                case SUPPORT:
                    route = "support";
                    break;
                case POINT_REWARD:
                    route = "reward";
                    break;
                case CAR_WASH:
                    route = "carwash";
                    break;
                case SHARE:
                    route = "share";
                    break;
                case GAME:
                    route = "game";
                    break;
                case MENU:
                    route = "menu";
                    break;
                case SETTING:
                    route = "settings";
                    break;
                case USER_LOYALTY_CARD:
                    route = "user_loyalty_card";
                    break;
                case CONDENSED_LOYALTY_CARD:
                    route = "condensed_loyalty_card";
                    break;
                case LOYALTY_REDEEM:
                    route = "loyalty_redeem";
                    break;
                case LOYALTY_MANAGE:
                    route = "loyalty_manage";
                    break;
                case SKIP:
                    route = "skip";
                    break;
                case LOYALTY_MANAGE_EDIT_ACCOUNT:
                    route = "loyalty_manage_edit_account";
                    break;
                case LOYALTY_TIERS:
                    route = "loyalty_tiers";
                    break;
                case INBOX:
                    route = "inbox";
                    break;
                case STORE_MODAL:
                    route = "store_info";
                    break;
                case APP_LOGIN:
                    route = "app_login";
                    break;
                case GAME_LEADERBOARD:
                    route = "game_leaderboard";
                    break;
                case DEBUG:
                    route = "debug";
                    break;
                case ORDER_ITEM:
                    route = "order_item";
                    break;
                case ORDER_BASKET:
                    route = "basket";
                    break;
                case ORDER_SEARCH:
                    route = "search";
                    break;
                case ORDER_ADD_TO_CART:
                    route = "add_to_cart";
                    break;
                case ORDER_RECEIPT:
                    route = "receipt";
                    break;
                case MANAGE_CAR_WASH:
                    route = "liquid_barcodes_manage_car_wash";
                    break;
                case CONTACTS:
                    route = "contacts";
                    break;
                case CLIPS:
                    route = "clips";
                    break;
                default:
                    route = null;
                    break;
            }
            String routeType = RouteType.VIEW.getRouteType();
            openViewFeature(new Feature(route, routeType), priority);
        }
    }

    public final void logNotification(String str, String str2, boolean z) {
        // Reports a push notification with the device's ANDROID_ID and location. When the
        // notification id str is null the message text str2 is sent and the null-id flag is true;
        // with an id the message is left out. Example: id "n1" sends z, false and null as the last
        // three values.
        String string = Settings.Secure.getString(getContentResolver(), "android_id");
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.logNotification(string, str, (float) locationManager.getLatitude(), (float) locationManager.getLongitude(), z,
                str == null, str == null ? str2 : null).enqueue(new BackgroundEventCallback(1));
    }

    /**
     * Calls a server endpoint described by the feature. Its additional data, or an empty object,
     * supplies should_refresh (default false) and api_method (default empty); both keys are
     * removed so they are not sent as parameters. GET sends the remaining pairs as a query string,
     * POST sends the object as the body, and any other method sends nothing. ModalResponseCallback
     * gets the dialog, the refresh flag and 0 for GET or 1 for POST.
     */
    public final void callApiTrigger(Feature feature) {
        Dialog dialog = DialogHelper.createProgressDialog(this);
        JsonObject params;
        if (feature.getRouteAdditionalData() == null) {
            params = new JsonObject();
        } else {
            // getAsJsonObject returns the JsonObject the feature already holds, so the removals
            // below also change the feature's own data.
            params = feature.getRouteAdditionalData().getAsJsonObject();
        }
        boolean shouldRefresh = false;
        try {
            shouldRefresh = params.get("should_refresh").getAsBoolean();
        } catch (Exception ignored) {
        }
        String apiMethod = "";
        try {
            apiMethod = params.get("api_method").getAsString();
        } catch (Exception ignored) {
        }
        params.remove("should_refresh");
        params.remove("api_method");
        if (apiMethod.equalsIgnoreCase("GET")) {
            // Each entry is encoded by FormEncodeFunction and the pieces are joined by
            // QueryJoinOperator; with no entries left the query is empty and the URL ends with a
            // bare "?".
            String query = (String) params.entrySet().stream().map(new FormEncodeFunction())
                    .reduce(new QueryJoinOperator()).orElse("");
            rtServiceProvider.getClass();
            TorlarelApi api = NotificationRegistrar.rtService;
            if (api == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
            api.getModal(feature.getRoute() + "?" + query).enqueue(new ModalResponseCallback(this, dialog, shouldRefresh, 0));
        } else if (apiMethod.equalsIgnoreCase("POST")) {
            rtServiceProvider.getClass();
            TorlarelApi api = NotificationRegistrar.rtService;
            if (api == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rtService");
                throw null;
            }
            api.postModal(feature.getRoute(), params).enqueue(new ModalResponseCallback(this, dialog, shouldRefresh, 1));
        }
    }

    /**
     * Handles in-app system routes by NavRoute name; an unknown name does nothing.
     * LOCATION_SETTINGS asks LocationManager to check settings with the constructor's launcher and
     * an ActionCallback; DIRECTION reads numeric latitude and longitude from the additional data
     * for a map prompt and throws if either is absent.
     */
    public final void handleSystemRoute(Feature feature) {
        String route = feature.getRoute();
        NavRoute navRoute = NavRoute.Companion.fromNavRoute(route);
        if (navRoute != null) {
            switch (navRoute) {
                case LOCATION_SETTINGS: {
                    LocationManager locationManager2 = locationManager;
                    ActionCallback callback = new ActionCallback(3, this);
                    locationManager2.checkLocationSettings(this, locationSettingsLauncher, callback);
                    break;
                }
                case DIRECTION:
                    DialogHelper.showMapPrompt(feature.getRouteAdditionalData().getAsJsonObject().get("latitude").getAsDouble(),
                            feature.getRouteAdditionalData().getAsJsonObject().get("longitude").getAsDouble(), this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reloads the discount feed wherever it sits, checking the top holder before main content as
     * markDiscountRedeemed does; with no feed present nothing reloads.
     */
    public final void refreshDiscountFragment() {
        DiscountFeedFragment feedFragment;
        if (getSecondaryFragment() != null && "discount_main_fragment".equals(getSecondaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) getSecondaryFragment();
        } else if ("discount_main_fragment".equals(getPrimaryFragment().getTag())) {
            feedFragment = (DiscountFeedFragment) getPrimaryFragment();
        } else {
            feedFragment = null;
        }
        if (feedFragment != null) {
            feedFragment.onReload();
        }
    }

    @Override
    public final void onBackStackChanged() {
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        Object[] objArr = {String.valueOf(entryCount)};
        AppTracker.instance.getClass();
        com.bumptech.glide.load.data.l_2.m(objArr);
        Fragment primaryFragment = getPrimaryFragment();
        // Back at the root feed, it is resumed by hand and the offer's share icon is hidden. 4 is
        // View.INVISIBLE.
        if (entryCount == 1 && "discount_main_fragment".equals(primaryFragment.getTag())) {
            if (primaryFragment.isAdded()) {
                primaryFragment.onResume();
            }
            ToolbarScreenBinding toolbarBinding = toolbar.binding;
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) toolbarBinding.closeView).setVisibility(View.INVISIBLE);
        }
        Fragment secondaryFragment = getSecondaryFragment();
        // The delete-all link (leadingView) is kept only while the inbox is the visible screen.
        if (!"inbox_fragment".equals(primaryFragment.getTag())
                || secondaryFragment != null && !"inbox_fragment".equals(secondaryFragment.getTag())) {
            ToolbarScreenBinding toolbarBinding2 = toolbar.binding;
            if (toolbarBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) toolbarBinding2.leadingView).setVisibility(View.INVISIBLE);
        }
        // Sign-up mode (quit-signup link, no back/skip; set by the rewards login inside the point
        // reward screen) is left as soon as the point reward screen is not the visible one: the
        // top holder if it is filled, else main content.
        if (secondaryFragment != null && !"point_reward_fragment".equals(secondaryFragment.getTag())
                || secondaryFragment == null && !"point_reward_fragment".equals(primaryFragment.getTag())) {
            toolbar.setSignupMode(false);
        }
        if (!"store_directory_fragment".equals(primaryFragment.getTag())
                || secondaryFragment != null && !"store_directory_fragment".equals(secondaryFragment.getTag())) {
            // Clears the store filter badge (count + icon) off other screens.
            toolbar.setValueBadge(0, false);
        }
        // An empty stack means the bottom entry, normally the first discount feed, has been
        // popped, so the activity closes rather than showing empty content.
        if (entryCount <= 0) {
            finish();
        }
    }

    /**
     * Each show method wraps fragment, tag and transition in a FragmentTransactionTask with a mode
     * number (0 from showPrimaryFragment, 1 for the loyalty card, 2 here, 3 from
     * showSecondaryFragment) and queues it; the task performs the transaction.
     */
    public final void showFragmentReplacing(Fragment a_, String str, TransitionType y_) {
        fragmentTransactionQueue.runWhenStarted(new FragmentTransactionTask(this, y_, a_, str, 2));
    }

    public final void onFragmentAttached(Fragment fragment, boolean removeGroup) {
    }

    public final void showPrimaryFragment(Fragment a_, String str, TransitionType y_) {
        fragmentTransactionQueue.runWhenStarted(new FragmentTransactionTask(this, y_, a_, str, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards every activity result to each fragment held by the support manager; fragments
        // nested inside those fragments are not reached by this loop.
        super.onActivityResult(requestCode, resultCode, intent);
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Startup order matters. The fragment factory is installed before super.onCreate, because
        // super.onCreate restores saved fragments through it. The layout, transaction queue, saved
        // color, view model and startup action come next, then the toolbar, bottom bar and
        // menuFeatures; only after those does it open the first screen and read the intent, since
        // both select bar items and look features up.
        boolean notificationsEnabled = false;
        FragmentManager v_ = getSupportFragmentManager();
        ToolbarUpdater w_ = new ToolbarUpdater(this);
        v_.setFragmentFactory(new InstantiatingFragmentFactory(0, w_));
        super.onCreate(bundle);
        setContentView(R.layout.rt_navigation_base_activity);
        DeferredActionLifecycleObserver queue = fragmentTransactionQueue = new DeferredActionLifecycleObserver();
        getLifecycle().addObserver(queue);
        // After the process is recreated, the saved app color is restored here before any view
        // below reads AppRoutes.primaryColor.
        if (bundle != null && bundle.containsKey("app_color")) {
            AppRoutes.primaryColor = bundle.getString("app_color");
        }
        // An empty pendingRoute falls back to the stored auth token, which is null when none is
        // stored.
        if (AppRoutes.pendingRoute.isEmpty()) {
            AppRoutes.pendingRoute = SessionStore.prefs.getString("auth_token", null);
        }
        // The provider is built by hand with the same DefaultKey-plus-class-name key that
        // ViewModelProvider.get(Class) uses, so any get(OfferClipViewModel.class) on this
        // activity's store returns this same instance.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, extras);
        KClass classRef = Reflection.getOrCreateKotlinClass(OfferClipViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        clipStatusViewModel = (OfferClipViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OfferClipViewModel.class);
        // InitialAction is queued like a fragment change, so it runs through the transaction queue
        // rather than immediately.
        fragmentTransactionQueue.runWhenStarted(new InitialAction(3, this));
        String userEmail = SessionStore.getUser().getUserData().getEmail();
        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        // Only a well-formed email is sent to Instabug; anything else becomes an empty string,
        // while the device id is always sent.
        String identifiedEmail = !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches() ? "" : userEmail;
        InstabugBridge.run("Instabug.identifyUser", new EmailCallback(deviceId, 8, identifiedEmail));
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        featuresData = SessionStore.getAppVersion().getFeaturesData();
        toolbar = (RTToolbar) findViewById(R.id.toolbar);
        View mainContainer = (CoordinatorLayout) findViewById(R.id.main_container);
        mainContainer.setSystemUiVisibility(1280);
        com.instabug.bug.h_2 insetsListener = new com.instabug.bug.h_2(1, mainContainer);
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer, insetsListener);
        toolbar.setupToolbar("", 0, new NavigationActionHandler(this), true, false);
        FeaturesData.BottomBarConfig bottomBarConfig = SessionStore.getAppVersion().getFeaturesData().getBottomBarConfig();
        String str = bottomBarConfig.bottomBar;
        boolean z = bottomBarConfig.labels;
        // Picks and styles the bottom bar by the configured shape; the case numbers come from the
        // SwitchMaps table for ShapeType. z turns labels on or off, and with labels off some
        // shapes also shrink bar height or icon size. Each case re-anchors main_content so the
        // content ends at, or slightly under, its bar.
        switch (SwitchMaps.$SwitchMap$common$ShapeType[ShapeType.Companion.fromType(str).ordinal()]) {
            case 1:
                bottomNavigationView = (BottomNavView) findViewById(R.id.bottomNavigationWithSpace);
                break;
            case 2: {
                BottomNavView viewWithCenterAction = (BottomNavView) findViewById(R.id.bottomNavigationWithSpace);
                bottomNavigationView = viewWithCenterAction;
                if (z) {
                    viewWithCenterAction.setLabelVisibilityMode(1);
                } else {
                    viewWithCenterAction.setLabelVisibilityMode(2);
                }
                bottomNavigationView.setBackgroundResource(R.drawable.shape_circular);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomNavigationView.getLayoutParams();
                int dimension = (int) getResources().getDimension(R.dimen.bottom_margin_24);
                int dimension2 = (int) getResources().getDimension(R.dimen.bottom_margin_26);
                BottomNavView navBarView = bottomNavigationView;
                // Top and bottom item padding is two thirds of the side margin; example: a 36 px
                // margin gives 24 px of padding, and the int cast drops any fraction.
                int itemPadding = (int) (dimension / 1.5);
                navBarView.setItemPaddingTop(itemPadding);
                bottomNavigationView.setItemPaddingBottom(itemPadding);
                int dimension3 = (int) getResources().getDimension(R.dimen.bottom_navigation_height_45);
                layoutParams.setMargins(dimension, 0, dimension, dimension2);
                layoutParams.height = dimension3;
                findViewById(R.id.shadow).setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) findViewById(R.id.main_content).getLayoutParams();
                contentParams.bottomToBottom = 2131362087;
                contentParams.bottomToTop = -1;
                break;
            }
            case 3: {
                (fluidBottomNavigation = (FluidBottomNavigation) findViewById(R.id.fluidBottomNavigation))
                        .setTextSelectedColor(Color.parseColor(AppRoutes.primaryColor));
                fluidBottomNavigation.setIconColor(getResources().getColor(R.color.textColorSubTitleDark));
                fluidBottomNavigation.setCircleColor(Color.parseColor(AppRoutes.primaryColor));
                fluidBottomNavigation.setIconSelectedColor(getResources().getColor(R.color.textColorPrimary));
                fluidBottomNavigation.setTextColor(getResources().getColor(R.color.textColorSubTitleDark));
                fluidBottomNavigation.setVisibility(View.VISIBLE);
                fluidBottomNavigation.setShowLabel(z);
                ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) findViewById(R.id.main_content).getLayoutParams();
                contentParams.bottomToTop = R.id.fluidBottomNavigation;
                // The negative bottom margin lets main_content extend six_dp under the fluid bar.
                contentParams.bottomMargin = -(int) getResources().getDimension(R.dimen.six_dp);
                break;
            }
            case 4: {
                BottomNavView indicatorView = (BottomNavView) findViewById(R.id.bottomNavigationWithIndicator);
                bottomNavigationView = indicatorView;
                if (z) {
                    indicatorView.setLabelVisibilityMode(1);
                } else {
                    indicatorView.setLabelVisibilityMode(2);
                    bottomNavigationView.getLayoutParams().height =
                            (int) getResources().getDimension(R.dimen.bottom_navigation_height_45);
                    bottomNavigationView.setItemIconSize((int) getResources().getDimension(R.dimen.bottom_nav_icon_size));
                }
                ((ConstraintLayout.LayoutParams) findViewById(R.id.main_content).getLayoutParams()).bottomToTop =
                        R.id.bottomNavigationWithIndicator;
                break;
            }
            case 5: {
                ((BottomNavigationBubbleAbove) (bottomNavigationView = (BottomNavView) findViewById(R.id.bottomNavigationBubbleAbove)))
                        .setIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                if (z) {
                    bottomNavigationView.setLabelVisibilityMode(1);
                } else {
                    bottomNavigationView.setLabelVisibilityMode(2);
                    bottomNavigationView.setItemIconSize((int) getResources().getDimension(R.dimen.bottom_nav_icon_size));
                }
                ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) findViewById(R.id.main_content).getLayoutParams();
                contentParams.bottomToTop = R.id.bottomNavigationBubbleAbove;
                contentParams.bottomMargin = -(int) getResources().getDimension(R.dimen.bottom_margin_24);
                break;
            }
            default:
                break;
        }
        View navView = bottomNavigationView;
        HashMap menuFeatures2 = menuFeatures;
        // Material bar path: colors, listener and menu items built from the saved features. The
        // fluid-bar branch below does the same with BottomNavItem objects.
        if (navView != null) {
            navView.setVisibility(View.VISIBLE);
            // A state list uses the first entry that matches, so the checked color is listed
            // before the unchecked one. The indicator bar uses the primary text color for the
            // checked item and paints its indicator with the app color; every other bar tints the
            // checked item with the app color.
            int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
            int checkedColor;
            if (bottomNavigationView instanceof BottomNavigationViewWithIndicator) {
                checkedColor = getResources().getColor(R.color.textColorPrimary);
                BottomNavView indicatorView = bottomNavigationView;
                if (indicatorView instanceof BottomNavigationViewWithIndicator) {
                    ((BottomNavigationViewWithIndicator) indicatorView).setIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                }
            } else {
                checkedColor = Color.parseColor(AppRoutes.primaryColor);
            }
            int[] colors = {checkedColor, getResources().getColor(R.color.textColorSubTitleDark)};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            bottomNavigationView.setItemIconTintList(colorStateList);
            bottomNavigationView.setItemTextColor(colorStateList);
            bottomNavigationView.setOnItemSelectedListener(this);
            SharedPreferences preference_ = getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE);
            Gson jsonHelper = new Gson();
            // PRIMARY_FEATURES holds the feature list as JSON; the TypeToken supplies the list
            // type Gson needs to build Feature objects.
            String json_ = preference_.getString("PRIMARY_FEATURES", "");
            Type featureListType = new NavigationBaseActivity$4().getType();
            List features = (List) jsonHelper.fromJson(json_, TypeToken.get(featureListType));
            Menu menu = bottomNavigationView.getMenu();
            int order = 0;
            // Each feature adds one bar item keyed by its uniqueSortId, or by the Screen whose id
            // is rebound to it, and records the feature in menuFeatures. After the list, a Menu
            // item is always added and a Clips item only when enable clips is "1"; both are keyed
            // by their Screen ids.
            while (true) {
                if (order >= features.size()) {
                    Screen menuScreen = Screen.MENU;
                    Integer numberMenu = menuScreen.getId();
                    RouteType viewType = RouteType.VIEW;
                    String menuRouteType = viewType.getRouteType();
                    int menuId = menuScreen.getId();
                    menuFeatures2.put(numberMenu, new Feature("", "menu", menuRouteType, menuId, "Menu"));
                    menu.add(0, menuScreen.getId(), 0, "Menu").setIcon(R.drawable.ic_menu_1);
                    // A configured menu icon URL is loaded by Glide into the Menu item; otherwise
                    // the bundled menu icon is set again.
                    if (SessionStore.getAppConfig().menuIcon != null && !SessionStore.getAppConfig().menuIcon.isEmpty()) {
                        com.bumptech.glide.RequestBuilder m_ = com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(SessionStore.getAppConfig().menuIcon);
                        m_.into(new MenuItemIconSetter(5, menu));
                    } else {
                        menu.findItem(menuScreen.getId()).setIcon(R.drawable.ic_menu_1);
                    }
                    if (Objects.equals(SessionStore.getAppVersion().getFeaturesData().getAttributes().getEnableClips(), "1")) {
                        Screen clipsScreen = Screen.CLIPS;
                        Integer numberMenu2 = clipsScreen.getId();
                        String clipsRouteType = viewType.getRouteType();
                        int clipsId = clipsScreen.getId();
                        menuFeatures2.put(numberMenu2, new Feature("", "clips", clipsRouteType, clipsId, "Clips"));
                        menu.add(0, clipsScreen.getId(), 0, "Clips").setIcon(R.drawable.ic_coupons);
                    }
                    break;
                }
                Feature feature = (Feature) features.get(order);
                RouteType r_ = RouteType.Companion.fromRouteType(feature.getRouteType());
                // An unknown route type is skipped, so the later features, Menu and Clips tabs
                // are still added.
                if (r_ == null) {
                    order++;
                    continue;
                }
                switch (r_) {
                    case PAGE: {
                        int uniqueSortId = feature.getUniqueSortId();
                        // When the first feature is a PAGE its id becomes HOME_DISCOUNT's id,
                        // which lets openScreen(HOME_DISCOUNT) select it as a tab. Example:
                        // uniqueSortId 101 makes Screen.HOME_DISCOUNT.getId() return 101.
                        if (order == 0) {
                            Screen.HOME_DISCOUNT.setId(uniqueSortId);
                        }
                        menu.add(0, uniqueSortId, 0, feature.getTitle());
                        menuFeatures2.put(uniqueSortId, feature);
                        // Icons load asynchronously; FeatureIconCallback receives the menu and
                        // feature when the image arrives.
                        com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                        q_.into(new FeatureIconCallback(menu, 0, feature));
                        break;
                    }
                    case VIEW:
                        // Known view routes rebind a Screen's id to the feature's id, so
                        // selectBottomNavItem(screen.getId()) later finds this tab; setId changes
                        // the shared enum constant for the whole process. Several also store the
                        // title in an AppRoutes field. A VIEW route matching none of these names
                        // adds no bar item.
                        if (feature.getRoute().equalsIgnoreCase("store_nav")) {
                            Screen screen = Screen.STORE_DIRECTORY;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.headerTitle = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(6, menu));
                            break;
                        }
                        if (N2_2.J(feature, "share")) {
                            Screen screen = Screen.SHARE;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.headerSubtitle = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(7, menu));
                            break;
                        }
                        if (N2_2.J(feature, "reward")) {
                            Screen screen = Screen.POINT_REWARD;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.footerText = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(8, menu));
                            break;
                        }
                        if (N2_2.J(feature, "support")) {
                            Screen screen = Screen.SUPPORT;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.welcomeMessage = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(9, menu));
                            break;
                        }
                        if (N2_2.J(feature, "carwash")) {
                            Screen screen = Screen.CAR_WASH;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.successMessage = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(0, menu));
                            break;
                        }
                        if (N2_2.J(feature, "game")) {
                            Screen screen = Screen.GAME;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            AppRoutes.buttonLabel = feature.getTitle();
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(1, menu));
                            break;
                        }
                        if (N2_2.J(feature, "loyalty_manage")) {
                            Screen screen = Screen.LOYALTY_MANAGE;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(2, menu));
                            break;
                        }
                        if (N2_2.J(feature, "loyalty_redeem")) {
                            Screen screen = Screen.LOYALTY_REDEEM;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(3, menu));
                            break;
                        }
                        if (N2_2.J(feature, "loyalty_tiers")) {
                            Screen screen = Screen.LOYALTY_TIERS;
                            screen.setId(feature.getUniqueSortId());
                            menu.add(0, screen.getId(), 0, feature.getTitle());
                            menuFeatures2.put(screen.getId(), feature);
                            com.bumptech.glide.RequestBuilder q_ = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                            q_.into(new MenuItemIconSetter(4, menu));
                        }
                        break;
                    // Web, game web, external web and modal features become plain items keyed by
                    // their own id.
                    case WEBSITE:
                    case GAME_WEBSITE:
                    case WEBSITE_EXTERNAL:
                    case MODAL: {
                        menu.add(0, feature.getUniqueSortId(), 0, feature.getTitle());
                        menuFeatures2.put(feature.getUniqueSortId(), feature);
                        com.bumptech.glide.RequestBuilder q_5 = com.bumptech.glide.Glide.with(getApplicationContext()).load(feature.getIcon());
                        q_5.into(new FeatureIconCallback(menu, 0, feature));
                        break;
                    }
                    // Other known route types add no bar item.
                    default:
                        break;
                }
                order++;
            }
        } else {
            // Fluid bar: the same features become BottomNavItem objects without icons, except Menu
            // and Clips, which use bundled drawables. After setItems, a TaskRunnable holding the
            // feature list is posted to the bar so it runs on a later main-thread pass.
            fluidBottomNavigation.setOnTabSelectedListener(this);
            ArrayList<BottomNavItem> menuItems = new ArrayList<>();
            SharedPreferences preference2 = getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE);
            Gson jsonHelper2 = new Gson();
            String json_2 = preference2.getString("PRIMARY_FEATURES", "");
            Type featureListType2 = new NavigationBaseActivity$17().getType();
            List features2 = (List) jsonHelper2.fromJson(json_2, TypeToken.get(featureListType2));
            int order2 = 0;
            while (true) {
                if (order2 >= features2.size()) {
                    Screen menuScreen = Screen.MENU;
                    Integer numberBubble = menuScreen.getId();
                    RouteType viewType = RouteType.VIEW;
                    String menuRouteType = viewType.getRouteType();
                    int menuId = menuScreen.getId();
                    menuFeatures2.put(numberBubble, new Feature("", "menu", menuRouteType, menuId, "Menu"));
                    int menuItemId = menuScreen.getId();
                    Resources resources = getResources();
                    Drawable drawable = resources.getDrawable(R.drawable.ic_menu_1, null);
                    menuItems.add(new BottomNavItem(menuItemId, "Menu", drawable));
                    if (Objects.equals(SessionStore.getAppVersion().getFeaturesData().getAttributes().getEnableClips(), "1")) {
                        Screen clipsScreen = Screen.CLIPS;
                        Integer numberBubble3 = clipsScreen.getId();
                        String clipsRouteType = viewType.getRouteType();
                        int clipsId = clipsScreen.getId();
                        menuFeatures2.put(numberBubble3, new Feature("", "clips", clipsRouteType, clipsId, "Clips"));
                        int clipsItemId = clipsScreen.getId();
                        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_coupons, null);
                        menuItems.add(new BottomNavItem(clipsItemId, "Clips", drawable1));
                    }
                    fluidBottomNavigation.setItems(menuItems);
                    fluidBottomNavigation.post(new TaskRunnable(this, 17, features2));
                    break;
                }
                Feature feature2 = (Feature) features2.get(order2);
                RouteType r_2 = RouteType.Companion.fromRouteType(feature2.getRouteType());
                if (r_2 == null) {
                    order2++;
                    continue;
                }
                switch (r_2) {
                    case PAGE: {
                        int uniqueSortId = feature2.getUniqueSortId();
                        if (order2 == 0) {
                            Screen.HOME_DISCOUNT.setId(uniqueSortId);
                        }
                        menuItems.add(new BottomNavItem(uniqueSortId, feature2.getTitle(), null));
                        menuFeatures2.put(uniqueSortId, feature2);
                        break;
                    }
                    case VIEW:
                        if (feature2.getRoute().equalsIgnoreCase("store_nav")) {
                            Screen screen = Screen.STORE_DIRECTORY;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.headerTitle = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "share")) {
                            Screen screen = Screen.SHARE;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.headerSubtitle = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "reward")) {
                            Screen screen = Screen.POINT_REWARD;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.footerText = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "support")) {
                            Screen screen = Screen.SUPPORT;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.welcomeMessage = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "carwash")) {
                            Screen screen = Screen.CAR_WASH;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.successMessage = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "game")) {
                            Screen screen = Screen.GAME;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            AppRoutes.buttonLabel = feature2.getTitle();
                            break;
                        }
                        if (N2_2.J(feature2, "loyalty_manage")) {
                            Screen screen = Screen.LOYALTY_MANAGE;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            break;
                        }
                        if (N2_2.J(feature2, "loyalty_redeem")) {
                            Screen screen = Screen.LOYALTY_REDEEM;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                            break;
                        }
                        if (N2_2.J(feature2, "loyalty_tiers")) {
                            Screen screen = Screen.LOYALTY_TIERS;
                            screen.setId(feature2.getUniqueSortId());
                            menuItems.add(new BottomNavItem(screen.getId(), feature2.getTitle(), null));
                            menuFeatures2.put(screen.getId(), feature2);
                        }
                        break;
                    case WEBSITE:
                    case GAME_WEBSITE:
                    case WEBSITE_EXTERNAL:
                    case MODAL: {
                        int uniqueSortId = feature2.getUniqueSortId();
                        menuItems.add(new BottomNavItem(uniqueSortId, feature2.getTitle(), null));
                        menuFeatures2.put(feature2.getUniqueSortId(), feature2);
                        break;
                    }
                    default:
                        break;
                }
                order2++;
            }
        }
        // Created here, before onStart registers it.
        notificationReceiver = new NotificationReceiver(7, this);
        // The first screen is the point reward screen when "force_loyalty_login" is stored, else
        // the discount feed; handleIntent runs afterwards, so a push or deep link lands above that
        // first screen.
        if (SessionStore.prefs.getBoolean("force_loyalty_login", false)) {
            openScreen(Screen.POINT_REWARD);
        } else {
            openScreen(Screen.HOME_DISCOUNT);
        }
        handleIntent();
        HeaderBaseData headerData = AppRoutes.headerData;
        if (headerData != null && headerData.getMessageCount() != null) {
            // A non-numeric message count makes parseInt throw NumberFormatException.
            unreadMessageCount = Integer.parseInt(AppRoutes.headerData.getMessageCount());
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        int sdkInt = Build.VERSION.SDK_INT;
        // Default-network tracking needs API 24; on older versions networkCallback stays null.
        if (sdkInt >= 24) {
            networkCallback = new ConnectivityCallback(0, this);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
        // The current FCM token is delivered to NavigationCallbacks2 when the token request
        // succeeds.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new NavigationCallbacks2(this));
        // Back presses go to BackPressCallback while this activity is started; the dispatcher
        // drops the callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        // Notification permission. From API 33 the runtime permission is checked: when it is not
        // granted, the app's own dialog appears if a rationale should be shown, otherwise the
        // system request with code 1. Below 33 the dialog appears when the "general" channel (API
        // 26 and up) or the app-wide notification setting is off.
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                    NotificationAlertDialogFragment permissionDialog = new NotificationAlertDialogFragment();
                    permissionDialog.show(getSupportFragmentManager(), permissionDialog.getTag());
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                }
            }
        } else {
            if (sdkInt >= 26) {
                // On API 26 to 32 the "general" channel must exist and have an importance other
                // than none; on older versions the app-wide setting alone decides.
                if (!TextUtils.isEmpty("general")
                        && ((NotificationManager) getSystemService("notification")).getNotificationChannel("general").getImportance() != 0) {
                    notificationsEnabled = true;
                }
            } else {
                notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            }
            if (!notificationsEnabled || !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                NotificationAlertDialogFragment permissionDialog = new NotificationAlertDialogFragment();
                permissionDialog.show(getSupportFragmentManager(), permissionDialog.getTag());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the network callback and nulls it so a later pass skips it, then stores a
        // null subscription in SessionStore.
        super.onDestroy();
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService("connectivity")).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        SessionStore.saveSubscription(null);
    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        // setIntent comes before handleIntent because handleIntent reads getIntent(), which would
        // otherwise still return the launching intent.
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        handleIntent();
    }

    @Override
    public final void onPause() {
        // Removes the keyboard listener added in onResume, then records an "enter_background"
        // action before super.onPause runs.
        if (keyboardContentView != null) {
            keyboardContentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardContentView = null;
        }
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.saveAction("enter_background", "Android", null, null).enqueue(new BackgroundEventCallback(1));
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 0 is the location request. Granted: updates start and the feed reloads with
        // the new location. Denied with no rationale to show, as after the user chose not to be
        // asked again: a dialog points to the app settings through SettingsRedirect. Other codes,
        // such as 1 for notifications, are ignored here.
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 0) {
            if (iArr.length > 0 && iArr[0] == 0) {
                locationManager.startUpdates();
                refreshDiscountFragment();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                DialogHelper.showConfirmDialog("Location Request",
                        "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.",
                        this, new SettingsRedirect(25, this));
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the static pendingRoute and primary color before super restores the saved views
        // and fragments.
        if (savedInstanceState.containsKey("auth_token")) {
            AppRoutes.pendingRoute = savedInstanceState.getString("auth_token");
        }
        if (savedInstanceState.containsKey("app_color")) {
            AppRoutes.primaryColor = savedInstanceState.getString("app_color");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        // On every resume a new KeyboardLayoutListener is attached to the first child of the
        // content view.
        super.onResume();
        NavigationCallbacks2 routeListener = new NavigationCallbacks2(this);
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A listener is added on every resume and removed again in onPause.
        keyboardContentView = contentView;
        keyboardLayoutListener = new KeyboardLayoutListener(this, contentView, routeListener);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the static pendingRoute and primary color so onCreate and onRestoreInstanceState
        // can restore them after the process is recreated.
        outState.putString("auth_token", AppRoutes.pendingRoute);
        outState.putString("app_color", AppRoutes.primaryColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        // Location updates and the "notif_data" receiver run only between onStart and onStop.
        super.onStart();
        locationManager.startUpdates();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notif_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, intentFilter);
    }

    @Override
    public final void onStop() {
        // Stops location updates, records a "terminate" action and unregisters the receiver
        // registered in onStart.
        locationManager.stopUpdates();
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.saveAction("terminate", "Android", null, null).enqueue(new BackgroundEventCallback(1));
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onStop();
    }

    public final void onFragmentDetached(Fragment fragment, boolean removeManagedDialogs) {
    }

    public final void showSecondaryFragment(Fragment a_, String str, TransitionType y_) {
        fragmentTransactionQueue.runWhenStarted(new FragmentTransactionTask(this, y_, a_, str, 3));
    }

    @Override
    public final void onOpenUrl(String url) {
        showSecondaryFragment(RTWebViewFragment.newInstance(url, new ToolbarUpdater(this), ""), "webview_fragment",
                TransitionType.SlideUp);
    }

    /**
     * Redeems at the selected store and current location. With no feed item, redeem supplies the
     * id, so at least one of them must be non-null. AppRoutes.currentStore must be set as well.
     */
    public final void redeemDiscount(Redeem redeem, DiscountsFeedResponse.FeedItem feedItem) {
        // The progress dialog is shown before the request starts and is handed to
        // DiscountFragmentCallback together with the feed item and redeem object.
        Dialog createProgressDialog = DialogHelper.createProgressDialog(this);
        float latitude = (float) locationManager.getLatitude();
        float longitude = (float) locationManager.getLongitude();
        createProgressDialog.show();
        rtServiceProvider.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        api.redeemDiscount(feedItem == null ? redeem.getId() : feedItem.id, AppRoutes.currentStore.getId(),
                Double.toString(latitude), Double.toString(longitude), 1, 1)
                .enqueue(new DiscountFragmentCallback(this, createProgressDialog, feedItem, redeem));
    }
}
