package app.clips.ui2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.ui.PlayerView;

import app.clips.common.BoundLambda;
import app.clips.state.ClipsUiState;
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
import app.core.AppColors;
import app.core.ScreenType;
import app.ui.DisposeLambda;
import app.util.ForwardingLambda;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.clips.viewmodel.ClipsViewModel;
import com.torlarel.app.model.HeaderBaseData;

import j$.util.Map$_EL;

import java.util.Collection;
import java.util.Map;

/**
 * Compose screens for the clips feed. Every function takes a composer plus a "changed" bitmask and
 * registers itself for recomposition before returning, so its parameter list must stay in step
 * with the restart lambda set at its end.
 */
public abstract class ClipsScreens {
    /**
     * Shows the clips as a vertical pager with one page per item. Callers only invoke it when
     * state.items is not empty; with zero pages the pager has nothing to show.
     */
    public static final void ClipPager(J0.o_2 modifier, float bottomPadding, ClipsUiState state, ClipsViewModel model,
            NavigationCallback onNavigate, NavigationCallback onToolbarAction, x0.m_2 composer, int changed) {
        x0.Q_2 empty = x0.l_2.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(1076533144);
        // The page count comes from the current state, so this lambda is the key that decides when
        // the pager state factory is rebuilt.
        ForwardingLambda pageCount = new ForwardingLambda(2, state);
        float pagerDefault = k0.I_2.a;
        Object[] inputs = new Object[0];
        com.google.android.gms.internal.measurement.T1_2 saver = k0.d_2.H;
        // The initial page (0) and offset (0.0F) are folded into the change check together with
        // the page-count lambda. A new lambda instance rebuilds the factory even if the other
        // inputs are unchanged.
        boolean inputsChanged = composerImpl.d(0) | composerImpl.c(0.0F) | composerImpl.f(pageCount);
        Object pagerStateFactory = composerImpl.G();
        if (inputsChanged || pagerStateFactory == empty) {
            pagerStateFactory = new k0.H_2(0, 0.0F, pageCount);
            composerImpl.a0(pagerStateFactory);
        }
        // The pager state is saved through the saver, so the current page survives configuration
        // changes. Only the factory above is rebuilt when the inputs change.
        k0.d_2 pagerState = (k0.d_2) oj.x_2.h(inputs, saver, (Bj.a_2) pagerStateFactory, composerImpl, 0, 4);
        // The page-count provider is written into the pager state on every composition, so a
        // restored state always reads the latest item count.
        pagerState.G.setValue(pageCount);
        // The coroutine scope is created once per composition slot and reused. Page content
        // launches work in it, and that work lives as long as this call stays in the tree.
        Object scopeHolder = composerImpl.G();
        if (scopeHolder == empty) {
            Rj.c_2 createdScope = x0.d_2.x(composerImpl);
            x0.w_2 scopeWrapper = new x0.w_2(createdScope);
            composerImpl.a0(scopeWrapper);
            scopeHolder = scopeWrapper;
        }
        Rj.c_2 scope = ((x0.w_2) scopeHolder).a;
        // The like map is collected as state, so every page sees like changes made elsewhere
        // without being handed new arguments.
        x0.W_2 likeMapState = x0.d_2.t(model.likeMapFlow, composerImpl);
        composerImpl.Q(-565728269);
        // This flag is keyed on the state object. Any new ClipsUiState resets it to false.
        boolean stateChanged = composerImpl.f(state);
        Object flagHolder = composerImpl.G();
        if (stateChanged || flagHolder == empty) {
            flagHolder = x0.d_2.J(Boolean.FALSE, x0.Q_2.f);
            composerImpl.a0(flagHolder);
        }
        x0.W_2 flagState = (x0.W_2) flagHolder;
        composerImpl.p(false);
        J0.e_2 verticalAlignment = J0.b_2.M;
        k0.y_2 snapPosition = new k0.y_2();
        b0.w_2 decayAnimationSpec = app.sync.G_2.a(composerImpl);
        Object visibilityThreshold = b0.u0_2.a;
        // The settle spring has a stiffness of 400 and a visibility threshold of 1, which gives a
        // quick settle with no long tail of sub-pixel motion.
        b0.U_2 snapAnimationSpec = b0.d_2.o(0.0F, 400.0F, (float) 1, 1);
        float threshold;
        // The mask test is a fixed constant that is always false, so the threshold is always 0.15.
        // A page snaps forward once it has been dragged 15% of its size.
        if ((0xe & 0x10) != 0) {
            threshold = 0.5F;
        } else {
            threshold = 0.15F;
        }
        // This guard rejects any threshold outside 0..1 before the fling behavior is built from
        // it.
        if (!(0.0F <= threshold) || !(threshold <= 1.0F)) {
            String message = "snapPositionalThreshold should be a number between 0 and 1. You've specified " + threshold;
            throw new IllegalArgumentException(message.toString());
        }
        D1.b_2 density = (D1.b_2) composerImpl.k(j1.l0_2.f);
        D1.k_2 layoutDirection = (D1.k_2) composerImpl.k(j1.l0_2.l);
        // The fling behavior is rebuilt whenever the pager state, either animation spec, the snap
        // position, the density or the layout direction changes. Density and direction matter
        // because the snap distance is measured in pixels along the layout direction.
        boolean flingChanged = ((0xe & 0x6000 ^ 6) > 4 && composerImpl.f(pagerState) || (0x6000 & 6) == 4)
                | composerImpl.f(decayAnimationSpec) | composerImpl.f(snapAnimationSpec)
                | ((0x6000 & 0x70 ^ 0x30) > 32 && composerImpl.f(snapPosition) || (0x6000 & 0x30) == 32)
                | composerImpl.f(density) | composerImpl.f(layoutDirection);
        Object flingBehavior = composerImpl.G();
        if (flingChanged || flingBehavior == empty) {
            // The snap provider uses the threshold together with the layout direction, so the same
            // drag fraction works in both RTL and LTR.
            k0.n_2 snapProvider = new k0.n_2(pagerState, layoutDirection, threshold);
            sg.a_2 layoutInfoProvider = new sg.a_2(pagerState, snapProvider, snapPosition, 28);
            float flingDefault = f0.l_2.a;
            flingBehavior = new f0.h_2(layoutInfoProvider, decayAnimationSpec, snapAnimationSpec);
            composerImpl.a0(flingBehavior);
        }
        // Page keys come from the state through BoundLambda, so pages keep their identity when
        // items are reordered or inserted.
        hk.l_2.a(pagerState, modifier, null, null, 2, 0.0F, verticalAlignment, (f0.h_2) flingBehavior, false, false,
                new BoundLambda(2, state), null, null,
                F0.h_2.c(-202713592, new ClipsPageContent(pagerState, state, model, bottomPadding, scope, likeMapState,
                        flagState, onNavigate, onToolbarAction), composerImpl),
                composerImpl, changed << 3 & 0x70 | 0x186000, 3072);
        // The restart lambda re-invokes this function with the same arguments when only this scope
        // is invalidated.
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ClipsScreenContent(modifier, bottomPadding, state, model, onNavigate, onToolbarAction,
                    changed);
        }
    }

    /**
     * Top-level clips screen. It resolves the view model when none is supplied, shows a progress
     * indicator while there are no items, then draws the toolbar and, once items exist, the pager.
     */
    public static final void ClipsContent(float bottomPadding, ScreenType screenType, J0.o_2 modifier,
            ClipsViewModel model, NavigationCallback onNavigate, NavigationCallback onToolbarAction,
            x0.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "screenType");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(-1694992728);
        int dirty;
        // Each two- or three-bit group of the changed mask marks its argument as static, same or
        // different. The composer is only asked for an argument the caller left undecided.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.c(bottomPadding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0x580 marks the modifier and the model as always needing default handling, so both are
        // treated as default-capable parameters.
        int dirtyAll = ((changed & 0x70) == 0 ? dirty | (composerImpl.f(screenType) ? 32 : 16) : dirty) | 0x580;
        if ((changed & 0xe000) == 0) {
            dirtyAll |= composerImpl.h(onNavigate) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirtyAll |= composerImpl.h(onToolbarAction) ? 131072 : 65536;
        }
        J0.o_2 usedModifier;
        ClipsViewModel usedModel;
        // Composition is skipped only when every tracked argument is known to be unchanged and the
        // composer allows skipping. 74898 is the "all unchanged" pattern under the 0x5b6db mask.
        if ((0x5b6db & dirtyAll) == 74898 && composerImpl.x()) {
            composerImpl.L();
            usedModifier = modifier;
            usedModel = model;
        } else {
            composerImpl.N();
            J0.o_2 defaultModifier = J0.l_2.b;
            int dirtyDefaults;
            // During a default re-pass the values already resolved are kept as they are; resolving
            // the view model again would not be correct there.
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.L();
                usedModifier = modifier;
                // The model's change bits are cleared because the model is now resolved here and
                // no longer compared as an argument.
                dirtyDefaults = dirtyAll & ~0x1c00;
                usedModel = model;
            } else {
                // Resolve the default view model through the Hilt factory of the hosting activity
                composerImpl.R(1890788296);
                androidx.lifecycle.h0_2 owner = G2.b_2.a(composerImpl);
                // There is no fallback without a store owner. The screen fails fast rather than
                // create an unscoped view model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                composerImpl.R(1770922558);
                Oi.f_2 hiltFactory;
                if (owner instanceof androidx.lifecycle.j) {
                    Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                    androidx.lifecycle.ViewModelProvider.Factory delegateFactory = ((androidx.lifecycle.j) owner).G();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegateFactory, "delegateFactory");
                    // This walks the chain of context wrappers up to the activity. A context that
                    // is not a ContextWrapper before an activity is reached throws, so this screen
                    // must be hosted in that activity type.
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            throw new IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: "
                                    + context);
                        }
                        if (context instanceof c.l_2) {
                            hiltFactory = Oi.f_2.d((c.l_2) context, delegateFactory);
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "ctx.baseContext");
                    }
                } else {
                    hiltFactory = null;
                }
                composerImpl.p(false);
                composerImpl.R(1729797275);
                F2.b_2 extras;
                if (owner instanceof androidx.lifecycle.j) {
                    extras = ((androidx.lifecycle.j) owner).H();
                } else {
                    extras = F2.a_2.b;
                }
                composerImpl.R(-1566358618);
                Cj.f_2 modelClass = Cj.A_2.a(ClipsViewModel.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
                L9.a_2 provider;
                // When a Hilt factory was found it takes priority; otherwise the owner's own
                // default factory is used.
                if (hiltFactory != null) {
                    androidx.lifecycle.g0_2 store = owner.Z();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
                    provider = new L9.a_2(store, hiltFactory, extras);
                } else {
                    boolean hasDefaultFactory = owner instanceof androidx.lifecycle.j;
                    if (hasDefaultFactory) {
                        androidx.lifecycle.g0_2 store = owner.Z();
                        androidx.lifecycle.ViewModelProvider.Factory factory = ((androidx.lifecycle.j) owner).G();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                        provider = new L9.a_2(store, factory, extras);
                    } else {
                        // This branch is only reached when the owner has no default factory, so
                        // the checks on hasDefaultFactory here always pick the fallback factory
                        // and empty extras.
                        androidx.lifecycle.ViewModelProvider.Factory factory;
                        if (hasDefaultFactory) {
                            factory = ((androidx.lifecycle.j) owner).G();
                        } else {
                            factory = H2.b_2.a;
                        }
                        F2.b_2 ownerExtras;
                        if (hasDefaultFactory) {
                            ownerExtras = ((androidx.lifecycle.j) owner).H();
                        } else {
                            ownerExtras = F2.a_2.b;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ownerExtras, "extras");
                        provider = new L9.a_2(owner.Z(), factory, ownerExtras);
                    }
                }
                String className = modelClass.b();
                // Anonymous and local classes have no canonical name, so they cannot form the
                // lookup key.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key follows the default ViewModelProvider key format, so this screen shares
                // its instance with any other default lookup of ClipsViewModel on the same store.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
                androidx.lifecycle.c0_2 viewModel = ((ee.a_2) provider.b).r0(modelClass, key);
                composerImpl.p(false);
                composerImpl.p(false);
                composerImpl.p(false);
                usedModel = (ClipsViewModel) viewModel;
                dirtyDefaults = dirtyAll & ~0x1c00;
                usedModifier = defaultModifier;
            }
            composerImpl.q();
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            // The root box fills the screen and paints a solid background beneath the pager.
            J0.o_2 boxModifier = androidx.compose.foundation.a_2.b(usedModifier.j(fillMaxSize), Q0.u_2.b, Q0.p_2.a);
            g1.I_2 boxPolicy = h0.m_2.e(J0.b_2.e, false);
            int boxKey = composerImpl.P;
            x0.g0_2 boxLocalMap = composerImpl.m();
            J0.o_2 boxMaterialized = J0.a_2.d(boxModifier, composerImpl);
            i1.g_2.q0.getClass();
            i1.k_2 constructor = i1.f_2.b;
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.d0();
            }
            i1.e_2 setMeasurePolicy = i1.f_2.e;
            x0.d_2.Q(setMeasurePolicy, boxPolicy, composerImpl);
            i1.e_2 setLocalMap = i1.f_2.d;
            x0.d_2.Q(setLocalMap, boxLocalMap, composerImpl);
            i1.e_2 setCompositeKey = i1.f_2.f;
            // The composite key is written only on first insert or when it changed, which avoids
            // writing it to the node on every recomposition.
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), boxKey)) {
                R2.q_2.T(boxKey, composerImpl, boxKey, setCompositeKey);
            }
            i1.e_2 setModifier = i1.f_2.c;
            x0.d_2.Q(setModifier, boxMaterialized, composerImpl);
            x0.O0_2 uiState = x0.d_2.t(usedModel.uiState, composerImpl);
            ClipsUiState value = (ClipsUiState) uiState.getValue();
            composerImpl.Q(64756687);
            boolean valueChanged = composerImpl.f(value);
            Object headerHolder = composerImpl.G();
            // The header is remembered per ui state value, so the toolbar binding only gets a new
            // header when the state object changes.
            if (valueChanged || headerHolder == x0.l_2.a) {
                headerHolder = ((ClipsUiState) uiState.getValue()).header;
                composerImpl.a0(headerHolder);
            }
            HeaderBaseData data = (HeaderBaseData) headerHolder;
            composerImpl.p(false);
            composerImpl.Q(64758168);
            // While there are no items a progress indicator is drawn in the primary color; the
            // pager below is skipped in the same case.
            if (((ClipsUiState) uiState.getValue()).items.isEmpty()) {
                u0.J_2.a(null, ColorUtils.toColor(AppColors.primary), 0.0F, 0L, 0, composerImpl, 0, 29);
            }
            composerImpl.p(false);
            c.B_2 backOwner = d.b_2.a(composerImpl);
            // The back dispatcher is null when no back-press owner is available, and the toolbar
            // must cope with that.
            c.A_2 backDispatcher = backOwner != null ? backOwner.f() : null;
            h0.s_2 columnPolicy = h0.q_2.a(h0.h_2.c, J0.b_2.L, composerImpl, 0);
            int columnKey = composerImpl.P;
            x0.g0_2 columnLocalMap = composerImpl.m();
            J0.o_2 columnMaterialized = J0.a_2.d(fillMaxSize, composerImpl);
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(constructor);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(setMeasurePolicy, columnPolicy, composerImpl);
            x0.d_2.Q(setLocalMap, columnLocalMap, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), columnKey)) {
                R2.q_2.T(columnKey, composerImpl, columnKey, setCompositeKey);
            }
            x0.d_2.Q(setModifier, columnMaterialized, composerImpl);
            composerImpl.Q(-316287970);
            // The toolbar view binding is skipped in inspection mode
            if (!(Boolean) composerImpl.k(j1.y0_2.a)) {
                G1.m_2.b(ToolbarBindingInflater.INSTANCE, null,
                        new ToolbarBinding(data, screenType, backDispatcher, onToolbarAction, 0), composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.Q(-316269971);
            if (!((Collection) ((ClipsUiState) uiState.getValue()).items).isEmpty()) {
                // The parent's flags are shifted into the pager's layout: bottom padding moves to
                // bit group 0x70, the callbacks keep their positions, and 0x1200 marks state and
                // model as needing comparison.
                ClipPager(com.google.android.gms.internal.measurement.N2_2.L(defaultModifier), bottomPadding,
                        (ClipsUiState) uiState.getValue(), usedModel, onNavigate, onToolbarAction, composerImpl,
                        dirtyDefaults << 3 & 0x70 | 0x1200 | dirtyDefaults & 0xe000 | dirtyDefaults & 0x70000);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        }
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ClipsScreenContent(bottomPadding, screenType, usedModifier, usedModel, onNavigate,
                    onToolbarAction, changed);
        }
    }

    /**
     * A full-screen image clip with a bottom gradient overlay. The overlay holds an optional route
     * button, a description that expands when tapped, and a like button.
     */
    public static final void ImageClipItem(ImageData data, float bottomPadding, Map likeMap, J0.o_2 modifier,
            Bj.c_2 onLikeClick, Bj.c_2 onRouteClick, x0.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeMap, "likeMap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRouteClick, "onRouteClick");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(1714224622);
        J0.l_2 defaultModifier = J0.l_2.b;
        composerImpl.Q(1903345415);
        Object expandedHolder = composerImpl.G();
        x0.Q_2 empty = x0.l_2.a;
        x0.Q_2 policy = x0.Q_2.f;
        // The expanded flag starts false and is kept only for as long as this item stays in the
        // composition.
        if (expandedHolder == empty) {
            expandedHolder = x0.d_2.J(Boolean.FALSE, policy);
            composerImpl.a0(expandedHolder);
        }
        x0.W_2 expandedState = (x0.W_2) expandedHolder;
        composerImpl.p(false);
        composerImpl.Q(1903347079);
        Object likedHolder = composerImpl.G();
        // The liked flag is seeded from likeMap only on first composition, with missing ids
        // counted as not liked. Later changes to likeMap do not update it; only LikeToggleAction
        // changes it.
        if (likedHolder == empty) {
            likedHolder = x0.d_2.J(Map$_EL.getOrDefault(likeMap, data.getId(), Boolean.FALSE), policy);
            composerImpl.a0(likedHolder);
        }
        x0.W_2 likedState = (x0.W_2) likedHolder;
        composerImpl.p(false);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        g1.I_2 boxPolicy = h0.m_2.e(J0.b_2.a, false);
        int boxKey = composerImpl.P;
        x0.g0_2 boxLocalMap = composerImpl.m();
        J0.o_2 boxMaterialized = J0.a_2.d(fillMaxSize, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 constructor = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        i1.e_2 setMeasurePolicy = i1.f_2.e;
        x0.d_2.Q(setMeasurePolicy, boxPolicy, composerImpl);
        i1.e_2 setLocalMap = i1.f_2.d;
        x0.d_2.Q(setLocalMap, boxLocalMap, composerImpl);
        i1.e_2 setCompositeKey = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), boxKey)) {
            R2.q_2.T(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        i1.e_2 setModifier = i1.f_2.c;
        x0.d_2.Q(setModifier, boxMaterialized, composerImpl);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        H4.e_2 request = new H4.e_2((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
        request.c = data.getPreviewImageUri();
        s4.q_2.b(request.a(), "Preview", fillMaxSize, null, null, composerImpl, 440, 4088);
        J0.o_2 bottomArea = androidx.compose.foundation.layout.c_2.b(boxScope.a(defaultModifier, J0.b_2.g), 1.0F);
        long topColorValue = Q0.u_2.f;
        Q0.u_2 topColor = new Q0.u_2(topColorValue);
        // The gradient runs from the top color to a 75%-alpha color at the bottom, so text stays
        // readable over bright images.
        long bottomColorValue = Q0.u_2.b(Q0.u_2.b, 0.75F);
        J0.o_2 overlayModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.a(bottomArea,
                ad.b_2.s(oj.m_2.f(new Q0.u_2[]{topColor, new Q0.u_2(bottomColorValue)}))), 32), 0.0F, 0.0F, bottomPadding, 7);
        h0.I_2 rowPolicy = h0.H_2.a(h0.h_2.a, J0.b_2.E, composerImpl, 0);
        int rowKey = composerImpl.P;
        x0.g0_2 rowLocalMap = composerImpl.m();
        J0.o_2 rowMaterialized = J0.a_2.d(overlayModifier, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, rowPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, rowLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), rowKey)) {
            R2.q_2.T(rowKey, composerImpl, rowKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, rowMaterialized, composerImpl);
        J0.o_2 weighted = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        VerticalAlignElement element = new VerticalAlignElement();
        J0.o_2 columnModifier = ((i1.V_2) weighted).j(element);
        h0.s_2 columnPolicy = h0.q_2.a(h0.h_2.g(16), J0.b_2.L, composerImpl, 6);
        int columnKey = composerImpl.P;
        x0.g0_2 columnLocalMap = composerImpl.m();
        J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, columnPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, columnLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), columnKey)) {
            R2.q_2.T(columnKey, composerImpl, columnKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, columnMaterialized, composerImpl);
        composerImpl.Q(-1944657215);
        // The route button is only shown when the clip has a route.
        if (data.getRoute() != null) {
            h0.D_2 buttonPadding = u0.k_2.a;
            long primaryColor = ColorUtils.toColor(AppColors.primary);
            long clearColor = Q0.u_2.c;
            // The disabled container uses the primary color at 25% alpha.
            u0.j buttonColors = u0.k_2.a(primaryColor, clearColor, Q0.u_2.b(ColorUtils.toColor(AppColors.primary), 0.25F),
                    clearColor, composerImpl);
            float spacing = 8;
            J0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.g(defaultModifier,
                    0.0F, spacing, spacing, 3), 40), 1.0F);
            m0.d_2 shape = m0.e_2.a(spacing);
            composerImpl.Q(-1944656007);
            // The click thunk is rebuilt only when onRouteClick or data changes; otherwise the
            // remembered instance is reused and the button is not recomposed needlessly.
            int routeChanged = ((0x70000 & changed ^ 0x30000) > 131072 && composerImpl.f(onRouteClick) || (changed & 0x30000) == 131072 ? 1 : 0)
                    | ((changed & 0xe ^ 6) > 4 && composerImpl.f(data) || (changed & 6) == 4 ? 1 : 0);
            Object routeClickHolder = composerImpl.G();
            if (routeChanged != 0 || routeClickHolder == empty) {
                routeClickHolder = new ClipsActionThunk(onRouteClick, 0, data);
                composerImpl.a0(routeClickHolder);
            }
            Bj.a_2 onClick = (Bj.a_2) routeClickHolder;
            composerImpl.p(false);
            F0.c_2 buttonContent = F0.h_2.c(-1512439453, new ButtonContent(0, data), composerImpl);
            u0.L_2.b(onClick, buttonModifier, false, shape, buttonColors, null, null, null, buttonContent, composerImpl,
                    805306368, 484);
        }
        composerImpl.p(false);
        composerImpl.Q(-1944637818);
        if (data.getDescription() != null) {
            String description = data.getDescription();
            // Collapsed descriptions show two lines until tapped
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 2;
            long fontSize = qd.a_2.f(16);
            J0.o_2 textModifier = androidx.compose.foundation.layout.c_2.b(defaultModifier, 0.9F);
            composerImpl.Q(-1944630978);
            Object toggleHolder = composerImpl.G();
            if (toggleHolder == empty) {
                toggleHolder = new ToggleStateAction(expandedState, 0);
                composerImpl.a0(toggleHolder);
            }
            Bj.a_2 onToggle = (Bj.a_2) toggleHolder;
            composerImpl.p(false);
            u0.Y_2.a(description, androidx.compose.foundation.a_2.d(textModifier, false, null, onToggle, 7), Q0.u_2.c,
                    fontSize, null, w1.j.h, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, null, composerImpl,
                    200064, 48, 120784);
        }
        composerImpl.p(false);
        composerImpl.p(true);
        VerticalAlignElement actionsAlign = new VerticalAlignElement();
        J0.e_2 centerVertically = J0.b_2.M;
        h0.s_2 actionsPolicy = h0.q_2.a(h0.h_2.g(12), centerVertically, composerImpl, 54);
        int actionsKey = composerImpl.P;
        x0.g0_2 actionsLocalMap = composerImpl.m();
        J0.o_2 actionsMaterialized = J0.a_2.d(actionsAlign, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, actionsPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, actionsLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), actionsKey)) {
            R2.q_2.T(actionsKey, composerImpl, actionsKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, actionsMaterialized, composerImpl);
        composerImpl.Q(-1944620160);
        // The like handler is rebuilt only when onLikeClick or data changes. The liked state it
        // flips is the same remembered holder each time.
        int likeChanged = ((0xe000 & changed ^ 0x6000) > 16384 && composerImpl.f(onLikeClick) || (changed & 0x6000) == 16384 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composerImpl.f(data) || (changed & 6) == 4 ? 1 : 0);
        Object likeClickHolder = composerImpl.G();
        if (likeChanged != 0 || likeClickHolder == empty) {
            likeClickHolder = new LikeToggleAction(onLikeClick, data, likedState, 1);
            composerImpl.a0(likeClickHolder);
        }
        Bj.a_2 onLike = (Bj.a_2) likeClickHolder;
        composerImpl.p(false);
        u0.L_2.d(onLike, null, false,
                u0.L_2.f(0L, ((Boolean) likedState.getValue()).booleanValue() ? Q0.p_2.d(4294841624L) : Q0.u_2.c, 0L, 0L,
                        composerImpl, 13), null, F0.h_2.c(-219632710, new ThumbIconContent(likedState, 0), composerImpl),
                composerImpl, 196608, 22);
        composerImpl.p(true);
        composerImpl.p(true);
        composerImpl.p(true);
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ClipsScreenContent(data, bottomPadding, likeMap, defaultModifier, onLikeClick, onRouteClick,
                    changed);
        }
    }

    /**
     * Hosts the PlayerView and fades an icon in and out over it. Taps are routed to the view
     * model, and PlayerStateEffect drives the visibility and the icon.
     */
    public static final void PlayerOverlay(PlayerView playerView, ClipsViewModel viewModel, J0.o_2 modifier,
            x0.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerView, "playerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(1139191877);
        J0.l_2 defaultModifier = J0.l_2.b;
        composerImpl.Q(-1746658644);
        Object iconHolder = composerImpl.G();
        x0.Q_2 empty = x0.l_2.a;
        // The icon id starts at 0 and is set by the effect below.
        if (iconHolder == empty) {
            iconHolder = x0.d_2.I(0);
            composerImpl.a0(iconHolder);
        }
        x0.a0_2 iconState = (x0.a0_2) iconHolder;
        composerImpl.p(false);
        composerImpl.Q(-1746656683);
        Object visibilityHolder = composerImpl.G();
        if (visibilityHolder == empty) {
            // The overlay starts hidden. Because it is a transition state, both the enter and the
            // exit animate.
            visibilityHolder = new b0.M_2(Boolean.FALSE);
            composerImpl.a0(visibilityHolder);
        }
        b0.M_2 overlayVisibility = (b0.M_2) visibilityHolder;
        composerImpl.p(false);
        composerImpl.Q(-1746654356);
        Object effectHolder = composerImpl.G();
        if (effectHolder == empty) {
            effectHolder = x0.d_2.J(null, x0.Q_2.f);
            composerImpl.a0(effectHolder);
        }
        x0.W_2 effectState = (x0.W_2) effectHolder;
        composerImpl.p(false);
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
        // The tap detector is keyed on a constant, so the handler is installed once and always
        // reads the viewModel it was first given.
        J0.o_2 tapModifier = c1.w_2.a(androidx.compose.foundation.layout.c_2.b, kotlin.Unit.INSTANCE,
                new OverlayTapHandler(viewModel, null));
        J0.g_2 center = J0.b_2.e;
        g1.I_2 boxPolicy = h0.m_2.e(center, false);
        int boxKey = composerImpl.P;
        x0.g0_2 boxLocalMap = composerImpl.m();
        J0.o_2 boxMaterialized = J0.a_2.d(tapModifier, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 constructor = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(i1.f_2.e, boxPolicy, composerImpl);
        x0.d_2.Q(i1.f_2.d, boxLocalMap, composerImpl);
        i1.e_2 setCompositeKey = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), boxKey)) {
            R2.q_2.T(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        x0.d_2.Q(i1.f_2.c, boxMaterialized, composerImpl);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        androidx.compose.ui.viewinterop.a_2.b(new BoundLambda(1, playerView), boxScope.a(defaultModifier, center), null,
                composerImpl, 0);
        // The enter spec is a spring with damping ratio 0.5, so the icon scales in with a bounce;
        // the exit is a 150 ms tween.
        b0.U_2 enterSpec = b0.d_2.o(0.5F, 0.0F, null, 6);
        Ag.e_2 defaultTransition = a0.u_2.a;
        long origin = Q0.W_2.b;
        app.sync.A_2 enter = new app.sync.A_2(new app.sync.H_2(null, null, new app.sync.F_2(0.0F, origin, enterSpec), false, null, 55));
        b0.p0_2 exitSpec = b0.d_2.p(150, 6, null);
        app.sync.B_2 exit = new app.sync.B_2(new app.sync.H_2(null, null, new app.sync.F_2(0.0F, origin, exitSpec), false, null, 55));
        androidx.compose.animation.a_2.b(overlayVisibility, boxScope.a(defaultModifier, center), enter, exit, null,
                F0.h_2.c(-959637853, new ButtonContent(1, iconState), composerImpl), composerImpl, 200064);
        composerImpl.p(true);
        Boolean effectKey = Boolean.TRUE;
        // This effect is keyed on a constant TRUE, so it starts once per entry into the
        // composition and is never restarted by argument changes.
        x0.d_2.d(new PlayerStateEffect(viewModel, context, overlayVisibility, iconState, effectState, null), effectKey,
                composerImpl);
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PlayerViewContent(playerView, viewModel, defaultModifier, changed);
        }
    }

    /**
     * Plays one video page. It forwards lifecycle events to the model, syncs the model whenever
     * "active" changes, and, when a player exists, listens to it and renders it through a
     * remembered PlayerView.
     */
    public static final void VideoPlayback(K2.Q_2 player, int position, boolean active, ClipsViewModel model,
            Bj.c_2 onShowPlayer, ClipsCoroutineLauncher launcher, x0.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShowPlayer, "onShowPlayer");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(-635166837);
        x0.P0_2 localContext = AndroidCompositionLocals_androidKt.b;
        Context context = (Context) composerImpl.k(localContext);
        LifecycleEffects.OnLifecycleEvent(null, new ClipsLifecycleObserver(model, context), composerImpl, 0);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        g1.I_2 boxPolicy = h0.m_2.e(J0.b_2.e, false);
        int boxKey = composerImpl.P;
        x0.g0_2 boxLocalMap = composerImpl.m();
        J0.o_2 boxMaterialized = J0.a_2.d(fillMaxSize, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 constructor = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(i1.f_2.e, boxPolicy, composerImpl);
        x0.d_2.Q(i1.f_2.d, boxLocalMap, composerImpl);
        i1.e_2 setCompositeKey = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), boxKey)) {
            R2.q_2.T(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        x0.d_2.Q(i1.f_2.c, boxMaterialized, composerImpl);
        Boolean activeKey = active;
        // Keying on "active" restarts the sync each time the page becomes active or inactive,
        // cancelling the previous run.
        x0.d_2.d(new ClipsSyncCoroutine(active, model, position, null), activeKey, composerImpl);
        composerImpl.Q(-1601333008);
        if (player != null) {
            PlayerEffects.PlayerListener(player, new PlayerEventListener(onShowPlayer, model, launcher, player),
                    composerImpl, 8);
            composerImpl.Q(-335265802);
            Context viewContext = (Context) composerImpl.k(localContext);
            composerImpl.Q(936020711);
            Object viewHolder = composerImpl.G();
            // The PlayerView is created once per slot and bound to the player that exists at that
            // time. A different player later would not be re-bound here.
            if (viewHolder == x0.l_2.a) {
                PlayerView createdView = new PlayerView(viewContext, null);
                viewHolder = createdView;
                // The view matches its parent in both dimensions (-1 is MATCH_PARENT). Controls
                // and the buffering indicator are turned off because this composable draws its own
                // overlay.
                createdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                createdView.setUseController(false);
                createdView.setResizeMode(4);
                createdView.setShowBuffering(0);
                createdView.setPlayer(player);
                composerImpl.a0(viewHolder);
            }
            PlayerView playerView = (PlayerView) viewHolder;
            composerImpl.p(false);
            // The dispose callback is keyed on the player, so its cleanup runs when the player
            // instance changes or the page leaves the composition.
            x0.d_2.c(player, new DisposeLambda(playerView, 6, player), composerImpl);
            composerImpl.p(false);
            PlayerOverlay(playerView, model, null, composerImpl, 72);
        }
        composerImpl.p(false);
        composerImpl.p(true);
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ClipsScreenContentWithPlayer(player, position, active, model, onShowPlayer, launcher,
                    changed);
        }
    }

    /**
     * A video clip's overlay: an optional preview image, a route button, a description that
     * expands when tapped, and like and share buttons. The flags keep the same bit positions as
     * the parameters.
     */
    public static final void VideoClipItem(VideoData data, float bottomPadding, boolean showPreview, Map likeMap,
            boolean isSharing, J0.o_2 modifier, Bj.c_2 onVideoTap, Bj.a_2 onShare, Bj.c_2 onLikeClick,
            Bj.c_2 onRouteClick, x0.m_2 composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeMap, "likeMap");
        x0.p_2 composerImpl = (x0.p_2) composer;
        composerImpl.S(-782394417);
        J0.l_2 defaultModifier = J0.l_2.b;
        composerImpl.Q(-1479412537);
        Object expandedHolder = composerImpl.G();
        x0.Q_2 empty = x0.l_2.a;
        x0.Q_2 policy = x0.Q_2.f;
        if (expandedHolder == empty) {
            expandedHolder = x0.d_2.J(Boolean.FALSE, policy);
            composerImpl.a0(expandedHolder);
        }
        x0.W_2 expandedState = (x0.W_2) expandedHolder;
        composerImpl.p(false);
        composerImpl.Q(-1479410873);
        Object likedHolder = composerImpl.G();
        // The liked flag is seeded from likeMap on first composition only, with missing ids
        // counted as not liked.
        if (likedHolder == empty) {
            likedHolder = x0.d_2.J(Map$_EL.getOrDefault(likeMap, data.getId(), Boolean.FALSE), policy);
            composerImpl.a0(likedHolder);
        }
        x0.W_2 likedState = (x0.W_2) likedHolder;
        composerImpl.p(false);
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        g1.I_2 boxPolicy = h0.m_2.e(J0.b_2.a, false);
        int boxKey = composerImpl.P;
        x0.g0_2 boxLocalMap = composerImpl.m();
        J0.o_2 boxMaterialized = J0.a_2.d(fillMaxSize, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 constructor = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        i1.e_2 setMeasurePolicy = i1.f_2.e;
        x0.d_2.Q(setMeasurePolicy, boxPolicy, composerImpl);
        i1.e_2 setLocalMap = i1.f_2.d;
        x0.d_2.Q(setLocalMap, boxLocalMap, composerImpl);
        i1.e_2 setCompositeKey = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), boxKey)) {
            R2.q_2.T(boxKey, composerImpl, boxKey, setCompositeKey);
        }
        i1.e_2 setModifier = i1.f_2.c;
        x0.d_2.Q(setModifier, boxMaterialized, composerImpl);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composerImpl.Q(-40686299);
        // The preview image is drawn only while the caller asks for it, so it can hide once video
        // frames are showing.
        if (showPreview) {
            H4.e_2 request = new H4.e_2((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
            request.c = data.getPreviewImageUri();
            s4.q_2.b(request.a(), "Preview", fillMaxSize, g1.i_2.a, null, composerImpl, 1573304, 4024);
        }
        composerImpl.p(false);
        J0.o_2 bottomArea = androidx.compose.foundation.layout.c_2.b(boxScope.a(defaultModifier, J0.b_2.g), 1.0F);
        long topColorValue = Q0.u_2.f;
        Q0.u_2 topColor = new Q0.u_2(topColorValue);
        long bottomColorValue = Q0.u_2.b(Q0.u_2.b, 0.75F);
        J0.o_2 overlayModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.a(bottomArea,
                ad.b_2.s(oj.m_2.f(new Q0.u_2[]{topColor, new Q0.u_2(bottomColorValue)}))), 32), 0.0F, 0.0F, bottomPadding, 7);
        h0.I_2 rowPolicy = h0.H_2.a(h0.h_2.a, J0.b_2.E, composerImpl, 0);
        int rowKey = composerImpl.P;
        x0.g0_2 rowLocalMap = composerImpl.m();
        J0.o_2 rowMaterialized = J0.a_2.d(overlayModifier, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, rowPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, rowLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), rowKey)) {
            R2.q_2.T(rowKey, composerImpl, rowKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, rowMaterialized, composerImpl);
        J0.o_2 weighted = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        VerticalAlignElement element = new VerticalAlignElement();
        J0.o_2 columnModifier = ((i1.V_2) weighted).j(element);
        h0.s_2 columnPolicy = h0.q_2.a(h0.h_2.g(16), J0.b_2.L, composerImpl, 6);
        int columnKey = composerImpl.P;
        x0.g0_2 columnLocalMap = composerImpl.m();
        J0.o_2 columnMaterialized = J0.a_2.d(columnModifier, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, columnPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, columnLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), columnKey)) {
            R2.q_2.T(columnKey, composerImpl, columnKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, columnMaterialized, composerImpl);
        composerImpl.Q(-727490111);
        if (data.getRoute() != null) {
            h0.D_2 buttonPadding = u0.k_2.a;
            long primaryColor = ColorUtils.toColor(AppColors.primary);
            long clearColor = Q0.u_2.c;
            u0.j buttonColors = u0.k_2.a(primaryColor, clearColor, Q0.u_2.b(ColorUtils.toColor(AppColors.primary), 0.25F),
                    clearColor, composerImpl);
            float spacing = 8;
            J0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.g(defaultModifier,
                    0.0F, spacing, spacing, 3), 40), 1.0F);
            m0.d_2 shape = m0.e_2.a(spacing);
            composerImpl.Q(-727488903);
            // onRouteClick sits in the highest flag group (0x70000000) because it is the tenth
            // parameter.
            int routeClickChanged = (changed & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.f(onRouteClick)
                    || (changed & 0x30000000) == 536870912 ? 1 : 0;
            int routeChanged = ((changed & 0xe ^ 6) > 4 && composerImpl.f(data) || (changed & 6) == 4 ? 1 : 0)
                    | routeClickChanged;
            Object routeClickHolder = composerImpl.G();
            if (routeChanged != 0 || routeClickHolder == empty) {
                routeClickHolder = new ClipsActionThunk(onRouteClick, 1, data);
                composerImpl.a0(routeClickHolder);
            }
            Bj.a_2 onClick = (Bj.a_2) routeClickHolder;
            composerImpl.p(false);
            u0.L_2.b(onClick, buttonModifier, false, shape, buttonColors, null, null, null,
                    F0.h_2.c(1907935428, new ButtonContent(2, data), composerImpl), composerImpl, 805306368, 484);
        }
        composerImpl.p(false);
        composerImpl.Q(-727470750);
        if (data.getDescription() != null) {
            String description = data.getDescription();
            // Collapsed descriptions show two lines until tapped
            int maxLines = ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 2;
            long fontSize = qd.a_2.f(16);
            J0.o_2 textModifier = androidx.compose.foundation.layout.c_2.b(defaultModifier, 1.0F);
            composerImpl.Q(-727464034);
            Object toggleHolder = composerImpl.G();
            if (toggleHolder == empty) {
                toggleHolder = new ToggleStateAction(expandedState, 1);
                composerImpl.a0(toggleHolder);
            }
            Bj.a_2 onToggle = (Bj.a_2) toggleHolder;
            composerImpl.p(false);
            u0.Y_2.a(description, androidx.compose.foundation.a_2.d(textModifier, false, null, onToggle, 7), Q0.u_2.c,
                    fontSize, null, w1.j.h, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, null, composerImpl,
                    200064, 48, 120784);
        }
        composerImpl.p(false);
        composerImpl.p(true);
        VerticalAlignElement actionsAlign = new VerticalAlignElement();
        J0.e_2 centerVertically = J0.b_2.M;
        h0.s_2 actionsPolicy = h0.q_2.a(h0.h_2.g(12), centerVertically, composerImpl, 54);
        int actionsKey = composerImpl.P;
        x0.g0_2 actionsLocalMap = composerImpl.m();
        J0.o_2 actionsMaterialized = J0.a_2.d(actionsAlign, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(constructor);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setMeasurePolicy, actionsPolicy, composerImpl);
        x0.d_2.Q(setLocalMap, actionsLocalMap, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), actionsKey)) {
            R2.q_2.T(actionsKey, composerImpl, actionsKey, setCompositeKey);
        }
        x0.d_2.Q(setModifier, actionsMaterialized, composerImpl);
        composerImpl.Q(-727453216);
        int likeChanged = ((changed & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.f(onLikeClick) || (changed & 0x6000000) == 67108864 ? 1 : 0)
                | ((changed & 0xe ^ 6) > 4 && composerImpl.f(data) || (changed & 6) == 4 ? 1 : 0);
        Object likeClickHolder = composerImpl.G();
        if (likeChanged != 0 || likeClickHolder == empty) {
            likeClickHolder = new LikeToggleAction(onLikeClick, data, likedState, 0);
            composerImpl.a0(likeClickHolder);
        }
        Bj.a_2 onLike = (Bj.a_2) likeClickHolder;
        composerImpl.p(false);
        u0.L_2.d(onLike, null, false,
                u0.L_2.f(0L, ((Boolean) likedState.getValue()).booleanValue() ? Q0.p_2.d(4294841624L) : Q0.u_2.c, 0L, 0L,
                        composerImpl, 13), null, F0.h_2.c(-264023141, new ThumbIconContent(likedState, 1), composerImpl),
                composerImpl, 196608, 22);
        composerImpl.Q(-727424812);
        int shareChanged;
        // The share lambda is rebuilt only when the onShare instance changes.
        if (((changed & 0x1c00000 ^ 0xc00000) <= 8388608 || !composerImpl.f(onShare)) && (changed & 0xc00000) != 8388608) {
            shareChanged = 0;
        } else {
            shareChanged = 1;
        }
        Object shareClickHolder = composerImpl.G();
        if (shareChanged != 0 || shareClickHolder == empty) {
            shareClickHolder = new ForwardingLambda(1, onShare);
            composerImpl.a0(shareClickHolder);
        }
        Bj.a_2 onShareClick = (Bj.a_2) shareClickHolder;
        composerImpl.p(false);
        u0.L_2.d(onShareClick, null, false, null, null,
                F0.h_2.c(1004148996, new ShareButtonContent(isSharing), composerImpl), composerImpl, 196608, 30);
        composerImpl.p(true);
        composerImpl.p(true);
        composerImpl.p(true);
        x0.k0_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new VideoDetailContent(data, bottomPadding, showPreview, likeMap, isSharing, defaultModifier,
                    onVideoTap, onShare, onLikeClick, onRouteClick, changed);
        }
    }
}
