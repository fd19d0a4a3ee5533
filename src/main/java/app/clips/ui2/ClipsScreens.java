/*
 * Builds a vertical feed of image and video clips in Compose by driving the Composer API directly.
 * ClipsContent gets a ClipsViewModel from the store owner through a Hilt factory, unless the
 * caller's flags keep the model passed in, and collects its state. It then draws a black
 * full-screen box holding a spinner while the clip list is empty, a toolbar view binding, and
 * ClipPager once clips exist. ClipPager shares a composition-scoped coroutine scope, the collected
 * like map and a per-state flag with ClipsPageContent. ImageClipItem and VideoClipItem draw one
 * clip with a gradient overlay, an optional route button, a tap-to-expand description and action
 * buttons, while VideoPlayback and PlayerOverlay bind an ExoPlayer to a PlayerView with a tap
 * surface and an animated icon. Every function opens a restart group, keeps its remembered slots
 * in a fixed order of replace groups, closes layout nodes in reverse order, and registers a
 * restart block so Compose can rerun it alone.
 */
package app.clips.ui2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SplineBasedDecayAnimationSpec_desktopKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerSnapDistance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import coil.compose.AsyncImageKt;
import coil.request.ImageRequest;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

import app.carwash.ActionCallback;
import app.clips.ui.ClipsUiState;
import app.clips.ui.ButtonContent;
import app.clips.ui.ClipsActionThunk;
import app.clips.ui.ClipsCoroutineLauncher;
import app.clips.ui.ClipsLifecycleObserver;
import app.clips.ui.ClipsPageContent;
import app.clips.ui.ClipsScreenContent;
import app.clips.ui.ClipsScreenContentWithPlayer;
import app.clips.ui.ClipsSyncCoroutine;
import app.clips.ui.LikeToggleAction;
import app.clips.ui.NavigationCallback;
import app.clips.ui.OverlayTapHandler;
import app.clips.ui.PlayerEventListener;
import app.clips.ui.PlayerStateEffect;
import app.clips.ui.PlayerViewContent;
import app.clips.ui.ShareButtonContent;
import app.clips.ui.ThumbIconContent;
import app.clips.ui.ToggleStateAction;
import app.clips.ui.ToolbarBinding;
import app.clips.ui.ToolbarBindingInflater;
import app.clips.ui.VideoDetailContent;
import app.common.ColorUtils;
import app.core.AppRoutes;
import app.core.Priority;
import app.composebridge.ComposeBridge;
import app.composebridge.ComposeValues;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;
import com.torlarel.app.model.HeaderBaseData;

import java.util.Collection;
import java.util.Map;

public abstract class ClipsScreens {
    /**
     * Packed ARGB colour values built once and shared by every item. BLACK fills the screen
     * background and, at 75% alpha, the bottom of each item's gradient. WHITE colours text, button
     * content and unliked icons. TRANSPARENT is the top stop of the gradient.
     */
    private static final long BLACK = ColorKt.Color(0xFF000000);
    private static final long WHITE = ColorKt.Color(0xFFFFFFFF);
    private static final long TRANSPARENT = ColorKt.Color(0x00000000);

    /**
     * Lays out the vertical clip pager. ClipsContent calls it only when state.clips has at least
     * one entry and gives it a weight of 1, so it fills the height left under the toolbar. The
     * changed flags are not consulted in this body; they are only handed on to the restart block.
     */
    public static final void ClipPager(Modifier modifier, float bottomPadding, ClipsUiState state, ClipsViewModel model,
            NavigationCallback onNavigate, NavigationCallback onToolbarAction, Composer composer, int changed) {
        // Sentinel the composer returns for a slot that holds nothing yet. Comparing a remembered
        // value against it tells a first composition from a recomposition.
        Object empty = Composer.Companion.getEmpty();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1076533144);
        // Built from state and passed as the page-count provider of the pager state below, so the
        // page count follows whatever state this pass received.
        ForwardingLambda pageCount = new ForwardingLambda(2, state);
        // The pager state is saved, so the current page survives configuration changes, and the
        // page-count provider is written into it on every composition, so a restored state always
        // reads the latest item count.
        PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0F, pageCount, composerImpl, 0, 0);
        // The slot holds a wrapper around a coroutine scope bound to this composition. The scope
        // is created on the first pass only and reused afterwards, and the wrapper cancels it when
        // the pager leaves the composition, so work launched in it does not outlive the screen.
        Object scopeHolder = composerImpl.rememberedValue();
        if (scopeHolder == empty) {
            CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            CompositionScopedCoroutineScopeCanceller scopeWrapper = new CompositionScopedCoroutineScopeCanceller(createdScope);
            composerImpl.updateRememberedValue(scopeWrapper);
            scopeHolder = scopeWrapper;
        }
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        // Collects the view model's videoMap flow as snapshot State. The State object itself, not
        // a copy of its current value, is what the page content receives.
        State likeMapState = SnapshotStateKt.collectAsState(model.videoMap, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
        composerImpl.startReplaceGroup(-565728269);
        // The flag is rebuilt as false on the first pass and whenever changed(state) reports a
        // state not equal to the one seen on the previous pass. Example: the view model emits a
        // new ClipsUiState with one more clip, so any true value set earlier is dropped. An equal
        // state keeps the old MutableState and its value.
        boolean stateChanged = composerImpl.changed(state);
        Object flagHolder = composerImpl.rememberedValue();
        if (stateChanged || flagHolder == empty) {
            flagHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(flagHolder);
        }
        MutableState flagState = (MutableState) flagHolder;
        composerImpl.endReplaceGroup();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        // The decay spec for flings is remembered against the current density. The snapping spring
        // has a damping ratio of 1, so it settles without overshoot, a stiffness of 400 and a
        // visibility threshold of 1.
        DecayAnimationSpec decayAnimationSpec = SplineBasedDecayAnimationSpec_desktopKt.rememberSplineBasedDecay(composerImpl, 0);
        SpringSpec snapAnimationSpec = AnimationSpecKt.spring(1.0F, 400.0F, Float.valueOf(1.0F));
        // A page snaps forward once it has been dragged 15% of its size, and a fling moves at
        // most one page.
        TargetedFlingBehavior flingBehavior = PagerDefaults.INSTANCE.flingBehavior(pagerState, PagerSnapDistance.Companion.atMost(1),
                decayAnimationSpec, snapAnimationSpec, 0.15F, composerImpl, 0, 0);
        // Page keys come from the state through ActionCallback, so pages keep their identity when
        // items are reordered or inserted; two pages beyond the viewport stay composed.
        ComposeBridge.verticalPager(pagerState, modifier, null, null, 2, 0.0F, horizontalAlignment, flingBehavior, true, false,
                new ActionCallback(2, state), null, null,
                ComposableLambdaKt.rememberComposableLambda(-202713592, true, new ClipsPageContent(pagerState, state, model, bottomPadding, scope, likeMapState,
                        flagState, onNavigate, onToolbarAction), composerImpl, 54),
                composerImpl, 0, 0, 0x180c);
        // endRestartGroup returns a scope only when something read during this call can invalidate
        // it. The block registered there, a ClipsScreenContent built from the same arguments and
        // flags, is what Compose calls to rerun this function on its own.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ClipsScreenContent(modifier, bottomPadding, state, model, onNavigate, onToolbarAction,
                    changed));
        }
    }

    /**
     * Top-level screen. The changed word holds three flag bits per parameter in declaration order,
     * starting at bit 1 for bottomPadding. When bit 0 is set and the composer's defaults are still
     * valid, the given modifier and model are kept; otherwise both are replaced during the
     * defaults step.
     */
    public static final void ClipsContent(float bottomPadding, Priority screenType, Modifier modifier,
            ClipsViewModel model, NavigationCallback onNavigate, NavigationCallback onToolbarAction,
            Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "screenType");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1694992728);
        int dirty;
        // The bottomPadding slot is filled only when the caller left it at 0. A float equal to the
        // previous one gives 2 (slot value 1, unchanged), and a different one gives 4 (slot value
        // 2, changed).
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.changed(bottomPadding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // screenType is compared the same way, giving 16 or 32 in bits 4 to 6. 0x580 sets bits 7,
        // 8 and 10, so the modifier and model slots pass the skip test without any comparison.
        int dirtyAll = ((changed & 0x70) == 0 ? dirty | (composerImpl.changed(screenType) ? 32 : 16) : dirty) | 0x580;
        // Lambdas are compared by instance. A new lambda object on each pass therefore reads as
        // changed and sets bit 14 (16384), while the same instance sets bit 13 (8192), which is
        // the bit the skip test expects.
        if ((changed & 0xe000) == 0) {
            dirtyAll |= composerImpl.changedInstance(onNavigate) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirtyAll |= composerImpl.changedInstance(onToolbarAction) ? 131072 : 65536;
        }
        Modifier usedModifier;
        ClipsViewModel usedModel;
        // The body is skipped only when masking with 0x5b6db leaves exactly 74898 (0x12492: bits
        // 1, 4, 7, 10, 13 and 16, one per slot, with bit 0 clear) and the composer allows
        // skipping. Example: an unchanged bottomPadding sets bit 1 and passes. A changed one sets
        // bit 2 instead, bit 1 is missing, and the whole body runs.
        if ((0x5b6db & dirtyAll) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
            usedModel = model;
        } else {
            // Default arguments are settled between startDefaults and endDefaults. Everything
            // after endDefaults uses usedModifier and usedModel, not the raw parameters.
            composerImpl.startDefaults();
            Modifier defaultModifier = Modifier.Companion;
            int dirtyDefaults;
            // With bit 0 set and valid defaults, the recorded defaults group is skipped and the
            // caller's values stay in use. In both branches the model slot (0x1c00) is cleared
            // from the flags passed on to ClipPager and the restart block.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                usedModifier = modifier;
                dirtyDefaults = dirtyAll & ~0x1c00;
                usedModel = model;
            } else {
                // Resolve the default view model through the Hilt factory of the hosting activity
                composerImpl.startReplaceableGroup(1890788296);
                // The store owner comes from the composition local. With none provided, no model
                // can be created and the screen fails with IllegalStateException.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                composerImpl.startReplaceableGroup(1770922558);
                ViewModelProvider.Factory hiltFactory;
                // Only an owner that offers a default factory gets a Hilt factory. That factory
                // wraps the owner's default factory as its delegate and is created for the
                // activity found by the loop below.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    androidx.lifecycle.ViewModelProvider.Factory delegateFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegateFactory, "delegateFactory");
                    // Walks base contexts until a ComponentActivity turns up. Example: a themed
                    // ContextWrapper around the activity needs one getBaseContext step. Reaching a
                    // context that is not a ContextWrapper at all throws, and the message names
                    // that context.
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: "
                                    + context);
                        }
                        if (context instanceof ComponentActivity) {
                            hiltFactory = HiltViewModelFactory.createInternal((ComponentActivity) context, delegateFactory);
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "ctx.baseContext");
                    }
                } else {
                    hiltFactory = null;
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras;
                // Creation extras come from the same owner when it offers defaults, and are empty
                // otherwise.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                composerImpl.startReplaceableGroup(-1566358618);
                KClass modelClass = Reflection.getOrCreateKotlinClass(ClipsViewModel.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
                ViewModelProvider provider;
                // The provider uses the Hilt factory with the owner's store and extras whenever
                // one was made. Otherwise the owner's own default factory is used, or a
                // NewInstanceFactory with empty extras when the owner offers no default.
                if (hiltFactory != null) {
                    ViewModelStore store = owner.getViewModelStore();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
                    provider = new ViewModelProvider(store, hiltFactory, extras);
                } else {
                    boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                    if (hasDefaultFactory) {
                        ViewModelStore store = owner.getViewModelStore();
                        androidx.lifecycle.ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                        provider = new ViewModelProvider(store, factory, extras);
                    } else {
                        androidx.lifecycle.ViewModelProvider.Factory factory;
                        if (hasDefaultFactory) {
                            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                        } else {
                            factory = new ViewModelProvider.NewInstanceFactory();
                        }
                        CreationExtras ownerExtras;
                        if (hasDefaultFactory) {
                            ownerExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                        } else {
                            ownerExtras = CreationExtras.Empty.INSTANCE;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerExtras, "extras");
                        provider = new ViewModelProvider(owner.getViewModelStore(), factory, ownerExtras);
                    }
                }
                // The key matches the one ViewModelProvider.get(Class) builds itself, so this
                // lookup yields the same ClipsViewModel instance as any other default lookup on
                // the same store. A class without a qualified name is rejected before any lookup
                // happens.
                String className = modelClass.getQualifiedName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
                ViewModel viewModel = provider.get(key, ClipsViewModel.class);
                // These three calls close, innermost first, the groups opened for the provider,
                // the extras and the owner lookup. The factory group was already closed above.
                // Removing or reordering one unbalances the composer's group structure.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                // From here on, this model serves the rest of the body and the restart block.
                usedModel = (ClipsViewModel) viewModel;
                dirtyDefaults = dirtyAll & ~0x1c00;
                usedModifier = defaultModifier;
            }
            composerImpl.endDefaults();
            // fillMaxSize is reused for the inner column, so both the black box and the column
            // cover the whole screen.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier boxModifier = ComposeValues.background(usedModifier.then(fillMaxSize), BLACK, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // On the first pass a new layout node is created. On later passes the existing node at
            // this position is reused and only its properties are updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeBridge.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeBridge.set(composerImpl, boxLocalMap, setLocalMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current key, so an unchanged node is not updated on every pass.
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
                ComposeBridge.updateAndApply(boxKey, composerImpl, boxKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeBridge.set(composerImpl, boxMaterialized, setModifier);
            // The view model's state flow is collected into State. Every uiState.getValue() read
            // below subscribes this scope, so each new emission reruns ClipsContent.
            State uiState = SnapshotStateKt.collectAsState(usedModel.state, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            ClipsUiState value = (ClipsUiState) uiState.getValue();
            composerImpl.startReplaceGroup(64756687);
            // The header is cached against the state value. It is read again only when
            // changed(value) reports a state not equal to the previous one.
            boolean valueChanged = composerImpl.changed(value);
            Object headerHolder = composerImpl.rememberedValue();
            if (valueChanged || headerHolder == Composer.Companion.getEmpty()) {
                headerHolder = ((ClipsUiState) uiState.getValue()).header;
                composerImpl.updateRememberedValue(headerHolder);
            }
            HeaderBaseData data = (HeaderBaseData) headerHolder;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(64758168);
            // A spinner in the app's primary colour sits centred in the box while the clip list is
            // empty. The matching non-empty check below keeps the pager out in that case, so
            // exactly one of the two appears.
            if (((ClipsUiState) uiState.getValue()).clips.isEmpty()) {
                ComposeBridge.circularProgressIndicator(null, ColorUtils.toColor(AppRoutes.primaryColor), 0.0F, 0L, 0, composerImpl, 0, 29);
            }
            composerImpl.endReplaceGroup();
            // The back dispatcher is null when no owner is provided, and it is passed to the
            // toolbar binding as it is.
            OnBackPressedDispatcherOwner backOwner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composerImpl, 0);
            OnBackPressedDispatcher backDispatcher = backOwner != null ? backOwner.getOnBackPressedDispatcher() : null;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeBridge.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeBridge.set(composerImpl, columnLocalMap, setLocalMap);
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
                ComposeBridge.updateAndApply(columnKey, composerImpl, columnKey, setCompositeKey);
            }
            ComposeBridge.set(composerImpl, columnMaterialized, setModifier);
            composerImpl.startReplaceGroup(-316287970);
            // The toolbar view binding is skipped in inspection mode
            if (!(Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode())) {
                // The toolbar is inflated from a view binding. Its update block receives the
                // cached header, screenType, the back dispatcher and onToolbarAction.
                AndroidViewBindingKt.AndroidViewBinding(ToolbarBindingInflater.INSTANCE, null,
                        new ToolbarBinding(data, screenType, backDispatcher, onToolbarAction, 0), composerImpl, 0, 2);
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-316269971);
            if (!((Collection) ((ClipsUiState) uiState.getValue()).clips).isEmpty()) {
                // Flags are remapped for ClipPager's parameter order. bottomPadding moves from the
                // first slot to the second, hence the shift by 3 masked with 0x70; for example, an
                // unchanged 2 becomes 16. onNavigate and onToolbarAction are the fifth and sixth
                // parameters in both functions, so their bits are copied as they are, and 0x1200
                // sets fixed bits in the state and model slots.
                ClipPager(ColumnScopeInstance.INSTANCE.weight(defaultModifier, 1.0F, true), bottomPadding,
                        (ClipsUiState) uiState.getValue(), usedModel, onNavigate, onToolbarAction, composerImpl,
                        dirtyDefaults << 3 & 0x70 | 0x1200 | dirtyDefaults & 0xe000 | dirtyDefaults & 0x70000);
            }
            composerImpl.endReplaceGroup();
            // Closes the column node, then the box node, matching the two startReusableNode calls
            // in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block carries usedModifier and usedModel, the values actually resolved
            // on this pass, together with the original flags.
            scopeUpdate.updateScope(new ClipsScreenContent(bottomPadding, screenType, usedModifier, usedModel, onNavigate,
                    onToolbarAction, changed));
        }
    }

    /**
     * Draws one image clip. The preview fills the item, and a bottom row overlays a column with an
     * optional route button and an expandable description at the start, plus a like button at the
     * end.
     */
    public static final void ImageClipItem(ImageData data, float bottomPadding, Map likeMap, Modifier modifier,
            Function1 onLikeClick, Function1 onRouteClick, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeMap, "likeMap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRouteClick, "onRouteClick");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1714224622);
        Modifier.Companion defaultModifier = Modifier.Companion;
        composerImpl.startReplaceGroup(1903345415);
        // Description expansion starts collapsed and is remembered for as long as this item stays
        // in the composition.
        Object expandedHolder = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        if (expandedHolder == empty) {
            expandedHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(expandedHolder);
        }
        MutableState expandedState = (MutableState) expandedHolder;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1903347079);
        // The liked state is seeded once from likeMap by the clip id and defaults to false when
        // the id is absent. Later changes to likeMap are not read into it.
        Object likedHolder = composerImpl.rememberedValue();
        if (likedHolder == empty) {
            likedHolder = SnapshotStateKt.mutableStateOf(likeMap.getOrDefault(data.getId(), Boolean.FALSE), policy);
            composerImpl.updateRememberedValue(likedHolder);
        }
        MutableState likedState = (MutableState) likedHolder;
        composerImpl.endReplaceGroup();
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeBridge.set(composerImpl, boxPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeBridge.set(composerImpl, boxLocalMap, setLocalMap);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
            ComposeBridge.updateAndApply(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeBridge.set(composerImpl, boxMaterialized, setModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Coil loads the clip's preview image URI using the current context. The content
        // description is "Preview".
        ImageRequest.Builder request = new ImageRequest.Builder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
        request.data(data.getPreviewImageUri());
        AsyncImageKt.AsyncImage(request.build(), "Preview", fillMaxSize, null, null, composerImpl, 440, 4088);
        // The overlay area is pinned to the bottom-start of the box at full width. It is painted
        // with a vertical gradient from transparent to black at 75% alpha, padded by 32, and then
        // padded again with bottomPadding in the last padding argument.
        Modifier bottomArea = SizeKt.fillMaxWidth(boxScope.align(defaultModifier, Alignment.Companion.getBottomStart()), 1.0F);
        long topColorValue = TRANSPARENT;
        Color topColor = (Color) ComposeValues.color(topColorValue);
        long bottomColorValue = ComposeValues.withAlpha(BLACK, 0.75F);
        Modifier overlayModifier = ComposeValues.padding(ComposeValues.padding(BackgroundKt.background(bottomArea, ComposeValues.verticalGradient(CollectionsKt.listOf(new Color[]{topColor, (Color) ComposeValues.color(bottomColorValue)})), RectangleShapeKt.getRectangleShape(), 1.0F), 32), 0.0F, 0.0F, 0.0F, bottomPadding);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        int rowKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, rowPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, rowLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
            ComposeBridge.updateAndApply(rowKey, composerImpl, rowKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, rowMaterialized, setModifier);
        // The text column takes weight 1 with fill, so it gets all the row width left after the
        // action column. It is aligned to the row's bottom, and its children are spaced 16 apart.
        Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        Modifier element = RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottom());
        Modifier columnModifier = weighted.then(element);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(16), Alignment.Companion.getStart(), composerImpl, 6);
        int columnKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, columnLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
            ComposeBridge.updateAndApply(columnKey, composerImpl, columnKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, columnMaterialized, setModifier);
        composerImpl.startReplaceGroup(-1944657215);
        // The route button is composed only when the clip has a route.
        if (data.getRoute() != null) {
            PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long primaryColor = ColorUtils.toColor(AppRoutes.primaryColor);
            long clearColor = WHITE;
            // The button colours are built from the primary colour, white, and the primary colour
            // at 25% alpha. The button is 40 high and full width, with padding 8 in the third and
            // fourth padding arguments and corners rounded by 8.
            ButtonColors buttonColors = ComposeBridge.buttonColors(primaryColor, clearColor, ComposeValues.withAlpha(ColorUtils.toColor(AppRoutes.primaryColor), 0.25F),
                    clearColor, composerImpl, 0, 0);
            float spacing = 8;
            Modifier buttonModifier = SizeKt.fillMaxWidth(ComposeValues.height(ComposeValues.padding(defaultModifier, 0.0F, 0.0F, spacing, spacing), 40), 1.0F);
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(spacing);
            composerImpl.startReplaceGroup(-1944656007);
            // The click lambda is rebuilt when onRouteClick or data changed. A slot is checked
            // with the composer only when the caller left it uncertain: for onRouteClick, flags 0
            // give (0 ^ 0x30000) > 131072 and trigger changed(). A slot already at 131072 (value
            // 2) forces a rebuild without comparing, and value 1 keeps the cached lambda.
            int routeChanged = ((0x70000 & changed ^ 0x30000) > 131072 && composerImpl.changed(onRouteClick) || (changed & 0x30000) == 131072 ? 1 : 0)
                    | ((changed & 0xe ^ 6) > 4 && composerImpl.changed(data) || (changed & 6) == 4 ? 1 : 0);
            Object routeClickHolder = composerImpl.rememberedValue();
            if (routeChanged != 0 || routeClickHolder == empty) {
                // ClipsActionThunk captures onRouteClick and data. Caching it keeps the Button's
                // onClick identical across passes while neither of them changes.
                routeClickHolder = new ClipsActionThunk(onRouteClick, 0, data);
                composerImpl.updateRememberedValue(routeClickHolder);
            }
            Function0 onClick = (Function0) routeClickHolder;
            composerImpl.endReplaceGroup();
            ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-1512439453, true, new ButtonContent(0, data), composerImpl, 54);
            ButtonKt.Button(onClick, buttonModifier, false, shape, buttonColors, null, null, null, null, (kotlin.jvm.functions.Function3) buttonContent, composerImpl,
                    805306368, 484);
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1944637818);
        if (data.getDescription() != null) {
            String description = data.getDescription();
            // Collapsed descriptions show two lines until tapped
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 2;
            long fontSize = TextUnitKt.getSp(16);
            // The image description spans 90% of the column width, whereas the video item uses the
            // full width.
            Modifier textModifier = SizeKt.fillMaxWidth(defaultModifier, 0.9F);
            composerImpl.startReplaceGroup(-1944630978);
            // The toggle action is remembered once, without a key, because it captures only
            // expandedState, which keeps its identity for the item's lifetime.
            Object toggleHolder = composerImpl.rememberedValue();
            if (toggleHolder == empty) {
                toggleHolder = new ToggleStateAction(expandedState, 0);
                composerImpl.updateRememberedValue(toggleHolder);
            }
            Function0 onToggle = (Function0) toggleHolder;
            composerImpl.endReplaceGroup();
            // The description is white, 16sp, weight W800, clickable to run the toggle, and
            // limited to maxLines from the expansion state.
            ComposeBridge.text(description, ComposeValues.clickable(textModifier, onToggle), WHITE,
                    fontSize, null, FontWeight.Companion.getW800(), null, 0L, null, null, 0L, 2, false, maxLines, 0, null, null, composerImpl,
                    200064, 48, 120784);
        }
        composerImpl.endReplaceGroup();
        // Ends the column holding the button and text before the action column starts.
        composerImpl.endNode();
        Modifier actionsAlign = RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottom());
        Alignment.Horizontal centerVertically = Alignment.Companion.getCenterHorizontally();
        // The action column centres its icons horizontally, spaces them 12 apart and sits at the
        // bottom of the row.
        MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(12), centerVertically, composerImpl, 54);
        int actionsKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap actionsLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composerImpl, actionsAlign);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, actionsPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, actionsLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), actionsKey)) {
            ComposeBridge.updateAndApply(actionsKey, composerImpl, actionsKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, actionsMaterialized, setModifier);
        composerImpl.startReplaceGroup(-1944620160);
        // The like lambda follows the same rule as the route lambda. It is rebuilt when
        // onLikeClick (slot 0xe000, where value 2 is 16384) or data changed.
        int likeChanged = ((0xe000 & changed ^ 0x6000) > 16384 && composerImpl.changed(onLikeClick) || (changed & 0x6000) == 16384 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composerImpl.changed(data) || (changed & 6) == 4 ? 1 : 0);
        Object likeClickHolder = composerImpl.rememberedValue();
        if (likeChanged != 0 || likeClickHolder == empty) {
            // LikeToggleAction receives the callback, the clip and likedState. That same
            // MutableState chooses the icon colour and is read by the icon content below.
            likeClickHolder = new LikeToggleAction((UnaryFunction) onLikeClick, data, likedState, 1);
            composerImpl.updateRememberedValue(likeClickHolder);
        }
        Function0 onLike = (Function0) likeClickHolder;
        composerImpl.endReplaceGroup();
        // The icon's content colour is a fixed colour while liked and white otherwise.
        // ThumbIconContent reads the same likedState.
        IconButtonKt.IconButton(onLike, null, false,
                ComposeBridge.iconButtonColors(0L, ((Boolean) likedState.getValue()).booleanValue() ? ColorKt.Color(4294841624L) : WHITE, 0L, 0L, composerImpl, 0, 13), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-219632710, true, new ThumbIconContent(likedState, 0), composerImpl, 54),
                composerImpl, 1572864, 54);
        composerImpl.endNode();
        composerImpl.endNode();
        composerImpl.endNode();
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ClipsScreenContent(data, bottomPadding, likeMap, defaultModifier, (UnaryFunction) onLikeClick, (UnaryFunction) onRouteClick,
                    changed));
        }
    }

    /**
     * Overlays the player view with a full-size tap surface and a centred icon that scales in and
     * out. iconState feeds the icon content and overlayVisibility drives AnimatedVisibility. Both,
     * together with effectState, go to the launched PlayerStateEffect, which receives the
     * viewModel and context as well.
     */
    public static final void PlayerOverlay(PlayerView playerView, ClipsViewModel viewModel, Modifier modifier,
            Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "playerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1139191877);
        Modifier.Companion defaultModifier = Modifier.Companion;
        composerImpl.startReplaceGroup(-1746658644);
        Object iconHolder = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (iconHolder == empty) {
            // The icon state starts at 0 and is remembered once, so a value set by the effect
            // survives recomposition.
            iconHolder = SnapshotIntStateKt.mutableIntStateOf(0);
            composerImpl.updateRememberedValue(iconHolder);
        }
        MutableIntState iconState = (MutableIntState) iconHolder;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1746656683);
        Object visibilityHolder = composerImpl.rememberedValue();
        if (visibilityHolder == empty) {
            // Visibility starts hidden, so nothing is drawn over the video until the state's
            // target is set to true.
            visibilityHolder = new MutableTransitionState(Boolean.FALSE);
            composerImpl.updateRememberedValue(visibilityHolder);
        }
        MutableTransitionState overlayVisibility = (MutableTransitionState) visibilityHolder;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1746654356);
        Object effectHolder = composerImpl.rememberedValue();
        if (effectHolder == empty) {
            effectHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(effectHolder);
        }
        MutableState effectState = (MutableState) effectHolder;
        composerImpl.endReplaceGroup();
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The tap handler is installed with the key Unit, so its coroutine is not restarted when
        // this function recomposes. It gets the viewModel and covers the whole box.
        Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), kotlin.Unit.INSTANCE,
                new OverlayTapHandler(viewModel, null));
        Alignment center = Alignment.Companion.getCenter();
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int boxKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, tapModifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridge.set(composerImpl, boxLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
            ComposeBridge.updateAndApply(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // The PlayerView is embedded through AndroidView and centred in the box. The animated icon
        // is composed after it, so it draws on top of the video.
        AndroidView_androidKt.AndroidView(new ActionCallback(1, playerView), boxScope.align(defaultModifier, center), null,
                composerImpl, 0, 4);
        // Enter is a spring with damping ratio 0.5 and stiffness 1500 that scales from 0 about the
        // centre, so the icon overshoots slightly. Exit is a 150 ms FastOutSlowIn tween that
        // scales back to 0.
        SpringSpec enterSpec = AnimationSpecKt.spring(0.5F, 1500.0F, null);
        long origin = TransformOriginKt.TransformOrigin(0.5F, 0.5F);
        EnterTransition enter = ComposeValues.scaleIn(enterSpec, 0.0F, 0.5F, 0.5F);
        TweenSpec exitSpec = AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing());
        ExitTransition exit = ComposeValues.scaleOut(exitSpec, 0.0F, 0.5F, 0.5F);
        AnimatedVisibilityKt.AnimatedVisibility(overlayVisibility, boxScope.align(defaultModifier, center), enter, exit, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-959637853, true, new ButtonContent(1, iconState), composerImpl, 54), composerImpl, 200064, 0);
        composerImpl.endNode();
        // The effect is keyed on a constant, so PlayerStateEffect starts once when the overlay
        // enters the composition and is cancelled when it leaves. A different viewModel or context
        // on a later pass does not restart it.
        Boolean effectKey = Boolean.TRUE;
        EffectsKt.LaunchedEffect(effectKey, new PlayerStateEffect(viewModel, context, overlayVisibility, iconState, effectState, null), composerImpl, 0);
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PlayerViewContent(playerView, viewModel, defaultModifier, changed));
        }
    }

    /**
     * Hosts playback for one pager position. It registers a lifecycle observer and a sync
     * coroutine that restarts whenever active flips. When a player exists, it also adds a
     * PlayerView bound to that player and the tap overlay.
     */
    public static final void VideoPlayback(ExoPlayer player, int position, boolean active, ClipsViewModel model,
            Function1 onShowPlayer, ClipsCoroutineLauncher launcher, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShowPlayer, "onShowPlayer");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-635166837);
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Context context = (Context) composerImpl.consume(localContext);
        // Registers a ClipsLifecycleObserver built from the model and context through
        // LifecycleEffects.
        LifecycleEffects.OnLifecycleEvent(null, new ClipsLifecycleObserver(model, context), composerImpl, 0);
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int boxKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridge.set(composerImpl, boxLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
            ComposeBridge.updateAndApply(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
        Boolean activeKey = active;
        // Keyed on active: each flip cancels the running ClipsSyncCoroutine and launches a new one
        // with the current active, model and position. Example: paging onto this item turns active
        // from false to true and starts a run. A recomposition that leaves active true keeps the
        // running coroutine, even if the position differs.
        EffectsKt.LaunchedEffect(activeKey, new ClipsSyncCoroutine(active, model, position, null), composerImpl, 0);
        composerImpl.startReplaceGroup(-1601333008);
        // Without a player, only the box and the sync effect exist; no listener, view or overlay
        // is composed.
        if (player != null) {
            // PlayerEffects attaches a PlayerEventListener to the player. The listener is built
            // from onShowPlayer, the model, the launcher and the player.
            PlayerEffects.PlayerListener(player, new PlayerEventListener((UnaryFunction) onShowPlayer, model, launcher, player),
                    composerImpl, 8);
            composerImpl.startReplaceGroup(-335265802);
            Context viewContext = (Context) composerImpl.consume(localContext);
            composerImpl.startReplaceGroup(936020711);
            Object viewHolder = composerImpl.rememberedValue();
            // The PlayerView is created once per slot and bound to the player that exists at that
            // time. A different player later is bound by the effect below.
            if (viewHolder == Composer.Companion.getEmpty()) {
                PlayerView createdView = new PlayerView(viewContext, null);
                viewHolder = createdView;
                // The view fills its parent (-1 is MATCH_PARENT) and hides the built-in
                // controller. It uses resize mode 4, media3's RESIZE_MODE_ZOOM, which fills the
                // area and crops, and never shows the buffering indicator (0 is
                // SHOW_BUFFERING_NEVER).
                createdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                createdView.setUseController(false);
                createdView.setResizeMode(4);
                createdView.setShowBuffering(0);
                createdView.setPlayer(player);
                composerImpl.updateRememberedValue(viewHolder);
            }
            PlayerView playerView = (PlayerView) viewHolder;
            composerImpl.endReplaceGroup();
            // Keyed on player: when a different player arrives, the old effect's dispose first
            // detaches the view, then the new effect binds it, so the view holds one player at a
            // time. Leaving the composition also clears the player from the view.
            EffectsKt.DisposableEffect(player, scope -> {
                playerView.setPlayer(player);
                return (DisposableEffectResult) () -> playerView.setPlayer(null);
            }, composerImpl, 0);
            composerImpl.endReplaceGroup();
            // The overlay gets the same view and model that this function holds.
            PlayerOverlay(playerView, model, null, composerImpl, 72);
        }
        // Closes the player group, then the box node.
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ClipsScreenContentWithPlayer(player, position, active, model, (UnaryFunction) onShowPlayer, launcher,
                    changed));
        }
    }

    /**
     * Draws one video clip. The preview image is shown only while showPreview is true. The bottom
     * overlay adds an optional route button, an expandable description, a like button, and a share
     * button whose content receives isSharing.
     */
    public static final void VideoClipItem(VideoData data, float bottomPadding, boolean showPreview, Map likeMap,
            boolean isSharing, Modifier modifier, Function1 onVideoTap, Function0 onShare, Function1 onLikeClick,
            Function1 onRouteClick, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeMap, "likeMap");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-782394417);
        Modifier.Companion defaultModifier = Modifier.Companion;
        composerImpl.startReplaceGroup(-1479412537);
        Object expandedHolder = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        if (expandedHolder == empty) {
            expandedHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composerImpl.updateRememberedValue(expandedHolder);
        }
        MutableState expandedState = (MutableState) expandedHolder;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1479410873);
        Object likedHolder = composerImpl.rememberedValue();
        if (likedHolder == empty) {
            // As in the image item, the liked state is seeded once from likeMap and defaults to
            // false for an unknown id.
            likedHolder = SnapshotStateKt.mutableStateOf(likeMap.getOrDefault(data.getId(), Boolean.FALSE), policy);
            composerImpl.updateRememberedValue(likedHolder);
        }
        MutableState likedState = (MutableState) likedHolder;
        composerImpl.endReplaceGroup();
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeBridge.set(composerImpl, boxPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeBridge.set(composerImpl, boxLocalMap, setLocalMap);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
            ComposeBridge.updateAndApply(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeBridge.set(composerImpl, boxMaterialized, setModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        composerImpl.startReplaceGroup(-40686299);
        if (showPreview) {
            ImageRequest.Builder request = new ImageRequest.Builder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            request.data(data.getPreviewImageUri());
            // The preview is cropped to fill the item, unlike the image item, which keeps the
            // default scaling.
            AsyncImageKt.AsyncImage(request.build(), "Preview", fillMaxSize, ContentScale.Companion.getCrop(), null, composerImpl, 1573304, 4024);
        }
        composerImpl.endReplaceGroup();
        Modifier bottomArea = SizeKt.fillMaxWidth(boxScope.align(defaultModifier, Alignment.Companion.getBottomStart()), 1.0F);
        long topColorValue = TRANSPARENT;
        Color topColor = (Color) ComposeValues.color(topColorValue);
        long bottomColorValue = ComposeValues.withAlpha(BLACK, 0.75F);
        // The overlay uses the same gradient and padding as the image item: transparent to 75%
        // black, padded by 32, plus bottomPadding in the last padding argument.
        Modifier overlayModifier = ComposeValues.padding(ComposeValues.padding(BackgroundKt.background(bottomArea, ComposeValues.verticalGradient(CollectionsKt.listOf(new Color[]{topColor, (Color) ComposeValues.color(bottomColorValue)})), RectangleShapeKt.getRectangleShape(), 1.0F), 32), 0.0F, 0.0F, 0.0F, bottomPadding);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        int rowKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, overlayModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, rowPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, rowLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
            ComposeBridge.updateAndApply(rowKey, composerImpl, rowKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, rowMaterialized, setModifier);
        Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        Modifier element = RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottom());
        Modifier columnModifier = weighted.then(element);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(16), Alignment.Companion.getStart(), composerImpl, 6);
        int columnKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, columnLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
            ComposeBridge.updateAndApply(columnKey, composerImpl, columnKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, columnMaterialized, setModifier);
        composerImpl.startReplaceGroup(-727490111);
        if (data.getRoute() != null) {
            PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long primaryColor = ColorUtils.toColor(AppRoutes.primaryColor);
            long clearColor = WHITE;
            ButtonColors buttonColors = ComposeBridge.buttonColors(primaryColor, clearColor, ComposeValues.withAlpha(ColorUtils.toColor(AppRoutes.primaryColor), 0.25F),
                    clearColor, composerImpl, 0, 0);
            float spacing = 8;
            Modifier buttonModifier = SizeKt.fillMaxWidth(ComposeValues.height(ComposeValues.padding(defaultModifier, 0.0F, 0.0F, spacing, spacing), 40), 1.0F);
            RoundedCornerShape shape = ComposeValues.roundedCornerShape(spacing);
            composerImpl.startReplaceGroup(-727488903);
            // onRouteClick is the tenth parameter, bits 28 to 30. 536870912 (0x20000000) is slot
            // value 2, a change the caller already reported, so it forces a rebuild without
            // calling changed().
            int routeClickChanged = (changed & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.changed(onRouteClick)
                    || (changed & 0x30000000) == 536870912 ? 1 : 0;
            int routeChanged = ((changed & 0xe ^ 6) > 4 && composerImpl.changed(data) || (changed & 6) == 4 ? 1 : 0)
                    | routeClickChanged;
            Object routeClickHolder = composerImpl.rememberedValue();
            if (routeChanged != 0 || routeClickHolder == empty) {
                routeClickHolder = new ClipsActionThunk(onRouteClick, 1, data);
                composerImpl.updateRememberedValue(routeClickHolder);
            }
            Function0 onClick = (Function0) routeClickHolder;
            composerImpl.endReplaceGroup();
            ButtonKt.Button(onClick, buttonModifier, false, shape, buttonColors, null, null, null, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1907935428, true, new ButtonContent(2, data), composerImpl, 54), composerImpl, 805306368, 484);
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-727470750);
        if (data.getDescription() != null) {
            String description = data.getDescription();
            // Collapsed descriptions show two lines until tapped
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 2;
            long fontSize = TextUnitKt.getSp(16);
            // The description uses the full column width here.
            Modifier textModifier = SizeKt.fillMaxWidth(defaultModifier, 1.0F);
            composerImpl.startReplaceGroup(-727464034);
            Object toggleHolder = composerImpl.rememberedValue();
            if (toggleHolder == empty) {
                toggleHolder = new ToggleStateAction(expandedState, 1);
                composerImpl.updateRememberedValue(toggleHolder);
            }
            Function0 onToggle = (Function0) toggleHolder;
            composerImpl.endReplaceGroup();
            ComposeBridge.text(description, ComposeValues.clickable(textModifier, onToggle), WHITE,
                    fontSize, null, FontWeight.Companion.getW800(), null, 0L, null, null, 0L, 2, false, maxLines, 0, null, null, composerImpl,
                    200064, 48, 120784);
        }
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        Modifier actionsAlign = RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getBottom());
        Alignment.Horizontal centerVertically = Alignment.Companion.getCenterHorizontally();
        MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(ComposeValues.spacedBy(12), centerVertically, composerImpl, 54);
        int actionsKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap actionsLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composerImpl, actionsAlign);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeBridge.set(composerImpl, actionsPolicy, setMeasurePolicy);
        ComposeBridge.set(composerImpl, actionsLocalMap, setLocalMap);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), actionsKey)) {
            ComposeBridge.updateAndApply(actionsKey, composerImpl, actionsKey, setCompositeKey);
        }
        ComposeBridge.set(composerImpl, actionsMaterialized, setModifier);
        composerImpl.startReplaceGroup(-727453216);
        // onLikeClick is the ninth parameter, bits 25 to 27, where 67108864 is slot value 2. The
        // lambda is rebuilt on that or when data changed.
        int likeChanged = ((changed & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.changed(onLikeClick) || (changed & 0x6000000) == 67108864 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composerImpl.changed(data) || (changed & 6) == 4 ? 1 : 0);
        Object likeClickHolder = composerImpl.rememberedValue();
        if (likeChanged != 0 || likeClickHolder == empty) {
            likeClickHolder = new LikeToggleAction((UnaryFunction) onLikeClick, data, likedState, 0);
            composerImpl.updateRememberedValue(likeClickHolder);
        }
        Function0 onLike = (Function0) likeClickHolder;
        composerImpl.endReplaceGroup();
        IconButtonKt.IconButton(onLike, null, false,
                ComposeBridge.iconButtonColors(0L, ((Boolean) likedState.getValue()).booleanValue() ? ColorKt.Color(4294841624L) : WHITE, 0L, 0L, composerImpl, 0, 13), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-264023141, true, new ThumbIconContent(likedState, 1), composerImpl, 54),
                composerImpl, 1572864, 54);
        composerImpl.startReplaceGroup(-727424812);
        int shareChanged;
        // Written inverted: shareChanged stays 0 unless the caller left the onShare slot (bits 22
        // to 24) uncertain and changed() finds a new instance, or the caller reported it as
        // changed (8388608, slot value 2).
        if (((changed & 0x1c00000 ^ 0xc00000) <= 8388608 || !composerImpl.changed(onShare)) && (changed & 0xc00000) != 8388608) {
            shareChanged = 0;
        } else {
            shareChanged = 1;
        }
        Object shareClickHolder = composerImpl.rememberedValue();
        if (shareChanged != 0 || shareClickHolder == empty) {
            // The wrapper around onShare is cached, so the share button's onClick keeps its
            // identity while onShare stays the same.
            shareClickHolder = new ForwardingLambda(1, onShare);
            composerImpl.updateRememberedValue(shareClickHolder);
        }
        Function0 onShareClick = (Function0) shareClickHolder;
        composerImpl.endReplaceGroup();
        // The share button uses default icon-button colours, and its icon comes from
        // ShareButtonContent, which receives isSharing.
        IconButtonKt.IconButton(onShareClick, null, false, null, null, null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1004148996, true, new ShareButtonContent(isSharing), composerImpl, 54), composerImpl, 1572864, 62);
        // Closes the action column, the row and the box, in that order, matching the three nodes
        // opened above.
        composerImpl.endNode();
        composerImpl.endNode();
        composerImpl.endNode();
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block carries every argument and the original flags, including
            // onVideoTap and onShare.
            scopeUpdate.updateScope(new VideoDetailContent(data, bottomPadding, showPreview, likeMap, isSharing, defaultModifier,
                    (UnaryFunction) onVideoTap, (NullaryFunction) onShare, (UnaryFunction) onLikeClick, (UnaryFunction) onRouteClick, changed));
        }
    }
}
