/*
 * Builds the Jetpack Compose screen for one orderable item and the cards for each of its sections.
 * showOrderItem scans the item's section list to derive a base price, a default quantity and the
 * starting comment text, keeps quantity, text and focus state, then walks the sections in order
 * and hands each one, by its type string, to the matching card function. Most card functions
 * follow the same shape: fold the caller's changed bits into a dirty mask, skip or return early on
 * null input, emit their layout nodes, and end by building a content object from their own
 * arguments. The footer button gathers uiState, onSubmit, the total price, the quantity holder and
 * the text holder, and a progress indicator is added while uiState.loading is true. The class also
 * declares four abstract reflection lookups that none of its static functions call.
 */
package app.util;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.BorderModifierNodeElement;
import layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

import app.carwash.ActionCallback;
import app.clips.ui.ClipsActionThunk;
import app.clips.ui.StateSetter;
import app.clips.ui.ToolbarBinding;
import app.core.AppRoutes;
import app.core.Priority;
import app.ui3.CallbackAdapter;
import app.ordering.ui.BasketButtonContent;
import app.ordering.ui.BasketPayloadBuilder;
import app.ordering.ui.BasketScreenContent;
import app.ordering.ui.CommentsInputContent;
import app.ordering.ui.ConfigurationContent;
import app.ordering.ui.EnabledContent;
import app.ordering.ui.ItemPriceContent;
import app.ordering.ui.OptionSelectAction;
import app.ordering.ui.OptionsContent;
import app.ordering.ui.OptionsSectionContent;
import app.ordering.ui.OrderItemDetailsContent;
import app.ordering.ui.OrderItemUiState;
import app.ordering.ui.OrderingComposables;
import app.ordering.ui.QuantityChangeAction;
import app.ordering.ui.QuantityContentLambda;
import app.ordering.ui.QuantityRangeCheck;
import app.ordering.ui.TotalPriceSupplier;
import app.ordering.ui.ToolbarBindingInflater;
import app.ordering.ui.VibrationFeedbackAction;

import com.torlarel.app.R;
import com.torlarel.app.ordering.models.Comments;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.ItemPrice;
import com.torlarel.app.ordering.models.Options;
import com.torlarel.app.ordering.models.OrderItemData;
import com.torlarel.app.ordering.models.Quantity;
import com.torlarel.app.ordering.models.Section;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


/**
 * Abstract only so subclasses can supply the four reflection lookups at the end; every screen
 * function is static and needs no instance.
 */
public abstract class OrderItemScreens {

    /**
     * Draws the special-requests card: a title row with an optional badge, a secondary
     * description, and a text field inside a background box with a placeholder while
     * textFieldValue is empty. Text and focus callbacks come from the caller, so this function
     * keeps no text state of its own; showOrderItem passes its text holder's value, a setter for
     * that holder and its focusRequester.
     */
    public static final void showComments(Comments comments, androidx.compose.ui.focus.FocusRequester focusRequester, Object modifier, int index, kotlin.jvm.functions.Function1 onTextChanged, androidx.compose.ui.text.input.TextFieldValue textFieldValue, D4.j onFocus, Composer composer, int changed) {
        int bits;
        int dirty;
        // comments is not checked here because a null value takes the early return further down;
        // modifier and onFocus are also left unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onTextChanged, "onTextChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(-1618204461);
        // Each tested argument owns three bits of changed. When the caller left a slot at zero,
        // the argument is probed and the slot's higher bit (4 here) is set on a true result, its
        // lower bit (2) otherwise; a nonzero slot is kept as the caller gave it.
        if ((changed & 14) == 0) {
            if (composerImpl.f(comments)) {
                bits = 4;
            } else {
                bits = 2;
            }
            dirty = changed | bits;
        } else {
            dirty = changed;
        }
        // Slot for focusRequester: mask 112 covers bits 4 to 6, so the probe sets 32 or 16. The
        // slot of the third argument, modifier (mask 896), is never probed.
        if ((changed & 112) == 0) {
            if (composerImpl.f(focusRequester)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // index uses mask 7168 (bits 10 to 12) and sets 2048 or 1024; the later slots follow at
        // 57344, 458752 and 3670016, each three bits higher than the one before.
        if ((changed & 7168) == 0) {
            if (composerImpl.d(index)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }
        if ((57344 & changed) == 0) {
            if (composerImpl.h(onTextChanged)) {
                dirty |= 16384;
            } else {
                dirty |= 8192;
            }
        }
        if ((458752 & changed) == 0) {
            if (composerImpl.f(textFieldValue)) {
                dirty |= 131072;
            } else {
                dirty |= 65536;
            }
        }
        if ((changed & 3670016) == 0) {
            if (composerImpl.h(onFocus)) {
                dirty |= 1048576;
            } else {
                dirty |= 524288;
            }
        }
        // 599058 is 2 + 16 + 1024 + 8192 + 65536 + 524288, the lower bit of each of the six tested
        // slots, so the body is skipped only when every tested argument landed on its lower bit
        // and composerImpl.x() also returns true; any higher bit, such as 16384 for a new
        // onTextChanged, forces the full body.
        if ((2995291 & dirty) == 599058 && composerImpl.x()) {
            composerImpl.L();
        } else {
            J0.l_2 base = J0.l_2.b;
            // A null comments returns before any node is emitted; the content object built here
            // carries a trailing 0, whereas the normal exit at the end passes 1, so the two exits
            // stay distinguishable.
            if (comments == null) {
                x0.k0_2 scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new CommentsInputContent(comments, focusRequester, modifier, index, onTextChanged, textFieldValue, onFocus, changed, 0);
                    return;
                }
                return;
            }
            // The card chain starts from full width, then Clipping.clip with a shape built from
            // large (16), a white fill on Q0.p_2.a, and an outer call with the same 16.
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f);
            float large = 16;
            Modifier cardModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(Clipping.clip(fullWidth, m0.e_2.a(large)), Q0.u_2.c, Q0.p_2.a), large);
            layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangement.top, J0.b_2.L, composerImpl, 0);
            int columnHash = composerImpl.P;
            x0.g0_2 columnLocals = composerImpl.m();
            Modifier columnModifier = J0.a_2.d(cardModifier, composerImpl);
            i1.g_2.q0.getClass();
            i1.k_2 nodeFactory = i1.f_2.b;
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            // The policy, locals and modifier setters are read once and reused for the row and box
            // nodes below, which repeat this column's order: policy, then locals, then hash, then
            // modifier.
            i1.e_2 setPolicy = i1.f_2.e;
            x0.d_2.Q(setPolicy, columnPolicy, composerImpl);
            i1.e_2 setLocals = i1.f_2.d;
            x0.d_2.Q(setLocals, columnLocals, composerImpl);
            i1.e_2 setHash = i1.f_2.f;
            // The hash is written only when composerImpl.O is true or the value read back differs
            // from columnHash; otherwise the stored hash is left alone.
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(columnHash))) {
                R2.q_2.T(columnHash, composerImpl, columnHash, setHash);
            }
            i1.e_2 setModifier = i1.f_2.c;
            x0.d_2.Q(setModifier, columnModifier, composerImpl);
            // The row holds the bold 16-sized subject, whose modifier comes from N2_2.K(1.0f),
            // followed by the badge, both aligned by J0.b_2.E.
            layout.RowPolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangement.start, J0.b_2.E, composerImpl, 0);
            int rowHash = composerImpl.P;
            x0.g0_2 rowLocals = composerImpl.m();
            Modifier rowModifier = J0.a_2.d(base, composerImpl);
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(setPolicy, rowPolicy, composerImpl);
            x0.d_2.Q(setLocals, rowLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(rowHash))) {
                R2.q_2.T(rowHash, composerImpl, rowHash, setHash);
            }
            x0.d_2.Q(setModifier, rowModifier, composerImpl);
            Modifier titleModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0f);
            u0.Y_2.a(comments.getSubject(), titleModifier, 0, qd.a_2.f(16), null, w1.j.c, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131028);
            composerImpl.Q(-925965896);
            // The badge is drawn only when getRequired() is non-null; its Boolean is then unboxed
            // into showRequiredBadge's boolean parameter, so true shows Required and false shows
            // Optional.
            if (comments.getRequired() != null) {
                showRequiredBadge(comments.getRequired(), composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            float small = 8;
            // An 8 gap separates the title row from the description, and a 16 gap follows the
            // description before the input box.
            layout.Spacers.spacer(androidx.compose.foundation.layout.c_2.c(base, small), composerImpl);
            String description = comments.getDescription();
            long descriptionSize = qd.a_2.f(14);
            long secondaryColor = ColorResources.colorResource(composerImpl, R.color.secondaryTextColor);
            w1.j normalWeight = w1.j.b;
            u0.Y_2.a(description, base, secondaryColor, descriptionSize, null, normalWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 131024);
            layout.Spacers.spacer(androidx.compose.foundation.layout.c_2.c(base, large), composerImpl);
            // The input box is full width, given the 1.6f factor, filled with edittext_background
            // on a shape built from small (8), and wrapped by a final call with large (16).
            Modifier inputModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 1.6f), ColorResources.colorResource(composerImpl, R.color.edittext_background), m0.e_2.a(small)), large);
            J0.g_2 topStart = J0.b_2.a;
            measure.BoxPolicy boxPolicy = layout.BoxPolicies.boxMeasurePolicy(topStart, false);
            int boxHash = composerImpl.P;
            x0.g0_2 boxLocals = composerImpl.m();
            Modifier boxModifier = J0.a_2.d(inputModifier, composerImpl);
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(setPolicy, boxPolicy, composerImpl);
            x0.d_2.Q(setLocals, boxLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(boxHash))) {
                R2.q_2.T(boxHash, composerImpl, boxHash, setHash);
            }
            x0.d_2.Q(setModifier, boxModifier, composerImpl);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            composerImpl.Q(-925947246);
            // 16384 is the higher bit of onTextChanged's slot, so the adapter wrapping it is
            // rebuilt only when that callback was marked changed or the cached value is still
            // x0.l_2.a.
            boolean textCallbackChanged = (dirty & 57344) == 16384;
            Object cached = composerImpl.G();
            Object empty = x0.l_2.a;
            if (textCallbackChanged || cached == empty) {
                cached = new CallbackAdapter(1, onTextChanged);
                composerImpl.a0(cached);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) cached;
            composerImpl.p(false);
            // Attaching focusRequester to the field's modifier lets whoever holds that requester
            // move focus into this field.
            Modifier fieldModifier = androidx.compose.ui.focus.a_2.a(boxScope.a(androidx.compose.foundation.layout.c_2.b, topStart), focusRequester);
            // index is handed to KeyboardOptions as its first argument, next to the fixed 7 and
            // 115.
            app.anr.KeyboardOptions keyboardOptions = new app.anr.KeyboardOptions(index, 7, 115);
            composerImpl.Q(-925937580);
            // 1048576 is the higher bit of onFocus's slot; the ActionCallback around onFocus
            // follows the same rebuild rule as the text adapter and is then wrapped in
            // KeyboardActions.
            boolean focusCallbackChanged = (3670016 & dirty) == 1048576;
            Object cachedAction = composerImpl.G();
            if (focusCallbackChanged || cachedAction == empty) {
                cachedAction = new ActionCallback(14, onFocus);
                composerImpl.a0(cachedAction);
            }
            kotlin.jvm.functions.Function1 onKeyboardAction = (kotlin.jvm.functions.Function1) cachedAction;
            composerImpl.p(false);
            // textFieldValue's bits sit at 16 to 18; shifting right by 15 and masking with 14
            // moves them into bits 1 to 3, the first-argument slot of this call, where
            // textFieldValue is the first argument. Example: a dirty slot holding 131072 yields 4.
            n0.j.a(textFieldValue, onValueChange, fieldModifier, false, false, null, keyboardOptions, new app.anr.KeyboardActions(62, onKeyboardAction), false, 0, 0, null, null, null, null, null, composerImpl, (dirty >> 15) & 14, 0);
            composerImpl.Q(-925936006);
            // Placeholder shown while the field is empty.
            if (textFieldValue.getText().length() == 0) {
                // The placeholder sits in the same box as the field, aligned to topStart, in
                // secondaryTextColor passed through Q0.u_2.b with 0.5, at the description's 14
                // size; it disappears once the text has one character.
                u0.Y_2.a("Add special requests (e.g., food allergies, extra spicy, etc.)", boxScope.a(base, topStart), Q0.u_2.b(ColorResources.colorResource(composerImpl, R.color.secondaryTextColor), 0.5f), qd.a_2.f(14), null, normalWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131024);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        }
        // Reached after a skip or a full draw; the content object captures every argument and the
        // original changed value with a trailing 1.
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new CommentsInputContent(comments, focusRequester, modifier, index, onTextChanged, textFieldValue, onFocus, changed, 1);
        }
    }

    /**
     * Draws one configuration section inside an animation call driven by visible. The expanded
     * flag lives in a state holder owned here, while the current selections list and the selection
     * callback come from showOrderItem and go unchanged into OrderItemDetailsContent together with
     * the configuration and that holder.
     */
    public static final void showConfiguration(Configuration configuration, List list, boolean visible, OptionSelectAction optionSelectAction, Composer composer, int changed) {
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(-1956488391);
        // A null configuration returns before any state is created, recording a content object
        // with trailing 0.
        if (configuration == null) {
            x0.k0_2 scope = composerImpl.r();
            if (scope != null) {
                scope.d = new ConfigurationContent(configuration, list, visible, optionSelectAction, changed, 0);
                return;
            }
            return;
        }
        composerImpl.Q(683839863);
        Object cached = composerImpl.G();
        if (cached == x0.l_2.a) {
            // Sections that cannot be collapsed always start expanded.
            cached = x0.d_2.J(Boolean.valueOf(configuration.getExpandable() ? kotlin.jvm.internal.Intrinsics.areEqual(configuration.getExpanded(), Boolean.TRUE) : true), x0.Q_2.f);
            composerImpl.a0(cached);
        }
        // The holder is rebuilt only on the empty marker, with no key on configuration, so a later
        // change to getExpanded() alone does not reset it. Example: expandable true with expanded
        // null starts collapsed; expandable false starts expanded whatever expanded holds.
        runtime.MutableStateHolder expandedState = (runtime.MutableStateHolder) cached;
        composerImpl.p(false);
        // visible is the third parameter, so its caller bits sit at 7 to 9; (changed >> 6) & 14
        // moves them into bits 1 to 3 for visible, the first argument of the animation call, and
        // 200064 is added. With showOrderItem's 72 the shifted part is 1 & 14 = 0.
        androidx.compose.animation.a_2.c(visible, null, a0.u_2.a(), a0.u_2.b(), null, F0.h_2.c(-312137375, new OrderItemDetailsContent(configuration, expandedState, list, optionSelectAction), composerImpl), composerImpl, ((changed >> 6) & 14) | 200064);
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ConfigurationContent(configuration, list, visible, optionSelectAction, changed, 1);
        }
    }

    /**
     * Draws the header card: an image, the bold subject, an optional price line and the
     * description, stacked in a centered column with 16 between items. Unlike the other cards it
     * builds no dirty mask and always draws its body when itemPrice is non-null.
     */
    public static final void showItemPrice(ItemPrice itemPrice, Composer composer, int changed) {
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(479755590);
        // A null itemPrice returns early with a trailing 0 on the content object.
        if (itemPrice == null) {
            x0.k0_2 scope = composerImpl.r();
            if (scope != null) {
                scope.d = new ItemPriceContent(itemPrice, changed, 0);
                return;
            }
            return;
        }
        J0.l_2 base = J0.l_2.b;
        Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f);
        float large = 16;
        Modifier cardModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(Clipping.clip(fullWidth, m0.e_2.a(large)), Q0.u_2.c, Q0.p_2.a), large);
        J0.e_2 centered = J0.b_2.M;
        layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangement.spacedBy(large), centered, composerImpl, 54);
        int columnHash = composerImpl.P;
        x0.g0_2 columnLocals = composerImpl.m();
        Modifier columnModifier = J0.a_2.d(cardModifier, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 nodeFactory = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(i1.f_2.e, columnPolicy, composerImpl);
        x0.d_2.Q(i1.f_2.d, columnLocals, composerImpl);
        i1.e_2 setHash = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(columnHash))) {
            R2.q_2.T(columnHash, composerImpl, columnHash, setHash);
        }
        x0.d_2.Q(i1.f_2.c, columnModifier, composerImpl);
        // The image request is built with the Context from LocalContext and gets its url through
        // field c before H4.j.a runs and request.a() supplies the model for the image call.
        H4.ImageRequestBuilder request = new H4.ImageRequestBuilder((Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext()));
        String imageUrl = itemPrice.getImageUrl();
        request.c = imageUrl;
        H4.j.a(request);
        // The image call takes the fixed description "Achievement Image", a full-width modifier
        // given 1 divided by getHeightRatio(), and a shape from large / 2, which is 8.
        s4.q_2.b(request.a(), "Achievement Image", Clipping.clip(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 1 / itemPrice.getHeightRatio()), m0.e_2.a(large / 2)), null, null, composerImpl, 56, 4088);
        w1.j boldWeight = w1.j.c;
        u0.Y_2.a(itemPrice.getSubject(), null, 0, qd.a_2.f(16), null, boldWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030);
        composerImpl.Q(-209258735);
        // The price line is skipped when getPrice() is null. Otherwise it is "$" plus the price
        // formatted with "%.2f" in the default locale: 4.5 becomes "$4.50" and 3.456 becomes
        // "$3.46".
        if (itemPrice.getPrice() != null) {
            u0.Y_2.a("$" + String.format("%.2f", Arrays.copyOf(new Object[]{itemPrice.getPrice()}, 1)), null, Ob.c_2.e(AppRoutes.primaryColor), qd.a_2.f(24), null, boldWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
        }
        composerImpl.p(false);
        String description = itemPrice.getDescription();
        long descriptionSize = qd.a_2.f(14);
        u0.Y_2.a(description, null, ColorResources.colorResource(composerImpl, R.color.secondaryTextColor), descriptionSize, null, w1.j.b, null, 0, null, new C1.g_2(3), 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 130514);
        composerImpl.p(true);
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ItemPriceContent(itemPrice, changed, 1);
        }
    }

    /**
     * Draws the small Required or Optional pill. The label and all three colors are chosen from
     * required alone: primaryColor-based background, border and text when true; transparent
     * background with secondaryTextColor border and text when false.
     */
    public static final void showRequiredBadge(boolean required, Composer composer, int changed) {
        int bits;
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(-741287229);
        int dirty = changed;
        // required has one slot, mask 14, and the probe sets 4 or 2.
        if ((changed & 14) == 0) {
            if (composerImpl.g(required)) {
                bits = 4;
            } else {
                bits = 2;
            }
            dirty = changed | bits;
        }
        // 11 covers bits 0, 1 and 3, so the body is skipped only when the slot reads 2, the lower
        // bit, with bits 0 and 3 clear, and composerImpl.x() is true.
        if ((dirty & 11) == 2 && composerImpl.x()) {
            composerImpl.L();
        } else {
            J0.l_2 base = J0.l_2.b;
            composerImpl.Q(-589487450);
            long backgroundColor = required ? Q0.u_2.b(Ob.c_2.e(AppRoutes.primaryColor), 0.1f) : ColorResources.colorResource(composerImpl, android.R.color.transparent);
            composerImpl.p(false);
            Modifier background = androidx.compose.foundation.a_2.b(base, backgroundColor, m0.e_2.a(8));
            composerImpl.Q(-589481643);
            long borderColor = required ? Ob.c_2.e(AppRoutes.primaryColor) : ColorResources.colorResource(composerImpl, R.color.secondaryTextColor);
            composerImpl.p(false);
            m0.d_2 shape = m0.e_2.a(8);
            // The border is 1 wide with borderColor and its own 8-based shape over the background;
            // 8.0f and 7 go to the outer call.
            Modifier badgeModifier = androidx.compose.foundation.layout.a_2.e(app.composebridge.OrderValues.border(background, 1, helpers.Boxed.real(new Q0.U_2(borderColor)), helpers.Boxed.real(shape)), 8.0f, 7);
            String label = "Optional";
            if (required) {
                label = "Required";
            }
            long labelSize = qd.a_2.f(10);
            composerImpl.Q(-589473045);
            long labelColor = required ? Ob.c_2.e(AppRoutes.primaryColor) : ColorResources.colorResource(composerImpl, R.color.secondaryTextColor);
            composerImpl.p(false);
            // The label is 10 sized with weight w1.j.e, colored by the same rule as the border.
            u0.Y_2.a(label, badgeModifier, labelColor, labelSize, null, w1.j.e, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
        }
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            // Only required and changed are captured; this function has no early return.
            scope.d = new EnabledContent(required, changed);
        }
    }

    /**
     * Counterpart of showConfiguration for an options section: the same expanded-state rule and
     * animation call, but no selections list, and its content is OptionsContent with a fixed 2.
     */
    public static final void showOptions(Options options, boolean visible, OptionSelectAction optionSelectAction, Composer composer, int changed) {
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(-1678078787);
        if (options == null) {
            x0.k0_2 scope = composerImpl.r();
            if (scope != null) {
                scope.d = new OptionsSectionContent(options, visible, optionSelectAction, changed, 0);
                return;
            }
            return;
        }
        composerImpl.Q(-822114845);
        Object cached = composerImpl.G();
        if (cached == x0.l_2.a) {
            // Sections that cannot be collapsed always start expanded.
            cached = x0.d_2.J(Boolean.valueOf(options.getExpandable() ? kotlin.jvm.internal.Intrinsics.areEqual(options.getExpanded(), Boolean.TRUE) : true), x0.Q_2.f);
            composerImpl.a0(cached);
        }
        runtime.MutableStateHolder expandedState = (runtime.MutableStateHolder) cached;
        composerImpl.p(false);
        // visible is the second parameter here, so its bits sit at 4 to 6 and a shift of 3 moves
        // them to bits 1 to 3; showOrderItem passes 8, giving 1 & 14 = 0.
        androidx.compose.animation.a_2.c(visible, null, a0.u_2.a(), a0.u_2.b(), null, F0.h_2.c(1408633237, new OptionsContent(options, expandedState, optionSelectAction, 2), composerImpl), composerImpl, ((changed >> 3) & 14) | 200064);
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new OptionsSectionContent(options, visible, optionSelectAction, changed, 1);
        }
    }

    /**
     * Builds the full item screen. Derived values come first (base price, default quantity,
     * comment text), then holders for quantity, total price, focus, text and submit enablement,
     * then the layout: toolbar, scrolling section list, 100 spacer, footer button and loading
     * overlay. Only uiState and screenType are null-checked; onSubmit goes to the button,
     * sectionEvents to the selection callbacks and onClose to the toolbar.
     */
    public static final void showOrderItem(OrderItemUiState uiState, Priority screenType, VibrationFeedbackAction onSubmit, com.torlarel.app.ordering.OrderingViewModel sectionEvents, VibrationFeedbackAction onClose, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenType, "screenType");
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(-1585648085);
        // uiState.data may be null; every derived value below then keeps its default and the
        // footer is not drawn.
        OrderItemData orderItem = uiState.data;
        // Base price from the first "item_price" section, 0 when missing.
        double basePrice = 0.0;
        if (orderItem != null) {
            List<Section> sections = orderItem.getSections();
            if (sections != null) {
                Section priceSection = null;
                Iterator iterator = ((Iterable) sections).iterator();
                while (iterator.hasNext()) {
                    Section candidate = (Section) iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getType(), "item_price")) {
                        priceSection = candidate;
                        break;
                    }
                }
                ItemPrice itemPrice;
                Double price;
                // Only the first item_price section counts: if it lacks an ItemPrice or a price,
                // basePrice stays 0.0 even when a later item_price section has one.
                if (priceSection != null && (itemPrice = priceSection.getItemPrice()) != null
                        && (price = itemPrice.getPrice()) != null) {
                    basePrice = price;
                }
            }
        }
        // Default quantity from the first "quantity" section, 1 when missing.
        int defaultQuantity = 1;
        if (orderItem != null) {
            List<Section> sections = orderItem.getSections();
            if (sections != null) {
                Section quantitySection = null;
                Iterator iterator = ((Iterable) sections).iterator();
                while (iterator.hasNext()) {
                    Section candidate = (Section) iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getType(), "quantity")) {
                        quantitySection = candidate;
                        break;
                    }
                }
                Quantity quantity;
                Integer value;
                // Same first-match rule: a first quantity section with a null default leaves
                // defaultQuantity at 1 even if a later one holds 3.
                if (quantitySection != null && (quantity = quantitySection.getQuantity()) != null
                        && (value = quantity.getDefault()) != null) {
                    defaultQuantity = value;
                }
            }
        }
        composerImpl.Q(-278440306);
        // The quantity holder is rebuilt from defaultQuantity whenever quantityChanged is true, so
        // a new default from the data replaces the holder the stepper buttons were updating.
        boolean quantityChanged = composerImpl.d(defaultQuantity);
        Object cachedQuantity = composerImpl.G();
        Object empty = x0.l_2.a;
        if (quantityChanged || cachedQuantity == empty) {
            cachedQuantity = x0.d_2.I(defaultQuantity);
            composerImpl.a0(cachedQuantity);
        }
        androidx.compose.runtime.MutableIntState quantityState = (androidx.compose.runtime.MutableIntState) cachedQuantity;
        composerImpl.p(false);
        int currentQuantity = quantityState.getIntValue();
        composerImpl.Q(-278437227);
        boolean uiStateChanged = composerImpl.f(uiState);
        // basePrice is compared with the last stored Double instead of through a probe: an equal
        // Double leaves priceChanged false, while anything else, say 10.0 stored and 12.5 now,
        // writes 12.5 back with b0 and sets priceChanged.
        Object previousPrice = composerImpl.z();
        boolean priceChanged;
        if (previousPrice instanceof Double && basePrice == ((Number) previousPrice).doubleValue()) {
            priceChanged = false;
        } else {
            composerImpl.b0(basePrice);
            priceChanged = true;
        }
        boolean totalInputsChanged = uiStateChanged | priceChanged;
        // The non-short-circuit | evaluates composerImpl.d(currentQuantity) even when
        // totalInputsChanged is already true; the total is rebuilt when any of the three flags is
        // set.
        boolean totalChanged = composerImpl.d(currentQuantity) | totalInputsChanged;
        Object cachedTotal = composerImpl.G();
        if (totalChanged || cachedTotal == empty) {
            // TotalPriceSupplier receives the quantity holder itself rather than currentQuantity,
            // plus basePrice and uiState; totalPrice later feeds the button label and
            // BasketPayloadBuilder.
            cachedTotal = x0.d_2.B(new TotalPriceSupplier(basePrice, uiState, quantityState));
            composerImpl.a0(cachedTotal);
        }
        androidx.compose.runtime.State totalPrice = (androidx.compose.runtime.State) cachedTotal;
        composerImpl.p(false);
        composerImpl.Q(-278427189);
        Object cachedFocus = composerImpl.G();
        // With no dependency flag, the FocusRequester is built only on the empty marker; it is the
        // one attached to the comments field.
        if (cachedFocus == empty) {
            cachedFocus = new androidx.compose.ui.focus.FocusRequester();
            composerImpl.a0(cachedFocus);
        }
        androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) cachedFocus;
        composerImpl.p(false);
        // focusManager from LocalFocusManager reaches the comments field's keyboard action through
        // D4.j with 12.
        androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composerImpl.k(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
        composerImpl.Q(-278423945);
        boolean stateChangedForText = composerImpl.f(uiState);
        Object cachedText = composerImpl.G();
        // A changed uiState seeds a fresh text holder from the first comments section; otherwise
        // the cached holder, with any text typed into it, is kept.
        if (stateChangedForText || cachedText == empty) {
            // Initial comment text from the first "comments" section.
            String text = "";
            if (orderItem != null) {
                List<Section> sections = orderItem.getSections();
                if (sections != null) {
                    Section commentsSection = null;
                    Iterator iterator = ((Iterable) sections).iterator();
                    while (iterator.hasNext()) {
                        Section candidate = (Section) iterator.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getType(), "comments")) {
                            commentsSection = candidate;
                            break;
                        }
                    }
                    Comments comments;
                    String sectionText;
                    // The seed keeps its initial value when the first comments section is missing,
                    // has no Comments, or has null text.
                    if (commentsSection != null && (comments = commentsSection.getComments()) != null
                            && (sectionText = comments.getText()) != null) {
                        text = sectionText;
                    }
                }
            }
            cachedText = x0.d_2.J(app.composebridge.OrderValues.textFieldValue(text), x0.Q_2.f);
            composerImpl.a0(cachedText);
        }
        androidx.compose.ui.text.input.TextFieldValue unused;
        runtime.MutableStateHolder textState = (runtime.MutableStateHolder) cachedText;
        composerImpl.p(false);
        // textValue is read here so the submit flag below can key on it.
        androidx.compose.ui.text.input.TextFieldValue textValue = (androidx.compose.ui.text.input.TextFieldValue) textState.getValue();
        composerImpl.Q(-278418316);
        boolean stateChangedForSubmit = composerImpl.f(uiState);
        // submitEnabled is rebuilt when uiState or the current textValue changes; ClipsActionThunk
        // gets uiState, 6 and the text holder, and its Boolean result later sets the footer
        // button's enabled flag.
        boolean submitInputsChanged = composerImpl.f(textValue) | stateChangedForSubmit;
        Object cachedSubmit = composerImpl.G();
        if (submitInputsChanged || cachedSubmit == empty) {
            cachedSubmit = x0.d_2.B(new ClipsActionThunk(uiState, 6, textState));
            composerImpl.a0(cachedSubmit);
        }
        androidx.compose.runtime.State submitEnabled = (androidx.compose.runtime.State) cachedSubmit;
        composerImpl.p(false);
        // Without an OnBackPressedDispatcherOwner the dispatcher is null and ToolbarBinding
        // receives null.
        androidx.activity.OnBackPressedDispatcherOwner dispatcherOwner = d.b_2.a(composerImpl);
        androidx.activity.OnBackPressedDispatcher dispatcher = dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null;
        J0.l_2 base = J0.l_2.b;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        long screenBackground = ColorResources.colorResource(composerImpl, R.color.edittext_background);
        s7.e_2 rectangleShape = Q0.p_2.a;
        // The whole screen is a full-size column filled with edittext_background on a rectangle
        // shape.
        Modifier screenModifier = androidx.compose.foundation.a_2.b(fillMaxSize, screenBackground, rectangleShape);
        layout.BasicArrangement topArrangement = layout.Arrangement.top;
        J0.e_2 start = J0.b_2.L;
        layout.ColumnPolicy screenPolicy = layout.ColumnPolicies.columnMeasurePolicy(topArrangement, start, composerImpl, 0);
        int screenHash = composerImpl.P;
        x0.g0_2 screenLocals = composerImpl.m();
        Modifier screenNodeModifier = J0.a_2.d(screenModifier, composerImpl);
        i1.g_2.q0.getClass();
        i1.k_2 nodeFactory = i1.f_2.b;
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.d0();
        }
        i1.e_2 setPolicy = i1.f_2.e;
        x0.d_2.Q(setPolicy, screenPolicy, composerImpl);
        i1.e_2 setLocals = i1.f_2.d;
        x0.d_2.Q(setLocals, screenLocals, composerImpl);
        i1.e_2 setHash = i1.f_2.f;
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(screenHash))) {
            R2.q_2.T(screenHash, composerImpl, screenHash, setHash);
        }
        i1.e_2 setModifier = i1.f_2.c;
        x0.d_2.Q(setModifier, screenNodeModifier, composerImpl);
        composerImpl.Q(-346815773);
        // The toolbar view is skipped in inspection mode.
        if (!(Boolean) composerImpl.k(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode())) {
            // The toolbar is an Android view binding inflated by ToolbarBindingInflater and bound
            // through ToolbarBinding with uiState, screenType, the dispatcher, onClose and 2.
            AndroidViewBindingKt.AndroidViewBinding(ToolbarBindingInflater.INSTANCE, null, new ToolbarBinding(uiState, screenType, dispatcher, onClose, 2), composerImpl, 0, 2);
        }
        composerImpl.p(false);
        // The section column scrolls vertically with a scroll state starting at 0.
        Modifier scrollModifier = com.google.android.gms.internal.measurement.N2_2.L(app.composebridge.OrderValues.verticalScroll((Modifier) helpers.Boxed.real(base), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerImpl, 0, 1)));
        float large = 16;
        Modifier contentModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.f(scrollModifier, large, 0.0F, 2), large, 0.0F, 0.0F, 13);
        // Sections are spaced 16 apart in a start-aligned column.
        layout.ColumnPolicy contentPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangement.spacedBy(large), start, composerImpl, 6);
        int contentHash = composerImpl.P;
        x0.g0_2 contentLocals = composerImpl.m();
        Modifier contentNodeModifier = J0.a_2.d(contentModifier, composerImpl);
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.d0();
        }
        x0.d_2.Q(setPolicy, contentPolicy, composerImpl);
        x0.d_2.Q(setLocals, contentLocals, composerImpl);
        if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(contentHash))) {
            R2.q_2.T(contentHash, composerImpl, contentHash, setHash);
        }
        x0.d_2.Q(setModifier, contentNodeModifier, composerImpl);
        composerImpl.Q(588454494);
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        List sections;
        // A null item or null section list is replaced by the empty list, so no section card is
        // drawn.
        if (orderItem == null || (sections = orderItem.getSections()) == null) {
            sections = emptyList;
        }
        // Each section is tested against five type strings in a fixed order; the strings differ,
        // so a section draws at most one card, and an unknown type draws none.
        for (Section section : (List<Section>) sections) {
            composerImpl.Q(588454461);
            if (kotlin.jvm.internal.Intrinsics.areEqual(section.getType(), "item_price")) {
                // showItemPrice is passed 8, but it uses changed only when capturing it.
                showItemPrice(section.getItemPrice(), composerImpl, 8);
            }
            composerImpl.p(false);
            composerImpl.Q(588457477);
            if (kotlin.jvm.internal.Intrinsics.areEqual(section.getType(), "configuration")) {
                Configuration configuration = section.getConfiguration();
                // A configuration's current selections come from uiState.configIdSelectionsMap
                // under the section's id; a null map or missing id gives the empty list.
                Map selections = uiState.configIdSelectionsMap;
                List list;
                if (selections == null || (list = (List) selections.get(section.getId())) == null) {
                    list = emptyList;
                }
                // OptionSelectAction binds sectionEvents and this section, with 0 here and 1 for
                // options sections, so one callback type serves both section kinds.
                showConfiguration(configuration, list, section.isVisible(), new OptionSelectAction(sectionEvents, section, 0), composerImpl, 72);
            }
            composerImpl.p(false);
            composerImpl.Q(588464646);
            if (kotlin.jvm.internal.Intrinsics.areEqual(section.getType(), "options")) {
                showOptions(section.getOptions(), section.isVisible(), new OptionSelectAction(sectionEvents, section, 1), composerImpl, 8);
            }
            composerImpl.p(false);
            composerImpl.Q(588470017);
            if (kotlin.jvm.internal.Intrinsics.areEqual(section.getType(), "comments")) {
                Comments comments = section.getComments();
                // The comments card gets the holder's current value and a StateSetter over the
                // same holder, so typed text flows back into textState, which submitEnabled and
                // the button payload also read.
                androidx.compose.ui.text.input.TextFieldValue currentText = (androidx.compose.ui.text.input.TextFieldValue) textState.getValue();
                composerImpl.Q(1557829210);
                boolean textStateChanged = composerImpl.f(textState);
                Object cachedSetter = composerImpl.G();
                if (textStateChanged || cachedSetter == empty) {
                    cachedSetter = new StateSetter(textState, 1);
                    composerImpl.a0(cachedSetter);
                }
                kotlin.jvm.functions.Function1 onTextChanged = (kotlin.jvm.functions.Function1) cachedSetter;
                composerImpl.p(false);
                // 3504 already sets bits in the focusRequester slot (16 and 32) and the index slot
                // (1024 and 2048), so showComments does not probe those two arguments; index is
                // fixed at 1 and the modifier is base.
                showComments(comments, focusRequester, base, 1, onTextChanged, currentText, new D4.j(12, focusManager), composerImpl, 3504);
            }
            composerImpl.p(false);
            composerImpl.Q(588480000);
            if (kotlin.jvm.internal.Intrinsics.areEqual(section.getType(), "quantity")) {
                Quantity quantity = section.getQuantity();
                int count = quantityState.getIntValue();
                composerImpl.Q(1557836996);
                boolean quantityStateChanged = composerImpl.f(quantityState);
                Object cachedCallback = composerImpl.G();
                if (quantityStateChanged || cachedCallback == empty) {
                    // ActionCallback with 15 wraps quantityState and is rebuilt only when the
                    // holder changes, so the callback keeps updating the holder that count was
                    // read from.
                    cachedCallback = new ActionCallback(15, quantityState);
                    composerImpl.a0(cachedCallback);
                }
                kotlin.jvm.functions.Function1 onQuantityChange = (kotlin.jvm.functions.Function1) cachedCallback;
                composerImpl.p(false);
                // Passing 0 leaves every slot unset, so showQuantity probes all three arguments.
                showQuantity(quantity, count, onQuantityChange, composerImpl, 0);
            }
            composerImpl.p(false);
        }
        composerImpl.p(false);
        // A 100 spacer follows the last section.
        layout.Spacers.spacer(androidx.compose.foundation.layout.c_2.f(base, 100), composerImpl);
        composerImpl.p(true);
        composerImpl.Q(-346757021);
        // The footer is drawn only when the item data is present.
        if (orderItem != null) {
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0F);
            long white = Q0.u_2.c;
            Modifier footerModifier = androidx.compose.foundation.a_2.b(fullWidth, white, rectangleShape);
            layout.ColumnPolicy footerPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangement.top, start, composerImpl, 0);
            int footerHash = composerImpl.P;
            x0.g0_2 footerLocals = composerImpl.m();
            Modifier footerNodeModifier = J0.a_2.d(footerModifier, composerImpl);
            i1.g_2.q0.getClass();
            i1.k_2 footerFactory = i1.f_2.b;
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(footerFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(i1.f_2.e, footerPolicy, composerImpl);
            x0.d_2.Q(i1.f_2.d, footerLocals, composerImpl);
            i1.e_2 footerSetHash = i1.f_2.f;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(footerHash))) {
                R2.q_2.T(footerHash, composerImpl, footerHash, footerSetHash);
            }
            x0.d_2.Q(i1.f_2.c, footerNodeModifier, composerImpl);
            u0.L_2.c(null, (float) 0.5, ColorResources.colorResource(composerImpl, 2131099666), composerImpl, 48);
            // The button's enabled flag is the current Boolean of submitEnabled.
            boolean enabled = (Boolean) submitEnabled.getValue();
            layout.PaddingSpec defaultPadding = u0.k_2.a;
            u0.j buttonColors = u0.k_2.a(Ob.c_2.e(AppRoutes.primaryColor), white, Q0.u_2.b(Ob.c_2.e(AppRoutes.primaryColor), 0.25F), white, composerImpl);
            Modifier buttonModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.e(base, large, large), 0.0F, 0.0F, 8, 7), 48), 1.0F);
            m0.d_2 buttonShape = m0.e_2.a(large);
            // The click handler is a BasketPayloadBuilder holding uiState, onSubmit, the
            // totalPrice state, the quantity holder and the text holder, that is, the holders
            // themselves and not values taken during this pass; the label content gets uiState, 1
            // and totalPrice.
            u0.L_2.b(new BasketPayloadBuilder(uiState, onSubmit, totalPrice, quantityState, textState), buttonModifier, enabled, buttonShape, buttonColors, null, null, null, F0.h_2.c(936595005, new BasketButtonContent(uiState, 1, totalPrice), composerImpl), composerImpl, 805306416, 480);
            composerImpl.p(true);
        }
        composerImpl.p(false);
        composerImpl.p(true);
        // Loading indicator over the screen.
        if (uiState.loading) {
            // While uiState.loading is true a box is added after the main column, built from base
            // with 32 and 1.0F, holding a circular progress indicator in primaryColor.
            Modifier overlayModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.d(base, 32), 1.0F);
            measure.BoxPolicy overlayPolicy = layout.BoxPolicies.boxMeasurePolicy(J0.b_2.a, false);
            int overlayHash = composerImpl.P;
            x0.g0_2 overlayLocals = composerImpl.m();
            Modifier overlayNodeModifier = J0.a_2.d(overlayModifier, composerImpl);
            i1.g_2.q0.getClass();
            i1.k_2 overlayFactory = i1.f_2.b;
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(overlayFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(i1.f_2.e, overlayPolicy, composerImpl);
            x0.d_2.Q(i1.f_2.d, overlayLocals, composerImpl);
            i1.e_2 overlaySetHash = i1.f_2.f;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(overlayHash))) {
                R2.q_2.T(overlayHash, composerImpl, overlayHash, overlaySetHash);
            }
            x0.d_2.Q(i1.f_2.c, overlayNodeModifier, composerImpl);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            long indicatorColor = Ob.c_2.e(AppRoutes.primaryColor);
            material.ProgressIndicators.circular(boxScope.a(base, J0.b_2.e), indicatorColor, 0.0F, 0L, 0, composerImpl, 0, 28);
            composerImpl.p(true);
        }
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            // Every argument and the original changed value are captured in BasketScreenContent.
            scope.d = new BasketScreenContent(uiState, screenType, onSubmit, sectionEvents, onClose, changed);
        }
    }

    /**
     * Draws the quantity stepper: subject, then a bordered row with a decrease button, a circular
     * count badge and an increase button. The count and change callback come from the caller; this
     * function only derives each button's enabled flag and the click actions for the current
     * count.
     */
    public static final void showQuantity(Quantity quantity, int count, kotlin.jvm.functions.Function1 onQuantityChange, Composer composer, int changed) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onQuantityChange, "onQuantityChange");
        x0.p_2 composerImpl = x0.p_2.of(composer);
        composerImpl.S(1585972938);
        // Three slots: quantity (mask 14, sets 4 or 2), count (112, sets 32 or 16) and
        // onQuantityChange (896, sets 256 or 128).
        if ((changed & 14) == 0) {
            if (composerImpl.f(quantity)) {
                dirty = changed | 4;
            } else {
                dirty = changed | 2;
            }
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            if (composerImpl.d(count)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((changed & 896) == 0) {
            if (composerImpl.h(onQuantityChange)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        // 146 is 2 + 16 + 128, the lower bit of all three slots, and 731 covers those bits plus
        // bits 0, 3, 6 and 9, so the body is skipped only when all three arguments landed on their
        // lower bit and composerImpl.x() is true.
        if ((dirty & 731) == 146 && composerImpl.x()) {
            composerImpl.L();
        } else {
            // Unlike the other cards, the null check on quantity comes after the skip test, so a
            // skipped pass never reaches it.
            if (quantity == null) {
                x0.k0_2 scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new QuantityContentLambda(quantity, count, onQuantityChange, changed, 0);
                    return;
                }
                return;
            }
            composerImpl.Q(324501254);
            // countBits equal to 32 means count's slot took its higher bit, the signal used below
            // to rebuild everything that captured count.
            int countBits = dirty & 112;
            Object cachedDecrease = composerImpl.G();
            Object empty = x0.l_2.a;
            if (countBits == 32 || cachedDecrease == empty) {
                // Both range checks capture count by value and have no other key; 0 marks the
                // decrease check and 1 the increase check, and their Booleans enable the two
                // buttons.
                cachedDecrease = x0.d_2.B(new QuantityRangeCheck(count, 0));
                composerImpl.a0(cachedDecrease);
            }
            androidx.compose.runtime.State canDecrease = (androidx.compose.runtime.State) cachedDecrease;
            composerImpl.p(false);
            composerImpl.Q(324504071);
            Object cachedIncrease = composerImpl.G();
            if (countBits == 32 || cachedIncrease == empty) {
                cachedIncrease = x0.d_2.B(new QuantityRangeCheck(count, 1));
                composerImpl.a0(cachedIncrease);
            }
            androidx.compose.runtime.State canIncrease = (androidx.compose.runtime.State) cachedIncrease;
            composerImpl.p(false);
            J0.l_2 base = J0.l_2.b;
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f);
            float large = 16;
            Modifier clipped = Clipping.clip(fullWidth, m0.e_2.a(large));
            long white = Q0.u_2.c;
            Modifier filled = androidx.compose.foundation.a_2.b(clipped, white, Q0.p_2.a);
            float boxSize = 32;
            // boxSize (32) serves as the card's outer value here and as the count badge size
            // below.
            Modifier cardModifier = androidx.compose.foundation.layout.a_2.d(filled, boxSize);
            J0.e_2 centered = J0.b_2.M;
            layout.ColumnPolicy columnPolicy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangement.spacedBy(large), centered, composerImpl, 54);
            int columnHash = composerImpl.P;
            x0.g0_2 columnLocals = composerImpl.m();
            Modifier columnModifier = J0.a_2.d(cardModifier, composerImpl);
            i1.g_2.q0.getClass();
            i1.k_2 nodeFactory = i1.f_2.b;
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            i1.e_2 setPolicy = i1.f_2.e;
            x0.d_2.Q(setPolicy, columnPolicy, composerImpl);
            i1.e_2 setLocals = i1.f_2.d;
            x0.d_2.Q(setLocals, columnLocals, composerImpl);
            i1.e_2 setHash = i1.f_2.f;
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(columnHash))) {
                R2.q_2.T(columnHash, composerImpl, columnHash, setHash);
            }
            i1.e_2 setModifier = i1.f_2.c;
            x0.d_2.Q(setModifier, columnModifier, composerImpl);
            String subject = quantity.getSubject();
            long titleSize = qd.a_2.f(16);
            w1.j boldWeight = w1.j.c;
            u0.Y_2.a(subject, null, 0, titleSize, null, boldWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030);
            long borderColor = ColorResources.colorResource(composerImpl, 2131099666);
            m0.d_2 borderShape = m0.e_2.a(large);
            // The row's border uses the numeric color resource also used by the footer's first
            // call, width 1 and the shape from large, then 8 through the outer call.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(app.composebridge.OrderValues.border(Modifier.Companion, 1, helpers.Boxed.real(new Q0.U_2(borderColor)), helpers.Boxed.real(borderShape)), 8);
            J0.f_2 centerVertically = J0.b_2.H;
            // Row children are spaced 4 apart and centered vertically.
            layout.RowPolicy rowPolicy = layout.RowPolicies.rowMeasurePolicy(layout.Arrangement.spacedBy(4), centerVertically, composerImpl, 54);
            int rowHash = composerImpl.P;
            x0.g0_2 rowLocals = composerImpl.m();
            Modifier rowNodeModifier = J0.a_2.d(rowModifier, composerImpl);
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(setPolicy, rowPolicy, composerImpl);
            x0.d_2.Q(setLocals, rowLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(rowHash))) {
                R2.q_2.T(rowHash, composerImpl, rowHash, setHash);
            }
            x0.d_2.Q(setModifier, rowNodeModifier, composerImpl);
            boolean decreaseEnabled = (Boolean) canDecrease.getValue();
            long transparent = Q0.u_2.f;
            u0.IconButtonColorSet decreaseColors = u0.L_2.f(transparent, Ob.c_2.e(AppRoutes.primaryColor), transparent, Q0.u_2.b(Ob.c_2.e(AppRoutes.primaryColor), 0.25f), composerImpl, 0);
            float buttonSize = 24;
            Modifier decreaseModifier = androidx.compose.foundation.layout.c_2.f(base, buttonSize);
            composerImpl.Q(-666090159);
            int callbackBits = dirty & 896;
            // QuantityChangeAction stores count as an int value, so it must be rebuilt when count
            // changes or a click would act on an old count; a new onQuantityChange (256) forces a
            // rebuild too. Example: with count 3 marked changed, a new action holding 3 replaces
            // one holding 2.
            boolean decreaseChanged = (callbackBits == 256) | (countBits == 32);
            Object cachedOnDecrease = composerImpl.G();
            if (decreaseChanged || cachedOnDecrease == empty) {
                cachedOnDecrease = new QuantityChangeAction(onQuantityChange, count, 0);
                composerImpl.a0(cachedOnDecrease);
            }
            kotlin.jvm.functions.Function0 onDecrease = (kotlin.jvm.functions.Function0) cachedOnDecrease;
            composerImpl.p(false);
            // Both icon buttons are 24 square and use colors built from transparent and
            // primaryColor.
            u0.L_2.d(onDecrease, decreaseModifier, decreaseEnabled, decreaseColors, null, OrderingComposables.DECREMENT_ICON_BUTTON, composerImpl, 196656, 16);
            // The count badge is a 32 square filled with primaryColor on m0.e_2.a, holding the
            // count as white, bold, 14-sized text at J0.b_2.e.
            Modifier countModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(base, boxSize), Ob.c_2.e(AppRoutes.primaryColor), m0.e_2.a);
            measure.BoxPolicy boxPolicy = layout.BoxPolicies.boxMeasurePolicy(J0.b_2.a, false);
            int boxHash = composerImpl.P;
            x0.g0_2 boxLocals = composerImpl.m();
            Modifier boxNodeModifier = J0.a_2.d(countModifier, composerImpl);
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.d0();
            }
            x0.d_2.Q(setPolicy, boxPolicy, composerImpl);
            x0.d_2.Q(setLocals, boxLocals, composerImpl);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.G(), Integer.valueOf(boxHash))) {
                R2.q_2.T(boxHash, composerImpl, boxHash, setHash);
            }
            x0.d_2.Q(setModifier, boxNodeModifier, composerImpl);
            Modifier textModifier = androidx.compose.foundation.layout.b_2.a.a(base, J0.b_2.e);
            u0.Y_2.a(String.valueOf(count), textModifier, white, qd.a_2.f(14), null, boldWeight, null, 0, null, new C1.g_2(3), 0, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 130512);
            composerImpl.p(true);
            composerImpl.Q(-666063727);
            // Same rebuild rule as the decrease action, written as two ifs; the trailing 1 marks
            // the increase direction.
            boolean increaseChanged = false;
            if (callbackBits == 256) {
                increaseChanged = true;
            }
            if (countBits == 32) {
                increaseChanged = true;
            }
            Object cachedOnIncrease = composerImpl.G();
            if (increaseChanged || cachedOnIncrease == empty) {
                cachedOnIncrease = new QuantityChangeAction(onQuantityChange, count, 1);
                composerImpl.a0(cachedOnIncrease);
            }
            kotlin.jvm.functions.Function0 onIncrease = (kotlin.jvm.functions.Function0) cachedOnIncrease;
            composerImpl.p(false);
            u0.L_2.d(onIncrease, androidx.compose.foundation.layout.c_2.f(base, buttonSize), (Boolean) canIncrease.getValue(), u0.L_2.f(transparent, Ob.c_2.e(AppRoutes.primaryColor), transparent, Q0.u_2.b(Ob.c_2.e(AppRoutes.primaryColor), 0.25f), composerImpl, 0), null, OrderingComposables.INCREMENT_ICON_BUTTON, composerImpl, 196656, 16);
            composerImpl.p(true);
            composerImpl.p(true);
        }
        // All arguments and changed are captured with a trailing 1, matching the null exit's 0.
        x0.k0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new QuantityContentLambda(quantity, count, onQuantityChange, changed, 1);
        }
    }

    // Reflection hooks implemented by subclasses.
    public abstract Method accessorFor(Class type, Field field);

    /**
     * No static function here calls this, so which Constructor comes back for type depends
     * entirely on the implementation.
     */
    public abstract Constructor constructorFor(Class type);

    /**
     * Implementations return a String array for type; nothing in this class reads it.
     */
    public abstract String[] componentNamesOf(Class type);

    /**
     * Implementations answer per type; none of the screen functions consult it.
     */
    public abstract boolean supports(Class type);
}
