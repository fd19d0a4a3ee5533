/*
 * Supplies the composable bodies of the ordering screens, chosen by kind, with owner cast to the
 * type that kind needs. Kind 0 collects the basket selection from an OrderingFragment's view model
 * and passes it to orderingScreen. Kind 1 collects an OrderingItemFragment's item state, shows an
 * error dialog while a remembered flag is set, opens the basket once post data is present, then
 * calls showOrderItem. Other kinds treat owner as a boolean state and draw a selector icon. Each
 * body skips only when the change bits under mask 11 equal 2 and the composer can skip.
 */
package app.ordering.ui;

import app.functions.BinaryFunction;

import ui.password.ColorParser;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.ordering.OrderingViewModel;

import app.core.RouteType;
import app.core.Priority;
import app.core.AppRoutes;

import composition.ComposableLambdas;

import kotlin.Unit;

import app.carwash.ActionCallback;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import material.IconComponents;
import material.MaterialComponents;

import paint.PaletteColors;

import painting.ImagePainter;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.EmptyValue;
import runtime.MutableStateHolder;
import runtime.ReadableState;
import runtime.RuntimeOps;
import runtime.StatePolicies;

import app.clips.ui.ThumbIconContent;

import widgets.ColorResources;
import app.util.OrderItemScreens;
import widgets.OrderingScreens;
import widgets.PainterResources;

public final class OrderingScreenContent implements BinaryFunction {
    public final int kind;
    /**
     * Its type depends on kind: OrderingFragment for 0, OrderingItemFragment for 1 and a boolean
     * ReadableState otherwise; a mismatch throws ClassCastException.
     */
    public final Object owner;

    public OrderingScreenContent(int i, Object owner) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext $composer = ComposeContextImpl.of(obj);
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer).isSkipping()) {
                    OrderingFragment fragment = (OrderingFragment) this.owner;
                    OrderBasketUiState value = (OrderBasketUiState) RuntimeOps.collectAsState(((OrderingViewModel) fragment.orderingViewModel.getValue()).selection, $composer).getValue();
                    Priority screenType = fragment.screenType;
                    // screenType must be set before the first composition, or
                    // throwUninitializedPropertyAccessException aborts it with an exception that
                    // names the property.
                    if (screenType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screenType");
                        throw null;
                    }
                    OrderingScreens.orderingScreen(value, screenType, fragment.routeAdditionalData, new ActionCallback(12, fragment), $composer, 8);
                } else {
                    ((ComposeContextImpl) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposeContext $composer2 = ComposeContextImpl.of(obj);
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer2).isSkipping()) {
                    OrderingItemFragment fragment2 = (OrderingItemFragment) this.owner;
                    MutableStateHolder state$delegate = RuntimeOps.collectAsState(fragment2.getViewModel().state, $composer2);
                    OrderItemUiState currentState = (OrderItemUiState) state$delegate.getValue();
                    ComposeContextImpl composerImpl = (ComposeContextImpl) $composer2;
                    composerImpl.startReplaceGroup(734328362);
                    // The flag is recomputed whenever the collected state differs by equals from
                    // the stored one, so each new snapshot that carries an error sets it again
                    // even if it was set to false in between.
                    boolean invalid = composerImpl.changed(currentState);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == EmptyValue.INSTANCE) {
                        String str = ((OrderItemUiState) state$delegate.getValue()).error;
                        // True only for a non-empty error: null or "" give false, "timeout" gives
                        // true.
                        remembered = RuntimeOps.mutableStateOf(!(str == null || str.length() == 0), StatePolicies.DEFAULT);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    MutableStateHolder showSnackbar$delegate = (MutableStateHolder) remembered;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceGroup(734331817);
                    if (((Boolean) showSnackbar$delegate.getValue()).booleanValue()) {
                        long errorColor = ColorResources.colorResource(composerImpl, 2131099657);
                        // RetryAction and RetryButtonContent both receive the fragment and the
                        // flag holder; ERROR_TEXT supplies the fixed message, and ThumbIconContent
                        // with kind 2 reads the collected state.
                        MaterialComponents.alertDialog(new RetryAction(fragment2, showSnackbar$delegate, 0), ComposableLambdas.composableLambda(-1087706459, new RetryButtonContent(fragment2, showSnackbar$delegate), composerImpl), null, null, null, OrderingComposables.ERROR_TEXT, ComposableLambdas.composableLambda(1785638784, new ThumbIconContent(state$delegate, 2), composerImpl), null, errorColor, 0L, 0L, 0L, 0.0f, null, composerImpl, 1769520, 0);
                    } else {
                        String str2 = ((OrderItemUiState) state$delegate.getValue()).postData;
                        // The basket is opened only when the host activity is a
                        // NavigationBaseActivity, but the selection is cleared in either case.
                        if (str2 != null && str2.length() != 0) {
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached to an activity.
                            FragmentActivity hostActivity = fragment2.requireActivity();
                            NavigationBaseActivity it = hostActivity instanceof NavigationBaseActivity ? (NavigationBaseActivity) hostActivity : null;
                            if (it != null) {
                                it.openFeature(new Feature("basket", RouteType.ORDERING.getRouteType()), Priority.SECONDARY);
                            }
                            fragment2.getViewModel().clearSelection();
                        }
                    }
                    composerImpl.endGroup(false);
                    OrderItemUiState state2 = (OrderItemUiState) state$delegate.getValue();
                    Priority screenType2 = fragment2.screenType;
                    if (screenType2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screenType");
                        throw null;
                    }
                    // Kinds 0 and 1 of VibrationFeedbackAction serve as the submit and close
                    // handlers, and the view model itself is passed along with them.
                    VibrationFeedbackAction onSubmit = new VibrationFeedbackAction(fragment2, 0);
                    OrderingViewModel viewModel = fragment2.getViewModel();
                    VibrationFeedbackAction onClose = new VibrationFeedbackAction(fragment2, 1);
                    OrderItemScreens.showOrderItem(state2, screenType2, onSubmit, viewModel, onClose, composerImpl, 8);
                } else {
                    ((ComposeContextImpl) $composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposeContext $composer3 = ComposeContextImpl.of(obj);
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposeContextImpl) $composer3).isSkipping()) {
                    ReadableState selectedState = (ReadableState) this.owner;
                    // The selected flag picks both the icon resource and the tint: the parsed
                    // primary color when true, the inactive palette tint when false.
                    int iconRes = ((Boolean) selectedState.getValue()).booleanValue() ? 2131231186 : 2131231185;
                    ImagePainter icon = PainterResources.painterResource($composer3, iconRes);
                    long colorResource = ((Boolean) selectedState.getValue()).booleanValue() ? ColorParser.toColor(AppRoutes.primaryColor) : PaletteColors.INACTIVE_TINT;
                    IconComponents.icon(icon, "Selector", null, colorResource, $composer3, 56, 4);
                } else {
                    ((ComposeContextImpl) $composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
