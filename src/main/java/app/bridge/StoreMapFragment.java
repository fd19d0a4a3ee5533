/*
 * Shows stores on a Google map with a collapsible bottom-sheet list, a tabbed header and a
 * location prompt, all coloured with the app's primary colour. onCreateView binds the layout by
 * hand into a CardBinding, and every other lifecycle method reads that binding, so it must run
 * first. onViewCreated loads the app config, builds the list adapter, sets the sheet's peek ratio
 * and the toolbar, registers the location-permission launcher, starts async map setup, and asks
 * the view model to fetch stores using filters taken from the fragment arguments. onPause,
 * onResume and onDestroyView forward to the MapView; onResume also turns on the my-location layer
 * once the map exists and access is granted. applyMarkerIcon renders a store's icon into a marker
 * through Glide, and moveCameraToStore swaps selected and default marker icons and animates the
 * camera.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.store.StoreDataViewModel;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.Map;
import com.torlarel.app.store.models.Place;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.gson.Gson;
import androidx.lifecycle.ViewModelLazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import app.store.StoreActionsPresenter;
import androidx.core.content.ContextCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.EmptyCoroutineContext;
import tracking.AppTracker;
import androidx.activity.result.ActivityResultLauncher;
import app.remote.NotificationRegistrar;

import app.clicks.ClickHandler;
import app.core.AppRoutes;
import app.core.Priority;
import app.core.ScreenState;
import app.core.ShapeType;
import app.core.ShapeTypeCompanion;
import app.core2.TypedDelegate;
import com.google.android.gms.maps.GoogleMap;
import app.ui.binding.CardBinding;
import app.ui.binding.DiscountItemBinding;
import app.ui.binding.DiscountItemBinding2;
import app.ui.binding.ListBinding;
import app.ui.binding.RowBinding;
import app.ui.binding.SpecialItemBinding;
import app.ui.binding.ToolbarScreenBinding;
import location.LocationManager;
import app.util.EventBus;
import app.util.ResultHelper;
import app.util.ViewBinder;
import storage.AppDataStore;

import java.util.Objects;

import java.util.ArrayList;

/**
 * Holds the binding, the map, the adapter and the marker-selection state shared by the lifecycle
 * callbacks and the marker helpers; getters for injected or late-set fields throw
 * UninitializedPropertyAccessException when read before they are set.
 */
public final class StoreMapFragment extends BaseInjectFragment {
    /**
     * Creates the StoreDataViewModel lazily on its first getValue call, which getViewModel makes.
     */
    public final ViewModelLazy viewModelDelegate;
    public CardBinding binding;
    public GoogleMap map;
    public StoreListAdapter adapter;
    public LocationManager locationManager;
    public AppDataStore helper;
    public NotificationRegistrar notificationRegistrar;
    public final ArrayList markers;

    /**
     * May be null; onResume checks it before updating the toolbar.
     */
    public final ToolbarUpdater host;
    public RowBinding defaultIconBinding;
    public SpecialItemBinding selectedIconBinding;
    /**
     * Compared in moveCameraToStore: the camera animates only when the requested place differs
     * from this one, and that method never updates it.
     */
    public Place selectedPlace;
    public boolean isReady = true;
    public boolean isVisible = true;
    /**
     * Marker that last received its place's selected icon; it gets defaultIcon back when another
     * marker is selected.
     */
    public Marker previousIconCallback;
    /**
     * Default icon of the place whose marker is in previousIconCallback, saved so that marker can
     * be restored.
     */
    public BitmapDescriptor defaultIcon;

    /**
     * The toolbar updater may be null; super(0) passes no layout id, since onCreateView inflates
     * the layout itself.
     */
    public StoreMapFragment(ToolbarUpdater toolbar) {
        super(0);
        host = toolbar;
        markers = new ArrayList<>();
        // ViewModelLazy takes the class, then the store, factory and extras producers, so supplier
        // mode 0 gives the store, mode 2 the factory and mode 1 the creation extras; nothing is
        // created here.
        KClass viewStore = Reflection.getOrCreateKotlinClass(StoreDataViewModel.class);
        ProviderSupplier viewModelStoreOwner = new ProviderSupplier(this, 0);
        ProviderSupplier viewModellam = new ProviderSupplier(this, 1);
        ProviderSupplier viewModellamStore = new ProviderSupplier(this, 2);
        viewModelDelegate = new ViewModelLazy(viewStore,viewModelStoreOwner,viewModellamStore,viewModellam);

    }

    /**
     * Throws UninitializedPropertyAccessException when the manager has not been injected yet,
     * rather than returning null.
     */
    public final LocationManager getLocationManager() {
        LocationManager manager = locationManager;
        if (manager != null) {
            return manager;
        }
        String str = "locationManager";
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    public final StoreDataViewModel getViewModel() {
        return (StoreDataViewModel) viewModelDelegate.getValue();
    }

    /**
     * True only when the GPS provider is enabled and fine-location permission is granted; a
     * granted permission with GPS off still gives false, which keeps the location prompt visible.
     */
    public final boolean hasLocationAccess() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION");
        return getLocationManager().getLocationManager().isProviderEnabled("gps") && checkSelfPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Needs onViewCreated to have inflated both icon templates, or the getters throw. Both
     * templates are tinted on every call whatever isSelected is, and then the store's icon is
     * loaded as a bitmap and handed to StoreMarkerTarget, so the marker changes only after this
     * method returns.
     */
    public final void applyMarkerIcon(final Place place, Marker mapMarker, final boolean isSelected) {
        // Resource dimension converted to pixels, passed to the target along with the bitmap.
        float dim = getResources().getDimension(R.dimen._10sdp);
        // Color.parseColor throws IllegalArgumentException when primaryColor is not a colour
        // string it accepts, so a bad value stops the icon update here.
        ColorStateList element = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor));
        Intrinsics.checkNotNullExpressionValue(element, "valueOf(...)");
        ((LinearLayout) getDefaultIconBinding().labelView).setBackgroundTintList(element);
        ((ConstraintLayout) getDefaultIconBinding().root).setClipToOutline(true);
        ((ImageView) getDefaultIconBinding().switchView).setBackgroundTintList(element);
        // The default template's label, switch background and thumb filter all take the primary
        // colour, and its root clips children to its outline.
        RowBinding iconBinding = getDefaultIconBinding();
        int Margin=Color.parseColor(AppRoutes.primaryColor);
        ((ImageView) iconBinding.thumbView).setColorFilter(Margin);
        ((LinearLayout) getSelectedIconBinding().cardView).setBackgroundTintList(element);
        ((ImageView) getSelectedIconBinding().subtitleText).setBackgroundTintList(element);
        ((ShapeableImageView) getSelectedIconBinding().root).setStrokeColor(element);
        // The selected template's card, subtitle, stroke, image and badge take the same primary
        // colour.
        SpecialItemBinding selectedBinding = getSelectedIconBinding();
        int parse=Color.parseColor(AppRoutes.primaryColor);
        ((ImageView) selectedBinding.imageView).setColorFilter(parse);
        SpecialItemBinding selectedBinding2 = getSelectedIconBinding();
        int parsecolor=Color.parseColor(AppRoutes.primaryColor);
        ((ImageView) selectedBinding2.badgeImage).setColorFilter(parsecolor);
        Context myContext = requireContext();
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(myContext).asBitmap();
        Map map = place.getStore().getMap();
        // Passes null as the model when the store has no map object.
        com.bumptech.glide.RequestBuilder iconRequest = requestBuilder.load((String) (map != null ? map.getIcon() : null));
        iconRequest.into(new StoreMarkerTarget(this, place, dim, mapMarker, isSelected));

    }

    /**
     * Each required view is looked up in turn, with id or childId holding the ID being checked, so
     * the first one missing raises a NullPointerException naming that resource. binding is
     * assigned only when every lookup succeeds, so a failure leaves it null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_stores_map_holder, container, false);
        int id = R.id.bottom_nav_shadow;
        // Container of the bottom sheet; all the views from detailRoot to viewTechDelim are looked
        // up inside it, not in root.
        View bottomNavShadow = ViewBinder.findChildViewById(root, R.id.bottom_nav_shadow);
        // A labelled block: break bindViews jumps past the sheet-level throw to the root-level
        // throw that reports id.
        bindViews:
        {
            if (bottomNavShadow != null) {
                int childId = R.id.detailRoot;
                // detailRoot, mainLine and mapContentLayout are only checked for presence; they
                // are not kept in any binding.
                if ((ConstraintLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.detailRoot) != null) {
                    childId = R.id.handleLeftLinearLayout;
                    LinearLayout leftLinearLayout = (LinearLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.handleLeftLinearLayout);
                    if (leftLinearLayout != null) {
                        childId = R.id.handleLeftSideImageView;
                        ImageView leftImageView = (ImageView) ViewBinder.findChildViewById(bottomNavShadow, R.id.handleLeftSideImageView);
                        if (leftImageView != null) {
                            childId = R.id.handleRightLinearLayout;
                            LinearLayout rightLinearLayout = (LinearLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.handleRightLinearLayout);
                            if (rightLinearLayout != null) {
                                childId = R.id.handleTitleTextView;
                                TextView titleTextView = (TextView) ViewBinder.findChildViewById(bottomNavShadow, R.id.handleTitleTextView);
                                if (titleTextView != null) {
                                    childId = R.id.mainLine;
                                    if ((Guideline) ViewBinder.findChildViewById(bottomNavShadow, R.id.mainLine) != null) {
                                        childId = R.id.mapContentLayout;
                                        if ((ConstraintLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.mapContentLayout) != null) {
                                            childId = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(bottomNavShadow, R.id.progressBar);
                                            if (progressBar != null) {
                                                childId = R.id.recylerView;
                                                View recyclerView = ViewBinder.findChildViewById(bottomNavShadow, R.id.recylerView);
                                                if (recyclerView != null) {
                                                    // The list view is wrapped in its own ListBinding,
                                                    // which the adapter code later reaches through
                                                    // swipeLayout.extraView.
                                                    ListBinding storeListBinding = ListBinding.bindRecycler(recyclerView);
                                                    childId = R.id.storeTabLayout;
                                                    TabLayout storeTabLayout = (TabLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.storeTabLayout);
                                                    if (storeTabLayout != null) {
                                                        childId = R.id.viewProgress;
                                                        FrameLayout viewProgress = (FrameLayout) ViewBinder.findChildViewById(bottomNavShadow, R.id.viewProgress);
                                                        if (viewProgress != null) {
                                                            childId = R.id.viewSpace;
                                                            View viewSpace = ViewBinder.findChildViewById(bottomNavShadow, R.id.viewSpace);
                                                            if (viewSpace != null) {
                                                                childId = R.id.viewTechDelim;
                                                                View viewTechDelim = ViewBinder.findChildViewById(bottomNavShadow, R.id.viewTechDelim);
                                                                if (viewTechDelim != null) {
                                                                    // The container is cast to ConstraintLayout here;
                                                                    // onViewCreated later takes the BottomSheetBehavior
                                                                    // from this root.
                                                                    DiscountItemBinding toolbar = new DiscountItemBinding((ConstraintLayout) bottomNavShadow, leftLinearLayout, leftImageView, rightLinearLayout, titleTextView, progressBar, storeListBinding, storeTabLayout, viewProgress, viewSpace, viewTechDelim);
                                                                    id = R.id.map_frame_1;
                                                                    if ((FrameLayout) ViewBinder.findChildViewById(root, R.id.map_frame_1) != null) {
                                                                        id = R.id.main_toolbar;
                                                                        View toolbarBinding = ViewBinder.findChildViewById(root, R.id.main_toolbar);
                                                                        if (toolbarBinding != null) {
                                                                            // A missing tvLocation throws right away with its
                                                                            // own name instead of going through id.
                                                                            TextView tvLocation = (TextView) ViewBinder.findChildViewById(toolbarBinding, R.id.tvLocation);
                                                                            if (tvLocation == null) {
                                                                                String resourceName = toolbarBinding.getResources().getResourceName(R.id.tvLocation);
                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(resourceName));
                                                                            }
                                                                            DiscountItemBinding2 storeLocationHolderBinding = new DiscountItemBinding2((LinearLayout) toolbarBinding, tvLocation, 8);
                                                                            MapView map = (MapView) ViewBinder.findChildViewById(root, R.id.map_1);
                                                                            if (map != null) {
                                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                                View mainToolbar = ViewBinder.findChildViewById(root, R.id.appBar);
                                                                                if (mainToolbar != null) {
                                                                                    ToolbarScreenBinding mainToolbarBinding = ToolbarScreenBinding.bind(mainToolbar);
                                                                                    // The MapView becomes detailLayout, the sheet
                                                                                    // binding titleView, the location row subtitleView
                                                                                    // and the app bar iconView; the other methods reach
                                                                                    // views through these fields.
                                                                                    binding = new CardBinding(coordinatorLayout, toolbar, storeLocationHolderBinding, map, mainToolbarBinding, 2);
                                                                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                                                                    return coordinatorLayout;
                                                                                } else id = R.id.appBar;

                                                                            } else id = R.id.map_1;
                                                                        }
                                                                    }
                                                                    // Reached when map_frame_1, main_toolbar, map_1 or
                                                                    // appBar is missing; id then holds that ID, for
                                                                    // example R.id.map_1 when the MapView lookup fails.
                                                                    break bindViews;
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
                // Reached when a child of the sheet is missing; for example, without the progress
                // bar childId is R.id.progressBar at this point.
                String resourceName = bottomNavShadow.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // Reached when bottom_nav_shadow itself is missing, with id still at its first value, or
        // after the break for a root-level view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The map may still be null if map setup never finished, so clearing is skipped in that case,
     * while the MapView is always destroyed and needs binding to be set.
     */
    @Override
    public final void onDestroyView() {
        GoogleMap handler =map;
        if (handler != null) {
            // An IllegalArgumentException from clearing the map is recorded and swallowed, so
            // the rest of the teardown still runs.
            try {
                handler.clear();
            } catch (IllegalArgumentException e2) {
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                reporter.recordException(e2);
                AppTracker.logger.getClass();
                com.bumptech.glide.load.data.l_2.n();
            }
        }
        CardBinding cardBinding = binding;
        if (cardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MapView) cardBinding.detailLayout).onDestroy();
        // Called after the MapView is destroyed, while the binding still points at it.
        super.onDestroyView();
    }

    /**
     * Forwards pause to the MapView after the fragment's own pause; throws if onCreateView never
     * set binding.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CardBinding cardBinding = binding;
        if (cardBinding != null) {
            ((MapView) cardBinding.detailLayout).onPause();
        } else
            Intrinsics.throwUninitializedPropertyAccessException("binding");
    }



    /**
     * Updates the toolbar title, resumes the MapView and, when possible, turns on the my-location
     * layer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ToolbarUpdater toolbarUpdater = host;
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ScreenState.None, AppRoutes.headerTitle);
        }
        CardBinding cardBinding = binding;
        if (cardBinding != null) {
            ((MapView) cardBinding.detailLayout).onResume();
            // The map check matters because map is filled only after the async map setup, which
            // may not have finished on the first resume.
            if (hasLocationAccess() && map != null) {
                GoogleMap gMap =map;
                // GoogleMap throws SecurityException here without location permission;
                // hasLocationAccess ensures fine-location permission is granted first.
                gMap.setMyLocationEnabled(true);
                CardBinding cardBinding2 = binding;
                // Once location is on, the prompt row asking for location access is hidden.
                if (cardBinding2 != null) {
                    ((LinearLayout) ((DiscountItemBinding2) cardBinding2.subtitleView).itemRoot).setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

        }
    }

    /**
     * Needs binding from onCreateView, or it throws at the end. The steps run in order: icon
     * templates, config, adapter, sheet, toolbar, prompt, colours, map, store fetch, then the tab
     * listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardBinding cardBinding = binding;
        if (cardBinding != null) {
            ((MapView)cardBinding.detailLayout).onCreate(savedInstanceState);
            // Inflated without a parent; these are the templates applyMarkerIcon tints and that
            // must exist before any marker is drawn.
            defaultIconBinding = RowBinding.inflate(LayoutInflater.from(requireContext()));
            selectedIconBinding = SpecialItemBinding.inflate(LayoutInflater.from(requireContext()));

            // The config is obtained before anything else here and can be null; every read from
            // data below guards for that.
            AppVersion data = (AppVersion) app.async.RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> DataStoreLoadCoroutineKt.dataStoreLoadCoroutine(this, cont));
            LinearLayoutManager rcvrMngr = new LinearLayoutManager(requireContext());
            String str = null;
            AppVersion.AppConfig appConfig = null;
            // directoryGasIcon and showBusinessLogo stay null when data or its config is missing,
            // and the adapter receives them as they are.
            if (data != null && (appConfig = data.getAppConfig()) != null)
                str = appConfig.directoryGasIcon;
            AppVersion.AppConfig appConfig2 = null;
            Boolean showLogo = (data == null || (appConfig2 = data.getAppConfig()) == null) ? null : appConfig2.getShowBusinessLogo();

            StoreListAdapter storeAdapter = new StoreListAdapter(str, showLogo, new StoreActionsPresenter(this));
            adapter = storeAdapter;
            ((RecyclerView) ((ListBinding) ((DiscountItemBinding) cardBinding.titleView).swipeLayout).extraView)
                    .setLayoutManager(rcvrMngr);
            RecyclerView recyclerView = (RecyclerView) ((ListBinding) ((DiscountItemBinding) cardBinding.titleView).swipeLayout).extraView;
            StoreListAdapter store = this.adapter;
            if (store != null) {
                recyclerView.setAdapter(store);
                int whiteColor = getResources().getColor(android.R.color.white);
                int parsedColor = Color.parseColor(AppRoutes.primaryColor);
                // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet root
                // sits in a CoordinatorLayout with a bottom-sheet behavior.
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(((ConstraintLayout) ((DiscountItemBinding) cardBinding.titleView).root));
                Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(...)");
                String bottomBarType = null;
                FeaturesData featuresData = null;
                FeaturesData.BottomBarConfig bottomBarConfig = null;
                if (data != null && (featuresData = data.getFeaturesData()) != null &&
                        (bottomBarConfig = featuresData.getBottomBarConfig()) != null) {
                    bottomBarType = bottomBarConfig.bottomBar;
                }
                // An empty string stands in for a missing bottom-bar type so fromType always gets
                // a non-null value.
                if (bottomBarType == null) {
                    bottomBarType = "";
                }

                ShapeTypeCompanion shapeTypeCompanion = ShapeType.Companion;
                shapeTypeCompanion.getClass();
                // Floating bottom bars on primary screens cover more of the map, so the sheet peeks higher
                double peekRaio = (ShapeTypeCompanion.fromType(bottomBarType) == ShapeType.ROUNDED_FLOATING)
                        && Intrinsics.areEqual(requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString()) ?
                        0.45 : 0.35;
                // With a ROUNDED_FLOATING bar and SCREEN_TYPE equal to
                // Priority.PRIMARY.toString(), the ratio is 0.45; if either test fails, for
                // example on a non-primary screen, it is 0.35.
                cardBinding = this.binding;
                if (cardBinding != null) {
                    // Posted to the root so it runs on a later UI pass rather than during this
                    // call; it gets the behavior and the chosen ratio.
                    PeekHeightRunnable cameraMoveRunnable = new PeekHeightRunnable(sheetBehavior, this, peekRaio);
                    ((CoordinatorLayout) cardBinding.root).post(cameraMoveRunnable);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    FrameLayout viewProgress = (FrameLayout) ((DiscountItemBinding) cardBinding.titleView).progressLayout;
                    viewProgress.setBackgroundColor(whiteColor);
                    TabLayout storeTabLayout = (TabLayout) ((DiscountItemBinding) cardBinding.titleView).tabLayout;
                    storeTabLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
                    TabLayout storeTabLayout1 = (TabLayout) ((DiscountItemBinding) cardBinding.titleView).tabLayout;
                    TabLayout tabLayout = (TabLayout) ((DiscountItemBinding) cardBinding.titleView).tabLayout;
                    ColorStateList valueOf = ColorStateList.valueOf(parsedColor);
                    tabLayout.setTabTextColors(valueOf);
                    storeTabLayout1.setSelectedTabIndicatorColor(parsedColor);
                    // Mode 0 for primary screens and 1 for all others, including when SCREEN_TYPE
                    // is absent.
                    int toolbarMode = !Intrinsics.areEqual(requireArguments().getString("SCREEN_TYPE"), Priority.PRIMARY.toString()) ? 1 : 0;
                    RTToolbar toolbar = (RTToolbar) ((ToolbarScreenBinding) cardBinding.iconView).root;
                    // A fixed title is used when an "id" argument exists; the same argument also
                    // makes the fetch below filter by that id.
                    String string = requireArguments().getString("id") == null ? AppRoutes.headerTitle : "Participating Stores";
                    TypedDelegate listener = new TypedDelegate(1, this);
                    int iconRes = RTToolbar.DEFAULT_STYLE;
                    toolbar.setupToolbar(string, toolbarMode, listener, true, false);
                    cardBinding = this.binding;
                    if (cardBinding != null) {
                        RTToolbar toolbar2 = (RTToolbar) ((ToolbarScreenBinding) cardBinding.iconView).root;

                        // Shows the store filter icon (value badge with no count).
                        toolbar2.setValueBadge(0, true);
                        // 0 is View.VISIBLE and 8 is View.GONE, so the location prompt row shows
                        // only while access is missing.
                        int i = !hasLocationAccess() ? 0 : 8;
                        CardBinding cardBinding2 = this.binding;
                        if (cardBinding2 != null) {
                            ((LinearLayout) ((DiscountItemBinding2) cardBinding2.subtitleView).itemRoot).setVisibility(i);
                            CardBinding cardBinding3 = this.binding;
                            if (cardBinding3 != null) {
                                ((TextView) ((DiscountItemBinding2) cardBinding3.subtitleView).secondaryRoot).setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                // Registered during view setup, before the fragment reaches
                                // STARTED, as the Activity Result API requires;
                                // MultiResultCallback receives the grant result.
                                ActivityResultContracts.RequestPermission defaultPermission = new ActivityResultContracts.RequestPermission();
                                ActivityResultLauncher permissionLauncher = registerForActivityResult(defaultPermission, new MultiResultCallback(0, this));
                                CardBinding cardBinding4 = this.binding;
                                if (cardBinding4 != null) {
                                    View txtAction = (TextView) ((DiscountItemBinding2) cardBinding4.subtitleView).secondaryRoot;

                                    // Tapping the prompt's action text hands the launcher to
                                    // ClickHandler to request the permission.
                                    txtAction.setOnClickListener(new ClickHandler(1, permissionLauncher));
                                    // Index 0 matches checked states and index 1 unchecked ones;
                                    // the colour arrays below use the same order.
                                    int[][] stateArr = new int[2][];
                                    int[] iArr = {android.R.attr.state_checked};
                                    stateArr[0] = iArr;
                                    int[] iArr2 = {-android.R.attr.state_checked};
                                    stateArr[1] = iArr2;

                                    // -1 is opaque white as a colour int. primaryColorStateList
                                    // gives primary when checked and white when not;
                                    // whiteColorStateList is the reverse.
                                    int[] iArr3 = {Color.parseColor(AppRoutes.primaryColor), -1};
                                    int[] iArr4 = {-1, Color.parseColor(AppRoutes.primaryColor)};

                                    ColorStateList primaryColorStateList = new ColorStateList(stateArr, iArr3);
                                    ColorStateList whiteColorStateList = new ColorStateList(stateArr, iArr4);


                                    CardBinding cardBinding5 = this.binding;
                                    if (cardBinding5 != null) {
                                        // The progress bar, sheet title and sheet image take the
                                        // primary colour; the title and image get separate
                                        // FilterActionClickListener modes.
                                        ProgressBar progressBar = (ProgressBar) ((DiscountItemBinding) cardBinding5.titleView).progressBar;


                                        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                        CardBinding cardBinding6 = this.binding;
                                        if (cardBinding6 != null) {
                                            ((DiscountItemBinding) cardBinding6.titleView).titleText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                                            CardBinding cardBinding7 = this.binding;
                                            if (cardBinding7 != null) {
                                                ((DiscountItemBinding) cardBinding7.titleView).imageView.setOnClickListener(new FilterActionClickListener(this, 1));
                                                CardBinding cardBinding8 = this.binding;
                                                if (cardBinding8 != null) {
                                                    ((DiscountItemBinding) cardBinding8.titleView).titleText.setOnClickListener(new FilterActionClickListener(this, 2));
                                                    CardBinding cardBinding9 = this.binding;
                                                    if (cardBinding9 != null) {
                                                        ((DiscountItemBinding) cardBinding9.titleView).imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                                                        CardBinding cardBinding10 = this.binding;
                                                        if (cardBinding10 != null) {
                                                            // Both colour lists and the config go only to the
                                                            // map callback, not to the sheet views set up above.
                                                            MapView mapView = ((MapView)cardBinding10.detailLayout);
                                                            // The map setup gets the config and both colour
                                                            // lists. Markers and map are ready only once this
                                                            // callback has run, which is why map can still be
                                                            // null in onResume and onDestroyView.
                                                            MapReadyCallback myMapHandler = new MapReadyCallback(this, data, whiteColorStateList, primaryColorStateList);
                                                            mapView.getMapAsync(myMapHandler);
                                                            // The store fetch has three cases: an "id" argument
                                                            // filters by that id at the current location, else
                                                            // route_additional_data is parsed from JSON, else
                                                            // null filters are sent.
                                                            if (requireArguments().getString("id")!= null) {
                                                                StoreDataViewModel viewModel = getViewModel();
                                                                double latitude = getLocationManager().getLatitude();
                                                                double longitude = getLocationManager().getLongitude();
                                                                String string2 = requireArguments().getString("id");
                                                                viewModel.fetchStores(new AppliedFiltersData(latitude, longitude, null, string2));
                                                            } else if (requireArguments().getString("route_additional_data") != null) {
                                                                AppliedFiltersData filters = (AppliedFiltersData) new Gson().fromJson(requireArguments().getString("route_additional_data"), AppliedFiltersData.class);
                                                                // Coordinates from the JSON are always replaced with
                                                                // the current location from the location manager.
                                                                filters.setLatitude(getLocationManager().getLatitude());
                                                                filters.setLongitude(getLocationManager().getLongitude());
                                                                getViewModel().fetchStores(filters);
                                                            } else {
                                                                getViewModel().fetchStores(null);
                                                            }
                                                            cardBinding10 = this.binding;
                                                            if (cardBinding10 != null) {
                                                                ((TabLayout) ((DiscountItemBinding) cardBinding10.titleView).tabLayout).addOnTabSelectedListener(new TabSelectionHandler(0, this));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a later reread of binding finds it null.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;

                                }
                            }
                        }
                    }
                }
            } else {
                String name = "mAdapter";

                Intrinsics.throwUninitializedPropertyAccessException(name);
            }
        }
        // Reached when binding was null on entry; the adapter branch throws on its own before
        // this.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws when called before onViewCreated has inflated the template.
     */
    public final RowBinding getDefaultIconBinding() {
        RowBinding iconBinding = defaultIconBinding;
        if (iconBinding != null) {
            return iconBinding;
        }
        String str = "defaultIconViewBinding";
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    /**
     * Throws when called before onViewCreated has inflated the template.
     */
    public final SpecialItemBinding getSelectedIconBinding() {
        SpecialItemBinding titleViewBinding = selectedIconBinding;
        if (titleViewBinding != null) {
            return titleViewBinding;
        }
        String str = "selectedIconViewBinding";
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }


    /**
     * Either marker argument may be null; the place is required.
     */
    public final void moveCameraToStore(Place place, Marker pair) {

        Objects.toString(place);
        AppTracker.logger.getClass();
        com.bumptech.glide.load.data.l_2.v(new Object[0]);
        // Target position built from the store's stored coordinates.
        LatLng latLng = new LatLng(place.getStore().getLatitude(), place.getStore().getLongitude());
        try {
            // Example: select A, then B. On the second call A gets back A's saved default icon, B
            // gets B's selected icon, and B and its default icon are remembered. With a null
            // marker the old marker is still reset but stays remembered.
            Marker callback = this.previousIconCallback;
            if (callback != null) {
                BitmapDescriptor bmDef = defaultIcon;
                callback.setIcon(bmDef);
            }
            if (pair != null) {
                BitmapDescriptor bmLight = ResultHelper.toIcon(place.getSelectedIcon());
                pair.setIcon(bmLight);
                this.previousIconCallback = pair;
                this.defaultIcon = ResultHelper.toIcon(place.getDefaultIcon());
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.recordException(e);
        }

        // The view model's page size and the screen width in pixels go into the camera update
        // built by EventBus.buildCameraUpdate.
        int pageSize = getViewModel().pageSize;
        // A null selectedPlace never equals the place, so the camera always moves in that case.
        if (!place.equals(selectedPlace)) {
            GoogleMap gMap = map;
            if (gMap != null) {
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;
                gMap.animateCamera(EventBus.buildCameraUpdate(latLng, deviceWidth, pageSize));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gMap");
                throw null;
            }
        }
    }

}
