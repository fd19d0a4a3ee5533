/*
 * Binding callback for an AndroidViewBinding toolbar, shared by three screens and chosen by kind.
 * Each kind installs a ToolbarRouteListener built from the back-press dispatcher, a kind-specific
 * number and the captured callback. It then fills the toolbar header through
 * RTToolbarNew.bindHeader when the screen's state has data. Kind 0 reads a HeaderBaseData, kind 1
 * an OrderBasketUiState and any other kind an OrderItemUiState, so state and navigationCallback
 * must match the kind. The listener is set before any data check, so it is replaced even when no
 * header is bound.
 */
package app.clips.ui;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.functions.UnaryFunction;
import kotlin.Unit;
import app.carwash.ActionCallback;
import app.ordering.ui.OrderBasketUiState;
import app.ordering.ui.OrderItemUiState;
import app.ordering.ui.VibrationFeedbackAction;
import app.core.Priority;

import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.OrderItemData;

public final class ToolbarBinding implements UnaryFunction {
    public final int kind;
    public final Object state;
    public final Priority screenType;
    public final OnBackPressedDispatcher callback;
    public final UnaryFunction navigationCallback;

    public ToolbarBinding(Object state, Priority priority, OnBackPressedDispatcher actionBar, UnaryFunction unaryFunction, int kind) {
        this.kind = kind;
        this.state = state;
        this.screenType = priority;
        this.callback = actionBar;
        this.navigationCallback = unaryFunction;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        // The argument is the view binding type from app.ui.binding, not this class of the same
        // simple name.
        app.ui.binding.ToolbarBinding binding = (app.ui.binding.ToolbarBinding) argument;
        switch (kind) {
            case 0: {
                Priority priority = this.screenType;
                Intrinsics.checkNotNullParameter(priority, "$screenType");
                // Kind 0 expects the NavigationCallback from this package as its callback.
                NavigationCallback navigation = (NavigationCallback) navigationCallback;
                Intrinsics.checkNotNullParameter(binding, "$this$AndroidViewBinding");
                ToolbarRouteListener listener = new ToolbarRouteListener(callback, 8, navigation);
                binding.rootView.setListener(listener);
                HeaderBaseData headerBaseData = (HeaderBaseData) this.state;
                // A null state, or a state without header data, skips bindHeader; the header data
                // is read again below because only its presence was checked.
                if ((headerBaseData != null ? headerBaseData.getHeaderData() : null) != null) {
                    String title = headerBaseData.getHeaderData().getTitle();
                    HeaderData headerData = headerBaseData.getHeaderData();
                    // Title and full header data are passed; the trailing flags and the 24 are
                    // given as they stand and differ from those of the other kinds.
                    RTToolbarNew.bindHeader(binding.rootView, title, headerData, priority, false, false, true, 24);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OrderBasketUiState orderBasketUiState = (OrderBasketUiState) this.state;
                Intrinsics.checkNotNullParameter(orderBasketUiState, "$orderBasketUiState");
                Priority priority = this.screenType;
                Intrinsics.checkNotNullParameter(priority, "$screenType");
                ActionCallback handler = (ActionCallback) navigationCallback;
                Intrinsics.checkNotNullParameter(binding, "$this$AndroidViewBinding");
                ToolbarRouteListener listener = new ToolbarRouteListener(callback, 24, handler);
                binding.rootView.setListener(listener);
                OrderBasketData orderBasketData = orderBasketUiState.data;
                if (orderBasketData != null) {
                    String pageTitle = orderBasketData.getPageTitle();
                    // The basket screen binds only its page title, with no header data; a null
                    // basket skips binding.
                    RTToolbarNew.bindHeader(binding.rootView, pageTitle, null, priority, false, false, false, 56);
                }
                return Unit.INSTANCE;
            }
            default: {
                OrderItemUiState orderItemUiState = (OrderItemUiState) this.state;
                Intrinsics.checkNotNullParameter(orderItemUiState, "$uiState");
                Priority priority = this.screenType;
                Intrinsics.checkNotNullParameter(priority, "$screenType");
                VibrationFeedbackAction feedbackAction = (VibrationFeedbackAction) navigationCallback;
                Intrinsics.checkNotNullParameter(binding, "$this$AndroidViewBinding");
                ToolbarRouteListener listener = new ToolbarRouteListener(callback, 22, feedbackAction);
                binding.rootView.setListener(listener);
                OrderItemData orderItemData = orderItemUiState.data;
                if (orderItemData != null) {
                    HeaderData headerData = orderItemData.getHeaderData();
                    // The header text is null when the item has no header data, and bindHeader is
                    // still called in that case.
                    String headerText = headerData != null ? headerData.getHeaderText() : null;
                    HeaderData itemHeaderData = orderItemData.getHeaderData();
                    RTToolbarNew.bindHeader(binding.rootView, headerText, itemHeaderData, priority, false, false, false, 56);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
