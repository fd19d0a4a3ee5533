/*
 * Runs a store-locator screen: a pager of favorites and nearby store lists, an optional Google
 * map, a city search field, and a bottom sheet that shows one store's details and directions.
 * onCreateView looks up the required views, builds the binding and wires the listeners. The map is
 * created, and the lifecycle methods forward to the MapView, only when the store navigator feature
 * flag is on. The list pages report results through onFavoritesLoaded and onNearbyLoaded, which
 * rebuild the markers for the visible page and fit the camera around them and the user.
 * showStoreDetails fills the sheet and, with directions enabled and fine location granted,
 * requests a driving route through requestDirections.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import requests.MapRequest;
import app.bridge.BaseInjectFragment;
import app.ui.binding.DetailBinding;
import app.ui.binding.MapTabsBinding;
import app.ui.binding.RowBinding;
import app.ui.binding.SpecialItemBinding;
import callbacks.FragmentCallback;
import app.clicks.ClickHandler2;
import app.core.AppRoutes;
import app.core.DialogHelper;
import app.core.LabeledCount;
import app.core.Priority;
import app.core.ScreenState;
import app.core.SessionStore;
import app.core.ShapeType;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import util.DensityUtils;
import app.utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import app.list2.ListMarker;
import location.LocationManager;
import tracking.AppTracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.transition.AutoTransition;
import com.bumptech.glide.Glide;
import network.AdapterCallback;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import sheets.SheetStateListener;
import tasks.DispatchRunnable;
import app.util.AnalyticsEvents;
import app.util.DistanceFormatter;
import app.util.EventBus;
import app.util.ViewBinder;

public class StoreMapFragment extends BaseInjectFragment implements ListMarker, FragmentObserver, FragmentCallback {
    /**
     * Paging is disabled, so only the tabs change pages. Which index holds which list depends on
     * storeCategory: with Favorites, index 0 is favorites and index 1 is nearby; without it, index
     * 0 is nearby.
     */
    public LockableViewPager viewPager;
    /**
     * Supplies the user's latitude and longitude to drawRoute, showStoreDetails and
     * requestDirections. Each of them dereferences it, so it must be set before any of them runs.
     */
    public LocationManager locationProvider;
    /**
     * Stays null until a map is assigned. updateMarkers and drawRoute return without doing
     * anything while it is null, and onDestroyView clears it only when it is non-null.
     */
    public GoogleMap googleMap;
    /**
     * The binding's cityField, an autocomplete backed by an adapter that starts empty. The same
     * adapter goes to the getStates callback and to the item-click listener.
     */
    public AutoCompleteTextView searchField;
    public EditText addressField;

    /**
     * Created in onCreateView and driven through onPause, onResume and onDestroyView only when
     * storeNavigatorEnabled is true. onDestroyView sets it to null.
     */
    public MapView mapView;
    /**
     * Optional. onResume updates the toolbar only when this is non-null.
     */
    public ToolbarUpdater activityCallback;
    /**
     * Markers of the favorites list (source 0), holding at most one marker per exact coordinate
     * pair. updateMarkers rebuilds it and onFavoritesLoaded fits the camera around it.
     */
    public ArrayList<Marker> favoriteMarkers;
    /**
     * Markers of the nearby list (source 1), holding at most one marker per exact coordinate pair.
     * updateMarkers rebuilds it and onNearbyLoaded fits the camera around it.
     */
    public ArrayList<Marker> nearbyMarkers;
    /**
     * The map panel's background after mutate(), so the zero corner radius set on it changes this
     * view's drawable state only, not the state shared with other users of the resource.
     */
    public GradientDrawable cardBackground;
    /**
     * Attached to the detail sheet's container. It starts hidden, and showStoreDetails collapses
     * it to bring the sheet into view.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * The binding's cancelButton, tinted with the primary color. It gets click mode 2 of
     * SearchClickRouter.
     */
    public Button directionsButton;
    /**
     * Feature flag read once in onCreateView. When it is false, the map panel is hidden, the
     * MapView is never created, and every map call is skipped.
     */
    public boolean storeNavigatorEnabled;
    public EditText filterField;
    /**
     * Set when the favorites list has loaded, or preset to true when the Favorites tab is hidden,
     * so the nearby result alone can close the loading dialog.
     */
    public boolean favoritesLoaded = false;
    /**
     * Read once in onCreateView to show or hide the footer panel.
     */
    public boolean detailsVisible = false;
    /**
     * Set when the nearby list has loaded. The loading dialog is cancelled once both flags are
     * true.
     */
    public boolean nearbyLoaded = false;
    /**
     * When false, the tab strip is hidden, favoritesLoaded is preset to true, and every load is
     * treated as nearby.
     */
    public boolean showFavoritesTab;
    /**
     * Must be set before onFavoritesLoaded runs, because its getStores list feeds the markers.
     */
    public StoreListFragment favoritesFragment;
    /**
     * A non-cancelable progress dialog, so only the load callbacks can close it, once both lists
     * are in.
     */
    public Dialog loadingDialog;
    /**
     * PRIMARY gives the toolbar the Default state in onResume. Any other value, including null,
     * gives Pushed.
     */
    public Priority buttonStyle;
    /**
     * Must be set before onNearbyLoaded runs, because its getStores list feeds the markers.
     */
    public StoreListFragment nearbyFragment;
    /**
     * Reset to null each time the nearby list loads.
     */
    public Marker selectedMarker = null;
    /** The store the details sheet shows (its Directions button's). */
    public StoreData selectedStore;
    /**
     * Reset to null on every new view, so the sheet callback is added to that view's sheet on the
     * first store shown.
     */
    private SheetStateListener sheetStateListener;
    /**
     * Reset to null each time the nearby list loads.
     */
    public BitmapDescriptor routeOverlay = null;
    /**
     * Result of checkSelfPermission for fine location: 0 is PERMISSION_GRANTED and -1 is denied.
     * It is read once per view, so a grant made later counts only after the view is created again.
     */
    public int locationPermission;
    /**
     * Built in onCreateView only after every required view is found. Every later method reads its
     * views from it.
     */
    public MapTabsBinding binding;
    public FragmentCallback hostFragment;
    public com.instabug.featuresrequest.ui.custom.n_2 featureRequestView;
    /**
     * Null for the general store view, which shows the Favorites tab and the app header title. Any
     * other value drops the Favorites tab, and onResume sets the title to "Participating Stores".
     */
    public String storeCategory;
    /**
     * Dereferenced before each API call, so it must be non-null. The API object itself is read
     * from the static NotificationRegistrar.rtService.
     */
    public NotificationRegistrar rtServiceHolder;

    public StoreMapFragment() {
        super(13);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isWhite = Objects.equals(SessionStore.getAppConfig().getTopBarTheme(), "white");
        // The header color is white for a white top bar and the parsed primary color otherwise. It
        // becomes the footer panel background.
        int headerBgColor = isWhite ? getResources().getColor(android.R.color.white) : Color.parseColor(AppRoutes.primaryColor);
        // The icon tint is icon_active on a white bar and white otherwise.
        int iconTintColor = isWhite ? getResources().getColor(R.color.icon_active) : getResources().getColor(android.R.color.white);
        // A host's details callback (the store directory's NavigationCallbacks2) is kept; without
        // one the screen shows the details itself.
        if (this.hostFragment == null) this.hostFragment = this;
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        // i always holds the id being looked up, so the exception after the chain names the first
        // view that is missing. For example, if pager is missing, i is R.id.pager and the message
        // ends with that resource's name.
        int i = R.id.container;
        FrameLayout container2 = (FrameLayout) ViewBinder.findChildViewById(view, R.id.container);
        if (container2 != null) {
            i = R.id.featureRequestView;
            View featureRequestView2 = ViewBinder.findChildViewById(view, R.id.featureRequestView);
            if (featureRequestView2 != null) {
                // The found view is bound as a nested DetailBinding and handed into the
                // MapTabsBinding constructor with the other views.
                DetailBinding fScrollView2 = DetailBinding.bind(featureRequestView2);
                i = R.id.feedback_modal_submit_button;
                Button feedback_modal_submit_button = (Button) ViewBinder.findChildViewById(view, R.id.feedback_modal_submit_button);
                if (feedback_modal_submit_button != null) {
                    i = R.id.feedback_modal_type_selected_radio;
                    RadioButton feedback_modal_type_selected_radio = (RadioButton) ViewBinder.findChildViewById(view, R.id.feedback_modal_type_selected_radio);
                    if (feedback_modal_type_selected_radio != null) {
                        i = R.id.frag_store_filter_name;
                        EditText frag_store_filter_name = (EditText) ViewBinder.findChildViewById(view, R.id.frag_store_filter_name);
                        if (frag_store_filter_name != null) {
                            i = R.id.frag_store_search_role;
                            AutoCompleteTextView frag_store_search_role = (AutoCompleteTextView) ViewBinder.findChildViewById(view, R.id.frag_store_search_role);
                            if (frag_store_search_role != null) {
                                i = R.id.f_store_filter_btn;
                                LinearLayout f_store_filter_btn = (LinearLayout) ViewBinder.findChildViewById(view, R.id.f_store_filter_btn);
                                if (f_store_filter_btn != null) {
                                    i = R.id.frag_store_search_textfield;
                                    EditText frag_store_search_textfield = (EditText) ViewBinder.findChildViewById(view, R.id.frag_store_search_textfield);
                                    if (frag_store_search_textfield != null) {
                                        i = R.id.fragment_store_linearlayout;
                                        RelativeLayout fragment_store_linearlayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.fragment_store_linearlayout);
                                        if (fragment_store_linearlayout != null) {
                                            i = R.id.fragment_store_mapview;
                                            MapView fragment_store_mapview = (MapView) ViewBinder.findChildViewById(view, R.id.fragment_store_mapview);
                                            if (fragment_store_mapview != null) {
                                                i = R.id.fragment_submission_cancel_button;
                                                Button fragment_submission_cancel_button = (Button) ViewBinder.findChildViewById(view, R.id.fragment_submission_cancel_button);
                                                if (fragment_submission_cancel_button != null) {
                                                    i = R.id.fragment_submission_types;
                                                    RadioGroup fragment_submission_types = (RadioGroup) ViewBinder.findChildViewById(view, R.id.fragment_submission_types);
                                                    if (fragment_submission_types != null) {
                                                        // The inflated root is cast directly, with no
                                                        // lookup, so a layout whose root is not a
                                                        // CoordinatorLayout fails here with
                                                        // ClassCastException.
                                                        CoordinatorLayout guideline = (CoordinatorLayout) view;
                                                        i = R.id.itemDoneImage;
                                                        RelativeLayout itemDoneImage = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.itemDoneImage);
                                                        if (itemDoneImage != null) {
                                                            i = R.id.modal_display_date;
                                                            TextView modal_display_date = (TextView) ViewBinder.findChildViewById(view, R.id.modal_display_date);
                                                            if (modal_display_date != null) {
                                                                i = R.id.pager;
                                                                LockableViewPager pager = (LockableViewPager) ViewBinder.findChildViewById(view, R.id.pager);
                                                                if (pager != null) {
                                                                    i = R.id.tabs_stores;
                                                                    TabLayout tabs_stores = (TabLayout) ViewBinder.findChildViewById(view, R.id.tabs_stores);
                                                                    if (tabs_stores != null) {
                                                                        i = R.id.toolbar;
                                                                        FrameLayout toolbar = (FrameLayout) ViewBinder.findChildViewById(view, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            i = R.id.type_carrot;
                                                                            RadioButton type_carrot = (RadioButton) ViewBinder.findChildViewById(view, R.id.type_carrot);
                                                                            if (type_carrot != null) {
                                                                                // Reached only when all seventeen lookups returned
                                                                                // non-null. The constructor takes the views in this
                                                                                // fixed order.
                                                                                this.binding = new MapTabsBinding(guideline, container2, fScrollView2, feedback_modal_submit_button, feedback_modal_type_selected_radio, frag_store_filter_name, frag_store_search_role, frag_store_search_textfield, fragment_store_linearlayout, fragment_store_mapview, fragment_submission_cancel_button, fragment_submission_types, itemDoneImage, modal_display_date, pager, tabs_stores, toolbar, type_carrot);
                                                                                this.loadingDialog = DialogHelper.createProgressDialog(this.getActivity());
                                                                                // Without cancel, the dialog stays until
                                                                                // onFavoritesLoaded or onNearbyLoaded cancels it,
                                                                                // and that needs both load flags set.
                                                                                this.loadingDialog.setCancelable(false);
                                                                                // The three text fields are kept as fields that
                                                                                // alias the binding's views.
                                                                                this.addressField = this.binding.emailField;
                                                                                this.filterField = this.binding.nameField;
                                                                                this.searchField = this.binding.cityField;
                                                                                // detailsVisible is set before the view exists, so
                                                                                // it decides the footer panel's visibility only at
                                                                                // creation.
                                                                                this.binding.footerPanel.setVisibility(this.detailsVisible ? View.VISIBLE : View.GONE);
                                                                                this.binding.footerPanel.setBackgroundColor(headerBgColor);
                                                                                // The adapter starts empty. The getStates callback
                                                                                // and the item-click listener receive this same
                                                                                // instance.
                                                                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_spinner_item);
                                                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                this.searchField.setAdapter(adapter);
                                                                                // SearchClickRouter is one listener class that
                                                                                // switches on its int: 0 for the search field, 1 for
                                                                                // the submit button, 2 for the directions button.
                                                                                this.searchField.setOnClickListener(new SearchClickRouter(this, 0));
                                                                                this.searchField.setOnItemClickListener(new CityItemClickListener(this, adapter));
                                                                                this.storeNavigatorEnabled = SessionStore.getAppVersion().getFeaturesData().getAttributes().getStoreNavigatorMap();
                                                                                this.favoriteMarkers = new ArrayList();
                                                                                this.nearbyMarkers = new ArrayList();
                                                                                TabLayout tabs = this.binding.tabs;
                                                                                View div = this.binding.frame;
                                                                                // Without the map, the tab strip and divider become
                                                                                // a solid primary-colored bar with white text and
                                                                                // indicator, because -1 is the ARGB int 0xFFFFFFFF.
                                                                                // With the map, the text and indicator take the
                                                                                // primary color instead.
                                                                                if (!this.storeNavigatorEnabled) {
                                                                                    tabs.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                    div.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                    tabs.setTabTextColors(ColorStateList.valueOf(-1));
                                                                                    tabs.setSelectedTabIndicatorColor(-1);
                                                                                } else {
                                                                                    tabs.setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                                                    tabs.setSelectedTabIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                }
                                                                                if (!this.showFavoritesTab) {
                                                                                    tabs.setVisibility(View.GONE);
                                                                                    // With no Favorites tab there is no favorites load
                                                                                    // to wait for, so the flag is preset here to let
                                                                                    // onNearbyLoaded alone cancel the dialog.
                                                                                    this.favoritesLoaded = true;
                                                                                }
                                                                                this.viewPager = this.binding.pager;
                                                                                this.viewPager.setPagingEnabled(false);
                                                                                // The tab list is Favorites, only when storeCategory
                                                                                // is null, followed by Nearby. That gives two pages
                                                                                // in general mode and one page in category mode.
                                                                                ArrayList<LabeledCount> tabs2 = new ArrayList(3);
                                                                                if (this.storeCategory == null) {
                                                                                    tabs2.add(new LabeledCount("Favorites", 1));
                                                                                }
                                                                                tabs2.add(new LabeledCount("Nearby", 0));
                                                                                TabPagerAdapter abstractFragmentStatePagerAdapter = new TabPagerAdapter(this, this.getChildFragmentManager(), tabs2, 1);
                                                                                this.viewPager.addOnPageChangeListener(new SliderChangeListener(2, this));
                                                                                this.viewPager.setAdapter(abstractFragmentStatePagerAdapter);
                                                                                // setupWithViewPager builds the tabs from the
                                                                                // adapter's page titles and keeps the tab selection
                                                                                // and the page in step.
                                                                                tabs.setupWithViewPager(this.viewPager);
                                                                                // The "EMPTY_FAV" preference defaults to true, which
                                                                                // opens on index 1. ViewPager clamps an index past
                                                                                // the last page, so in one-page category mode this
                                                                                // still lands on page 0.
                                                                                if (SessionStore.prefs.getBoolean("EMPTY_FAV", true)) {
                                                                                    this.viewPager.setCurrentItem(1);
                                                                                } else {
                                                                                    this.viewPager.setCurrentItem(0);
                                                                                }
                                                                                // Dereferencing the holder makes a null holder fail
                                                                                // here with NullPointerException before any request
                                                                                // is made.
                                                                                this.rtServiceHolder.getClass();
                                                                                TorlarelApi rtService = NotificationRegistrar.rtService;
                                                                                // If the static service was never initialized, this
                                                                                // throws Kotlin's
                                                                                // UninitializedPropertyAccessException. The throw
                                                                                // null after it is never reached.
                                                                                if (rtService == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                                                                                    throw null;
                                                                                }
                                                                                // The asynchronous getStates result goes to
                                                                                // AdapterCallback together with the adapter created
                                                                                // above.
                                                                                rtService.getStates("0").enqueue(new AdapterCallback(27, adapter));
                                                                                // The submit button gets click mode 1. Its
                                                                                // background must be a GradientDrawable for the
                                                                                // primary-color tint on the next line.
                                                                                View view2 = this.binding.submitButton;
                                                                                view2.setOnClickListener(new SearchClickRouter(this, 1));
                                                                                ((GradientDrawable) view2.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                this.mapView = this.binding.map;
                                                                                // Clipping to the outline makes the map follow the
                                                                                // panel's shape. The radius is set to zero on the
                                                                                // mutated background only.
                                                                                this.binding.mapPanel.setClipToOutline(true);
                                                                                this.cardBackground = (GradientDrawable) this.binding.mapPanel.getBackground().mutate();
                                                                                this.cardBackground.setCornerRadius(0.0f);
                                                                                // The directions button's background must also be a
                                                                                // GradientDrawable for its primary-color tint.
                                                                                this.directionsButton = this.binding.cancelButton;
                                                                                ((GradientDrawable) this.directionsButton.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                this.binding.defaultRadio.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                this.binding.optionRadio.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                                                                // getCompoundDrawables returns left, top, right and
                                                                                // bottom in that order, so index 1 tints the top
                                                                                // icon of each radio. A radio with no top drawable
                                                                                // would throw NullPointerException here.
                                                                                this.binding.optionRadio.getCompoundDrawables()[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN);
                                                                                this.binding.defaultRadio.getCompoundDrawables()[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN);
                                                                                // Index 1 of the StateListDrawable's children is the
                                                                                // drawable of its second state. It gets a 1 dp
                                                                                // primary-colored stroke, converted to whole pixels.
                                                                                GradientDrawable driving_directions_button = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) this.binding.defaultRadio.getBackground()).getConstantState()).getChildren()[1];
                                                                                int drivingStroke = (int) DensityUtils.dpToPx(1, this.requireContext());
                                                                                driving_directions_button.setStroke(drivingStroke, Color.parseColor(AppRoutes.primaryColor));
                                                                                // The walking option's background is handled the
                                                                                // same way, with a 1 dp primary-colored stroke on
                                                                                // its second state child.
                                                                                GradientDrawable walking_directions_button = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) this.binding.optionRadio.getBackground()).getConstantState()).getChildren()[1];
                                                                                int walkingStroke = (int) DensityUtils.dpToPx(1, this.requireContext());
                                                                                walking_directions_button.setStroke(walkingStroke, Color.parseColor(AppRoutes.primaryColor));
                                                                                // The result is kept in locationPermission, where 0
                                                                                // (PERMISSION_GRANTED) enables the distance text and
                                                                                // the directions controls in showStoreDetails.
                                                                                this.locationPermission = ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION");
                                                                                if (this.storeNavigatorEnabled) {
                                                                                    // MapView.onCreate must run before getMapAsync. The
                                                                                    // map then arrives asynchronously through
                                                                                    // MapReadyCallback, so the marker methods must cope
                                                                                    // with googleMap still being null.
                                                                                    this.mapView.onCreate(savedInstanceState);
                                                                                    this.mapView.getMapAsync(new MapReadyCallback(this));
                                                                                } else {
                                                                                    // The panel is hidden and the MapView never created,
                                                                                    // which is why onPause, onResume and onDestroyView
                                                                                    // check the same flag before touching mapView.
                                                                                    this.binding.mapPanel.setVisibility(View.GONE);
                                                                                }
                                                                                this.directionsButton.setOnClickListener(new SearchClickRouter(this, 2));

                                                                                // BottomSheetBehavior.from throws
                                                                                // IllegalArgumentException unless the view is a
                                                                                // CoordinatorLayout child with a BottomSheetBehavior
                                                                                // in its layout params.
                                                                                this.bottomSheetBehavior = BottomSheetBehavior.from(binding.header.container);
                                                                                this.sheetStateListener = null;
                                                                                // Posted to the container, so the runnable runs
                                                                                // after the current layout pass rather than inside
                                                                                // onCreateView.
                                                                                binding.container.post(new DispatchRunnable(26, this));
                                                                                // The sheet starts hidden, and the first
                                                                                // showStoreDetails call collapses it into view.
                                                                                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                                                                                // Adjust insets for bottom bar.
                                                                                FeaturesData.BottomBarConfig config = SessionStore.getAppVersion().getFeaturesData().getBottomBarConfig();
                                                                                // The bottom bar's shape type is read from the
                                                                                // config to decide the insets below.
                                                                                ShapeType shape = ShapeType.Companion.fromType(config.bottomBar);

                                                                                // For a rounded floating bar, the detail scroll view
                                                                                // gets bottom padding and titleText a bottom margin,
                                                                                // each equal to bottom_bar_height.
                                                                                if (shape == ShapeType.ROUNDED_FLOATING) {
                                                                                    NestedScrollView scrollView = (NestedScrollView) binding.header.contentView;
                                                                                    int paddingButton = (int) getResources().getDimension(R.dimen.bottom_bar_height);
                                                                                    scrollView.setPadding(0, 0, 0, paddingButton);

                                                                                    int marginButton = (int) getResources().getDimension(R.dimen.bottom_bar_height);
                                                                                    ((ViewGroup.MarginLayoutParams) binding.titleText.getLayoutParams()).bottomMargin = marginButton;
                                                                                }

                                                                                // The binding's root, the CoordinatorLayout cast
                                                                                // above, becomes the fragment's view.
                                                                                return this.binding.getRoot();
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into
        // its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Without the navigator there is no created MapView, so nothing here touches the map.
        if (this.storeNavigatorEnabled) {
            try {
                if (this.googleMap != null) {
                    this.googleMap.clear();
                }
            } catch (IllegalArgumentException error) {
                // An IllegalArgumentException from clear is recorded and swallowed, so
                // mapView.onDestroy still runs after it.
                FirebaseCrashlytics.getInstance().recordException(error);
                AppTracker.instance.getClass();
                com.bumptech.glide.load.data.l_2.n();
            }
            // The MapView is destroyed and its reference dropped. The next onCreateView assigns a
            // new one from the new binding.
            this.mapView.onDestroy();
            this.mapView = null;
        }
        // The base class is called last, after the map has been torn down.
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.storeNavigatorEnabled) {
            // Forwarded only when the map exists, which keeps the MapView lifecycle in step with
            // the fragment's.
            this.mapView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title depends on storeCategory: null gives AppRoutes.headerTitle, anything else
        // gives "Participating Stores".
        if (this.activityCallback != null) {
            this.activityCallback.updateToolbar(this.buttonStyle == Priority.PRIMARY ? ScreenState.Default : ScreenState.Pushed, this.storeCategory == null ? AppRoutes.headerTitle : "Participating Stores");
        }
        if (this.storeNavigatorEnabled) {
            // Forwarded only under the same flag that created the MapView.
            this.mapView.onResume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Logs one "Page View" event with page_id "-1" and page_name "Store Navigator" each time a
        // view is created.
        HashMap<String, String> eventValues = new HashMap();
        eventValues.put("page_id", "-1");
        eventValues.put("page_name", "Store Navigator");
        AnalyticsEvents.logEvent("Page View", eventValues);
    }

    /**
     * sourceType 0 stores the markers as favorites and 1 as nearby. Any other value still draws
     * the markers but keeps none. The whole map is cleared first, so only one list's markers are
     * ever on screen, and null entries in the list are skipped.
     */
    public final void updateMarkers(int sourceType, List storeDirectories) {
        if (this.googleMap == null) {
            return;
        }
        if (this.storeNavigatorEnabled) {
            this.googleMap.clear();
            this.favoriteMarkers.clear();
            this.nearbyMarkers.clear();
            for (StoreDirectory storeDirectory : (List<StoreDirectory>) storeDirectories) {
                if (storeDirectory != null) {
                    // parseDouble throws NumberFormatException on a non-numeric coordinate. That
                    // ends the loop, leaving only the markers added so far.
                    double latitude = Double.parseDouble(storeDirectory.getStoreData().getLatitude());
                    double longitude = Double.parseDouble(storeDirectory.getStoreData().getLongitude());
                    LatLng position = new LatLng(latitude, longitude);
                    GoogleMap googleMap2 = this.googleMap;
                    MarkerOptions f = new MarkerOptions();
                    f.position(position);
                    // Each marker is added with the default look first, and the branches below
                    // replace its icon.
                    Marker marker = googleMap2.addMarker(f);
                    // The icon comes from one of three paths: a bitmap already cached on the
                    // store, a remote map icon rendered into a custom view, or a primary-colored
                    // pin that is cached on the store. Because of that cache, the third path runs
                    // once per store and later rebuilds take the first.
                    if (storeDirectory.getStoreData().getDefaultIcon() != null) {
                        try {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(storeDirectory.getStoreData().getDefaultIcon()));
                        } catch (IllegalArgumentException e) {
                            AppTracker.instance.getClass();
                            com.bumptech.glide.load.data.l_2.n();
                        }
                    } else if (storeDirectory.getStoreData().getMap() != null && storeDirectory.getStoreData().getMap().icon != null && !storeDirectory.getStoreData().getMap().icon.isEmpty()) {
                        // The row and the special-item layouts are inflated without a parent and
                        // tinted with the primary color. Both are handed to StoreIconTarget along
                        // with the chosen size.
                        RowBinding rowBinding = RowBinding.inflate(LayoutInflater.from(this.requireContext()));
                        ColorStateList customColor = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
                        ((LinearLayout) rowBinding.thumbView).setBackgroundTintList(customColor);
                        ((ConstraintLayout) rowBinding.root).setClipToOutline(true);
                        // The cornerRadius dimension, in pixels, is applied to the icon shapes in
                        // both cases below.
                        float leftRightRadius = getResources().getDimension(R.dimen.cornerRadius);
                        ColorStateList customColor2 = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
                        ((ImageView) rowBinding.labelView).setBackgroundTintList(customColor2);
                        ((ImageView) rowBinding.switchView).setVisibility(View.INVISIBLE);
                        SpecialItemBinding specialItemBinding = SpecialItemBinding.inflate(LayoutInflater.from(this.requireContext()));
                        ColorStateList customColor3 = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
                        ((LinearLayout) specialItemBinding.cardView).setBackgroundTintList(customColor3);
                        ColorStateList customColor4 = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
                        ((ImageView) specialItemBinding.imageView).setBackgroundTintList(customColor4);
                        ColorStateList customColor5 = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
                        ShapeableImageView specialIcon = (ShapeableImageView) specialItemBinding.root;
                        specialIcon.setStrokeColor(customColor5);
                        int customColor6 = Color.parseColor(AppRoutes.primaryColor);
                        ((ImageView) specialItemBinding.badgeImage).setColorFilter(customColor6);
                        ((ImageView) specialItemBinding.subtitleText).setVisibility(View.INVISIBLE);
                        // A non-empty gas_price is shown in both layouts, cut to its first five
                        // characters. For example, "3.4599" has length 6, so min(6, 5) is 5 and
                        // "3.459" is shown, while "3.45" stays whole.
                        String glideImage = storeDirectory.getStoreData().getMap().gas_price;
                        ShapeableImageView rowIcon = (ShapeableImageView) rowBinding.secondaryView;
                        TextView rowPrice = (TextView) rowBinding.primaryView;

                        int height;
                        int width;
                        // With a price, the icon is 58 dp by 84 dp and only its bottom corners are
                        // rounded. Without one, it is 42 dp by 68 dp, every corner is rounded, and
                        // both price views are removed from the layout.
                        if (glideImage != null && !storeDirectory.getStoreData().getMap().gas_price.isEmpty()) {
                            rowPrice.setVisibility(View.VISIBLE);
                            rowPrice.setText(storeDirectory.getStoreData().getMap().gas_price.substring(0, Math.min(storeDirectory.getStoreData().getMap().gas_price.length(), 5)));
                            height = (int) DensityUtils.dpToPx(58, this.requireContext());
                            specialItemBinding.titleText.setVisibility(View.VISIBLE);
                            specialItemBinding.titleText.setText(storeDirectory.getStoreData().getMap().gas_price.substring(0, Math.min(storeDirectory.getStoreData().getMap().gas_price.length(), 5)));
                            width = (int) DensityUtils.dpToPx(84, this.requireContext());
                            ShapeAppearanceModel.Builder builder1 = rowIcon.getShapeAppearanceModel().toBuilder();
                            CornerTreatment borderSize = new RoundedCornerTreatment();
                            builder1.setBottomLeftCorner(borderSize);
                            builder1.setBottomLeftCornerSize(new AbsoluteCornerSize(leftRightRadius));
                            CornerTreatment rightRadius = new RoundedCornerTreatment();
                            builder1.setBottomRightCorner(rightRadius);
                            builder1.setBottomRightCornerSize(new AbsoluteCornerSize(leftRightRadius));
                            rowIcon.setShapeAppearanceModel(builder1.build());

                            ShapeAppearanceModel.Builder builder2 = specialIcon.getShapeAppearanceModel().toBuilder();
                            CornerTreatment updateShapeAppearanceModel = new RoundedCornerTreatment();
                            builder2.setBottomLeftCorner(updateShapeAppearanceModel);
                            builder2.setBottomLeftCornerSize(new AbsoluteCornerSize(leftRightRadius));
                            CornerTreatment removeAllEdgeClips = new RoundedCornerTreatment();
                            builder2.setBottomRightCorner(removeAllEdgeClips);
                            builder2.setBottomRightCornerSize(new AbsoluteCornerSize(leftRightRadius));
                            specialIcon.setShapeAppearanceModel(builder2.build());
                        } else {
                            rowPrice.setVisibility(View.GONE);
                            height = (int) DensityUtils.dpToPx(42, this.requireContext());
                            specialItemBinding.titleText.setVisibility(View.GONE);
                            width = (int) DensityUtils.dpToPx(68, this.requireContext());
                            ShapeAppearanceModel.Builder builder1 = rowIcon.getShapeAppearanceModel().toBuilder();
                            builder1.setAllCornerSizes(leftRightRadius);
                            rowIcon.setShapeAppearanceModel(builder1.build());
                            ShapeAppearanceModel.Builder builder2 = specialIcon.getShapeAppearanceModel().toBuilder();
                            builder2.setAllCornerSizes(leftRightRadius);
                            specialIcon.setShapeAppearanceModel(builder2.build());
                        }

                        Context context = this.requireContext();
                        // Glide loads the icon URL as a bitmap asynchronously. Until
                        // StoreIconTarget receives it, the marker shows the default look.
                        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(storeDirectory.getStoreData().getMap().icon);
                        requestBuilder.into(new StoreIconTarget(this, rowBinding, height, marker, storeDirectory, specialIcon, specialItemBinding, width));
                    } else {
                        // Fallback pin: the storepin shape is filled with the primary color,
                        // turned into a bitmap, cached on the store as its default icon and set on
                        // the marker.
                        GradientDrawable selectedPin = (GradientDrawable) this.getResources().getDrawable(R.drawable.storepin);
                        selectedPin.setColor(Color.parseColor(AppRoutes.primaryColor));
                        this.getContext();
                        Bitmap pinBitmap = BitmapUtils.drawableToBitmap(selectedPin);
                        storeDirectory.getStoreData().setDefaultIcon(pinBitmap);
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(pinBitmap));
                        // The selected icon is made by drawing store_pin onto its own bitmap
                        // through a SRC_IN primary-color filter, which recolors its opaque pixels.
                        // Canvas needs a mutable bitmap, so bitmapFromResource must return one.
                        Paint selectedPaint = new Paint();
                        selectedPaint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN));
                        Bitmap originalPinBitmap = BitmapUtils.bitmapFromResource(this.getContext(), R.drawable.store_pin);
                        new Canvas(originalPinBitmap).drawBitmap(originalPinBitmap, 0.0f, 0.0f, selectedPaint);
                        storeDirectory.getStoreData().setSelectedIcon(originalPinBitmap);
                    }
                    // Only keep one marker per position.
                    if (sourceType == 0) {
                        boolean exists = false;
                        for (Marker item : this.favoriteMarkers) {
                            if (item.getPosition().latitude == position.latitude && item.getPosition().longitude == position.longitude) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            this.favoriteMarkers.add(marker);
                        }
                    } else if (sourceType == 1) {
                        boolean exists = false;
                        for (Marker item : this.nearbyMarkers) {
                            if (item.getPosition().latitude == position.latitude && item.getPosition().longitude == position.longitude) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            this.nearbyMarkers.add(marker);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fits the camera around the given markers plus the user's position, which is appended last,
     * with 32 dp padding. An empty list gives only the user's point, and both callers skip that
     * case.
     */
    public final void drawRoute(ArrayList<Marker> markers) {
        if (this.googleMap != null) {
            if (this.storeNavigatorEnabled) {
                // The padding is converted with the activity, so a fragment without one does
                // nothing.
                if (this.getActivity() != null) {
                    ArrayList<LatLng> points = new ArrayList();
                    for (Marker marker : markers) {
                        points.add(marker.getPosition());
                    }
                    points.add(new LatLng(this.locationProvider.getLatitude(), this.locationProvider.getLongitude()));
                    this.googleMap.animateCamera(EventBus.buildMarkersUpdate(points, this.getContext(), HorizontalSliderItem.dpToPx(this.getActivity(), 32)));
                }
            }
        }
    }

    @Override
    public final void showStoreDetails(StoreData store) {
        // Store fields are parsed with Float.parseFloat here, outside any try, so a non-numeric
        // coordinate throws before the sheet is filled.
        this.selectedStore = store;
        // Directions, hidden at the start and by a page change, goes to the store now selected.
        this.directionsButton.setVisibility(View.VISIBLE);
        String format = String.valueOf(binding.mapPanel.getTop());
        Object[] objArr4 = new Object[0];
        AppTracker.instance.getClass();
        com.bumptech.glide.load.data.l_2.v(objArr4);
        HashMap<String, String> eventValues = new HashMap<>();
        eventValues.put("store_id", String.valueOf(store.getId()));
        eventValues.put("store_name", store.getName());
        float storeLat = Float.parseFloat(store.getLatitude());
        float storeLong = Float.parseFloat(store.getLongitude());
        // LocationData feeds the address, the phone number and the map-button listener.
        LocationData storeLocation = store.getLocationData();
        try {
            // Any exception while building the address, such as a null LocationData, shows the
            // fallback text instead.
            binding.header.labelText.setText(storeLocation.getAddress() + " " + storeLocation.getCity() + ", " + storeLocation.getState() + " " + storeLocation.getZip());
        } catch (Exception e) {
            binding.header.labelText.setText("Failed to get address");
        }
        binding.header.valueText.setText(store.getName());
        try {
            binding.header.footerText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
            // A failure here, for example from a null storeLocation, shows the fallback phone
            // text.
            binding.header.footerText.setText(storeLocation.getDisplay_phone());
        } catch (Exception e) {
            binding.header.footerText.setText("Failed to get phone number.");
        }
        // Distance is only shown with fine location granted. If the store coordinates fail to
        // parse, no distance is shown.
        if (this.locationPermission == 0) {
            // The provider strings passed to Location are labels only. distanceBetween-style math
            // needs just the coordinates.
            Location userLocation = new Location("src_loc");
            userLocation.setLongitude(this.locationProvider.getLongitude());
            userLocation.setLatitude(this.locationProvider.getLatitude());
            Location storeDest = new Location("dst_loc");
            boolean hasCoordinates = true;
            try {
                storeDest.setLongitude(Float.parseFloat(store.getLongitude()));
                storeDest.setLatitude(Float.parseFloat(store.getLatitude()));
            } catch (Exception e) {
                // The destination falls back to the user's own point so it is never left unset,
                // and hasCoordinates turns the distance text empty.
                storeDest.setLongitude(userLocation.getLongitude());
                storeDest.setLatitude(userLocation.getLatitude());
                hasCoordinates = false;
            }
            String distanceStr = hasCoordinates ? DistanceFormatter.formatDistance(userLocation, storeDest) : "";
            // Without the permission, footerView is not updated and keeps its earlier text.
            binding.header.footerView.setText(distanceStr);
        }
        ((GradientDrawable) ((ImageView) binding.header.progressView).getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        ((ImageView) binding.header.progressView).setOnClickListener(new StoreLocationClickListener(this, store, storeLat, storeLong));
        ((GradientDrawable) ((ImageView) binding.header.imageView).getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        ((ImageView) binding.header.imageView).setOnClickListener(new ClickHandler2(this, 28, storeLocation));
        ((ImageView) binding.header.iconView).setClipToOutline(true);
        // Besides the logo, the two round buttons above get the primary color and listeners: one
        // with the parsed store coordinates, one with the LocationData. When logos are off, the
        // logo view shrinks to zero by zero and the name loses its start margin, so it moves to
        // the edge.
        if (SessionStore.getAppConfig().getShowBusinessLogo()) {
            Glide.with(binding.getRoot()).load(store.getLogo()).into((ImageView) binding.header.iconView);
        } else {
            ViewGroup.LayoutParams lp = ((ImageView) binding.header.iconView).getLayoutParams();
            lp.height = 0;
            lp.width = 0;
            ((ImageView) binding.header.iconView).setLayoutParams(lp);
            ViewGroup.MarginLayoutParams storeNameParams = (ViewGroup.MarginLayoutParams) binding.header.valueText.getLayoutParams();
            storeNameParams.setMarginStart(0);
            binding.header.valueText.setLayoutParams(storeNameParams);
        }

        // removeAllViews runs before each rebuild, so showing another store replaces the sections
        // rather than appending to them.
        if (store.getSectionData() != null) {
            binding.header.contentLayout.setVisibility(View.VISIBLE);
            binding.header.contentLayout.removeAllViews();
            for (int j = 0; j < store.getSectionData().size(); j++) {
                StoreData.Section section = (StoreData.Section) store.getSectionData().get(j);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                LinearLayout sectionLayout = (LinearLayout) inflater.inflate(R.layout.store_details_section, binding.header.contentLayout, false);
                TextView sectionHeader = (TextView) sectionLayout.findViewById(R.id.section_header);
                sectionHeader.setText(section.label);
                binding.header.contentLayout.addView(sectionLayout);
                // A "table" section adds one row per entry with its label and content. underline
                // selects bold, and the entry's color string goes through Color.parseColor, which
                // throws IllegalArgumentException for an unrecognized color.
                if (section.type.equals("table")) {
                    for (int k = 0; k < section.data.size(); k++) {
                        StoreData.Section.Data data = section.data.get(k);
                        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.store_details_row, binding.header.contentLayout, false);
                        TextView labelTextView = (TextView) row.findViewById(R.id.storeDetailsLabel);
                        labelTextView.setText(data.label);
                        TextView contentTextView = (TextView) row.findViewById(R.id.storeDetailsContent);
                        contentTextView.setText(data.content);
                        labelTextView.setTypeface(data.underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        contentTextView.setTypeface(data.underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        labelTextView.setTextColor(Color.parseColor(data.color));
                        contentTextView.setTextColor(Color.parseColor(data.color));
                        // A null highlight counts as false. A highlighted row gets the primary
                        // color at alpha 20 of 255, about 8 percent opacity, over the white
                        // default.
                        if (section.data.get(k).highlight != null && section.data.get(k).highlight) {
                            row.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(AppRoutes.primaryColor), 20));
                        } else {
                            row.setBackgroundColor(Color.WHITE);
                        }
                        sectionLayout.addView(row);
                    }
                } else {
                    // A null setting counts as false. The icons are only ever made visible here,
                    // never hidden, so with false they keep the layout's visibility.
                    Boolean showIcons = SessionStore.getAppVersion().getFeaturesData().getAttributes().getShowStoreAmenityIcons();
                    if (showIcons == null) {
                        showIcons = Boolean.FALSE;
                    }
                    // Two amenities per row: left label/icon and right content/icon.
                    for (int k = 0; k < section.data.size(); k += 2) {
                        LayoutInflater rightInflater = LayoutInflater.from(getContext());
                        LinearLayout row = (LinearLayout) rightInflater.inflate(R.layout.store_details_row, binding.header.contentLayout, false);
                        TextView labelTextView = (TextView) row.findViewById(R.id.storeDetailsLabel);
                        labelTextView.setText(section.data.get(k).label);
                        labelTextView.setTypeface(section.data.get(k).underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        ImageView leftIconImageView = (ImageView) row.findViewById(R.id.storeDetailsLabelIcon);
                        if (showIcons) {
                            leftIconImageView.setVisibility(View.VISIBLE);
                        }
                        leftIconImageView.setColorFilter(Color.parseColor(section.data.get(k).color));
                        if (section.data.get(k).image != null && !section.data.get(k).image.isEmpty()) {
                            Glide.with(this).load(section.data.get(k).image).into(leftIconImageView);
                        }
                        TextView rightTextView = (TextView) row.findViewById(R.id.storeDetailsContent);
                        // The right column text is aligned to the start and centered vertically.
                        rightTextView.setGravity(Gravity.START | Gravity.CENTER);
                        labelTextView.setTextColor(Color.parseColor(section.data.get(k).color));
                        ImageView rightIconImageView = (ImageView) row.findViewById(R.id.storeDetailsContentIcon);
                        // The right half is filled only when a partner entry exists; otherwise it
                        // keeps the row layout's defaults.
                        if (k + 1 < section.data.size()) {
                            if (showIcons) {
                                rightIconImageView.setVisibility(View.VISIBLE);
                            }
                            rightIconImageView.setColorFilter(Color.parseColor(section.data.get(k + 1).color));
                            if (section.data.get(k + 1).image != null && !section.data.get(k + 1).image.isEmpty()) {
                                Glide.with(this).load(section.data.get(k + 1).image).into(rightIconImageView);
                            }
                            rightTextView.setText(section.data.get(k + 1).label);
                            rightTextView.setTypeface(section.data.get(k + 1).underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            rightTextView.setTextColor(Color.parseColor(section.data.get(k + 1).color));
                        }
                        sectionLayout.addView(row);
                    }
                }
            }
        } else {
            binding.header.contentLayout.setVisibility(View.GONE);
        }

        // The transition is handed to the transport-mode listener and is not run here.
        AutoTransition transportMode = new AutoTransition();

        // The "View Store" event is logged with the store's id and name.
        eventValues = new HashMap<String, String>();
        eventValues.put("store_id", String.valueOf(store.getId()));
        eventValues.put("store_name", store.getName());
        AnalyticsEvents.logEvent("View Store", eventValues);

        // Directions need both the app config switch and fine location. The first request is for
        // driving, and the radio group listener handles later mode changes.
        if (SessionStore.getAppConfig().getDirectionsEnabled()) {
            if (this.locationPermission == 0) {
                binding.choiceGroup.setVisibility(View.VISIBLE);
                binding.choiceGroup.setOnCheckedChangeListener(new TransportModeListener(this, transportMode, store, 1));
                this.requestDirections(store, "driving");
            }
        }

        // Posted so the check runs after layout. canScrollVertically(1) is true only when content
        // extends below the visible area, and that shows the scroll hint views.
        binding.header.contentView.post(() -> {
            boolean finalShowScroll = ((NestedScrollView) binding.header.contentView).canScrollVertically(1);
            binding.titleText.setVisibility(finalShowScroll && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.VISIBLE : View.GONE);
            binding.header.statusView.setVisibility(finalShowScroll ? View.VISIBLE : View.GONE);
        });
        // The scroll listener is attached only on API 23 and above. On older versions titleText is
        // always gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((NestedScrollView) binding.header.contentView).setOnScrollChangeListener(new ScrollBottomListener(1, this));
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // State 4 is STATE_COLLAPSED, which brings the sheet into view. The callback is added
        // once per view's sheet, on the first store shown.
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (this.sheetStateListener == null) {
            this.sheetStateListener = new SheetStateListener(2, this);
            this.bottomSheetBehavior.addBottomSheetCallback(this.sheetStateListener);
        }
    }

    /**
     * The dialog closes only after both lists have loaded. On the favorites page the map shows the
     * favorites (marker source 0, route over favoriteMarkers); an empty result draws no route.
     */
    public final void onFavoritesLoaded(ArrayList storeDirectories) {
        // Whichever load finishes second cancels the dialog. Markers come from
        // favoritesFragment.getStores(), and the argument is used only to check whether it is
        // empty.
        this.favoritesLoaded = true;
        if (this.nearbyLoaded) {
            this.loadingDialog.cancel();
        }
        // This condition is the exact opposite of onNearbyLoaded's, so for any page state only one
        // of the two callbacks draws markers.
        if (this.viewPager.getCurrentItem() == 0 && this.showFavoritesTab) {
            this.updateMarkers(0, this.favoritesFragment.getStores());
            if (storeDirectories.size() == 0) {
                return;
            }
            this.drawRoute(this.favoriteMarkers);
        }
    }

    /**
     * This resets the selection and route. It mirrors onFavoritesLoaded: on the nearby page the
     * markers come from the nearby list as source 1, and the route is skipped when it is empty.
     */
    public final void onNearbyLoaded(ArrayList storeDirectories) {
        // The selection and route are cleared before the flags are checked, so they are reset even
        // when another page is showing.
        this.selectedMarker = null;
        this.routeOverlay = null;
        this.nearbyLoaded = true;
        if (this.favoritesLoaded) {
            this.loadingDialog.cancel();
        }
        // This is the nearby page, or the only page when Favorites is hidden. Markers come from
        // nearbyFragment.getStores(), and the argument is used only for the empty check.
        if (this.viewPager.getCurrentItem() != 0 || !this.showFavoritesTab) {
            this.updateMarkers(1, this.nearbyFragment.getStores());
            if (storeDirectories.size() == 0) {
                return;
            }
            this.drawRoute(this.nearbyMarkers);
        }
    }

    /**
     * Builds a directions URL from the user's position to the store for the given mode, such as
     * "driving". The mode also goes to the MapRequest callback, and non-numeric store coordinates
     * throw NumberFormatException before any request.
     */
    public final void requestDirections(final StoreData store, final String transportMode) {
        LatLng locationAsLatLng = new LatLng(this.locationProvider.getLatitude(), this.locationProvider.getLongitude());
        LatLng storeAsLatLng = new LatLng(Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));
        // The holder check and the uninitialized-service throw work as in onCreateView.
        this.rtServiceHolder.getClass();
        TorlarelApi rtService = NotificationRegistrar.rtService;
        if (rtService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
        // The request is asynchronous. MapRequest receives this fragment and the mode, and the
        // method returns at once.
        rtService.getDirections(EventBus.buildDirectionsUrl(this.getContext(), transportMode, locationAsLatLng, storeAsLatLng)).enqueue(new MapRequest(this, 13, transportMode));
    }

}
