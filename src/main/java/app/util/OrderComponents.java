/*
 * Builds the order-basket screen and its section cards as Compose UI, and adds one helper that
 * reads a finished future without giving up on interrupts. OrderBasketFooter is the screen-level
 * entry. It draws a toolbar, a lazy list filled by BasketListBuilder, an optional footer button
 * and, while loading, a progress box. The details, selections, suggestions and total sections each
 * draw one card, and detail items hand their right-hand widget to RightSection. Every composable
 * opens a restart group, emits nested layout nodes with the same create-or-reuse sequence, and
 * closes its groups in reverse order. It then stores a content object in the scope so the runtime
 * can re-run it with the same arguments. User actions leave through ActionCallback, wrapped in
 * small action objects attached as click handlers.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.BorderModifierNodeElement;
import layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.carwash.ActionCallback;
import app.clips.ui.ButtonContent;
import app.clips.ui.ClipsActionThunk;
import app.clips.ui.RightDetailContent;
import app.clips.ui.ToolbarBinding;
import app.clips.ui2.LazyLists;
import app.concurrent.CallbackFuture;
import app.core.AppRoutes;
import app.core.Priority;
import app.functions.NullaryFunction;
import app.ordering.ui.BasketListBuilder;
import app.ordering.ui.ConfigurationContent;
import app.ordering.ui.DetailsContent;
import app.ordering.ui.HeaderClickAction;
import app.ordering.ui.ItemDeleteAction;
import app.ordering.ui.OrderBasketUiState;
import app.ordering.ui.RightClickAction;
import app.ordering.ui.SelectionsContent;
import app.ordering.ui.SuggestionsContent;
import app.ordering.ui.ToolbarBindingInflater2;
import app.ordering.ui.TotalContent;
import asyncimage.ImageComposable;
import backcompose.LocalBackDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.OnBackPressedDispatcher;
import callbacks.IndexedAction;
import checks.Checks;
import font.FontWeight;
import geometry.RectShape;
import graphics.BlendColorFilter;
import graphics.BlendFilterFactory;
import graphics.ColorsCompanion;
import graphics.GraphicsHelpers;
import graphics.SolidColorBrush;
import helpers.ComposeFunctions;
import coil.request.ImageRequest;
import image.ImageRequestBuilder;
import image.ImageRequestDefaults;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.BasicArrangement;
import layout.BoxPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.PaddingSpec;
import layout.RowColumnHelper;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.SpacedArrangement;
import layout.Spacers;
import material.ButtonColorSet;
import material.ButtonStyles;
import material.CheckboxComposable;
import material.DividerComposable;
import material.ProgressIndicators;
import material.TextComposable;
import measure.BoxPolicy;
import node.LayoutNodeCompanion;
import node.LayoutNodeSet;
import node.NodeConstructor;
import node.NodeSetter;
import platform.InspectionModes;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.ScopeUpdateScope;
import runtime.Updater;
import shape.CornerShape;
import shape.Shapes;
import text.TextAlignment;
import app.login2.Alignments;
import app.login2.BoxAlignment;
import app.login2.ComposedModifierHelper;
import app.login2.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.login2.ModifierCompanion;
import app.login2.VerticalAlignment;
import ui.password.ColorParser;
import units.TextUnits;
import androidx.viewbinding.ViewBindings;

import com.torlarel.app.ordering.models.Details;
import com.torlarel.app.ordering.models.DetailsItem;
import com.torlarel.app.ordering.models.FooterButton;
import com.torlarel.app.ordering.models.ItemX;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.Right;
import com.torlarel.app.ordering.models.Selections;
import com.torlarel.app.ordering.models.SelectionsItem;
import com.torlarel.app.ordering.models.Suggestions;
import com.torlarel.app.ordering.models.Total;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

/**
 * Holds only static members: the section composables, the footer screen and the future helper. It
 * declares no instance state, so nothing here is shared between calls apart from the composer
 * passed in.
 */
public abstract class OrderComponents {
    /**
     * Draws a details card: a header row with a bold 16sp title, a spacer, then a column with one
     * row per item, each row preceded by a thin divider. A row holds an optional image, a text
     * column, and an optional right-hand widget drawn by RightSection. A null details emits
     * nothing. actionCallback is used only by the right-hand widgets.
     */
    public static void DetailsSection(Details details, ActionCallback actionCallback, Composer composer, int changed) {
        ComposerImpl impl = ComposerImpl.of(composer);
        // Every return path must close this restart group with endRestartGroup. Both the early
        // null return and the normal end do this.
        impl.startRestartGroup(421728961);
        // With no details, no node is emitted. The restart scope is still closed and given a
        // block, so a later recomposition can call this section again with the same arguments.
        if (details == null) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope != null) {
                scope.block = new DetailsContent(details, actionCallback, changed, 0);
            }
            return;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
        // The value 16 is used as the clip's corner radius, as the first float argument of the
        // outer modifier call, and as the header and spacer sizes below. Changing it changes all
        // of them together.
        float spacing = 16;
        // The white color here is paired with a plain rectangle shape, so the card's rounded
        // outline comes only from the Clipping.clip call with Shapes.rounded(16).
        Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(Clipping.clip(fullWidth, Shapes.rounded(spacing)), ColorsCompanion.white, GraphicsHelpers.rectangleShape), spacing, 0.0F, 0.0F, 13);
        BasicArrangement top = Arrangement.top;
        HorizontalAlignment start = Alignments.start;
        // The card is a column with top arrangement and start alignment. The header row, the
        // spacer and the item column are its three children.
        MeasurePolicy cardPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        // Emits a layout node: creates it while inserting, otherwise reuses the current one.
        int cardKeyHash = impl.compoundKeyHash;
        CompositionLocalMap cardLocals = impl.currentLocalMap();
        // The modifier is materialized against this composer before the node group opens. The key
        // hash and locals were also read at this point, so all three describe this call position.
        Modifier cardMaterialized = ComposedModifierHelper.materialize(cardModifier, impl);
        LayoutNodeCompanion.companion.getClass();
        NodeConstructor constructor = LayoutNodeSet.constructor;
        // When the composer is inserting (first composition of this group), a fresh node is built
        // from the constructor. Otherwise the node already in the slot table is reused, and only
        // the setters below bring it up to date.
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        // Setters are applied in a fixed order: measure policy, locals, composite key hash, then
        // modifier. Every node emitted in this file follows the same sequence.
        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
        Updater.set(setMeasurePolicy, cardPolicy, impl);
        NodeSetter setLocals = LayoutNodeSet.setLocals;
        Updater.set(setLocals, cardLocals, impl);
        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
        // The key hash is written only for a new node, or when the value remembered in the slot
        // differs from the current compound key hash. Otherwise the existing node keeps its hash.
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), cardKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash);
        }
        NodeSetter setModifier = LayoutNodeSet.setModifier;
        Updater.set(setModifier, cardMaterialized, impl);
        // The header row's modifier reuses spacing (16) as a float argument.
        Modifier headerModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing, 0.0F, 2);
        RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, Alignments.top, impl, 0);
        int headerKeyHash = impl.compoundKeyHash;
        CompositionLocalMap headerLocals = impl.currentLocalMap();
        Modifier headerMaterialized = ComposedModifierHelper.materialize(headerModifier, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, headerPolicy, impl);
        Updater.set(setLocals, headerLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), headerKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash);
        }
        Updater.set(setModifier, headerMaterialized, impl);
        Modifier titleModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        // The title gets the 16sp bold style that the other section headers also use.
        TextComposable.text(details.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131028);
        // Closes the header row node. The title is its only child here, unlike the selections
        // header, which can also carry a link.
        impl.end(true);
        // Vertical gap of spacing (16) between the header and the item list.
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing), impl);
        MeasurePolicy listPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        int listKeyHash = impl.compoundKeyHash;
        CompositionLocalMap listLocals = impl.currentLocalMap();
        // The item column uses the bare modifier companion, so it adds no modifiers of its own
        // beyond what the column policy gives.
        Modifier listMaterialized = ComposedModifierHelper.materialize(modifierCompanion, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, listPolicy, impl);
        Updater.set(setLocals, listLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), listKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(listKeyHash, impl, listKeyHash, setKeyHash);
        }
        Updater.set(setModifier, listMaterialized, impl);
        // This replace group wraps the whole loop, so the number of items can change between
        // compositions without shifting the slots of the groups that follow.
        impl.startReplaceGroup(-1057750455);
        // getItems() must not be null. Each item adds a divider and then a row. With three items
        // you get three dividers, one above each row and none after the last.
        for (DetailsItem item : details.getItems()) {
            // Divider of thickness 0.5 drawn in a color resource. The same call separates rows in
            // the selections and total sections.
            DividerComposable.divider(null, 0.5F, ColorResources.colorResource(impl, 2131099666), impl, 48);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, spacing);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Children of the row (image, text column, right box) are spaced by 8 and centered
            // vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(8), centerVertically, impl, 54);
            int rowKeyHash = impl.compoundKeyHash;
            CompositionLocalMap rowLocals = impl.currentLocalMap();
            Modifier rowMaterialized = ComposedModifierHelper.materialize(rowModifier, impl);
            LayoutNodeCompanion.companion.getClass();
            NodeConstructor rowConstructor = LayoutNodeSet.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            NodeSetter rowSetMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
            Updater.set(rowSetMeasurePolicy, rowPolicy, impl);
            NodeSetter rowSetLocals = LayoutNodeSet.setLocals;
            Updater.set(rowSetLocals, rowLocals, impl);
            NodeSetter rowSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rowKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
            }
            NodeSetter rowSetModifier = LayoutNodeSet.setModifier;
            Updater.set(rowSetModifier, rowMaterialized, impl);
            // The image is conditional, so it sits in its own replace group. Rows with and without
            // an image keep the text column and right box in matching slot positions.
            impl.startReplaceGroup(-704537041);
            if (item.getImageUrl() != null) {
                // The Android Context for the image request comes from the LocalContext
                // composition local, so the request builder is tied to the hosting context.
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                imageRequestBuilder.data = item.getImageUrl();
                ImageRequestDefaults.prepare(imageRequestBuilder);
                // The image size depends on the item type: 48 when the type equals "image", 24 for
                // any other value. For example, type "icon" gives 24.
                ImageComposable.asyncImage(imageRequestBuilder.build(), "Image", androidx.compose.foundation.layout.c_2.f(modifierCompanion, Checks.areEqual(item.getType(), "image") ? 48 : 24), null, null, impl, 56, 4088);
            }
            impl.end(false);
            // The text column sits between the image and the right box and is laid out with top
            // arrangement and start alignment.
            Modifier textColumnModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
            MeasurePolicy textColumnPolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.top, start, impl, 0);
            int textKeyHash = impl.compoundKeyHash;
            CompositionLocalMap textLocals = impl.currentLocalMap();
            Modifier textMaterialized = ComposedModifierHelper.materialize(textColumnModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            Updater.set(rowSetMeasurePolicy, textColumnPolicy, impl);
            Updater.set(rowSetLocals, textLocals, impl);
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), textKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, rowSetKeyHash);
            }
            Updater.set(rowSetModifier, textMaterialized, impl);
            // The subject is drawn only when it is non-null. The replace group keeps the
            // description's slot stable whether or not the subject appears.
            impl.startReplaceGroup(-297975960);
            if (item.getSubject() != null) {
                TextComposable.text(item.getSubject(), null, 0L, TextUnits.sp(14), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131030);
            }
            impl.end(false);
            impl.startReplaceGroup(-297971178);
            String description = item.getDescription();
            // The description is skipped when it is null or empty, so an empty string produces no
            // text node at all rather than a blank line.
            if (description != null && description.length() > 0) {
                String itemDescription = item.getDescription();
                long descriptionSize = TextUnits.sp(12);
                TextComposable.text(itemDescription, null, ColorResources.colorResource(impl, 2131099655), descriptionSize, null, FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
            }
            impl.end(false);
            // Closes the text column node. This end(true) pairs with the startReusableNode above
            // it, not with any replace group.
            impl.end(true);
            impl.startReplaceGroup(-704513526);
            // The right-hand widget is emitted only when getRight() is non-null, because
            // RightSection rejects a null argument through checkNotNull.
            if (item.getRight() != null) {
                Modifier rightModifier = com.google.android.gms.internal.measurement.N2_2.K(0.8F);
                BoxAlignment topStart = Alignments.topStart;
                // Outer box with top-start content alignment. It holds a second box that positions
                // the widget.
                BoxPolicy rightPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                int rightKeyHash = impl.compoundKeyHash;
                CompositionLocalMap rightLocals = impl.currentLocalMap();
                Modifier rightMaterialized = ComposedModifierHelper.materialize(rightModifier, impl);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                Updater.set(rowSetMeasurePolicy, rightPolicy, impl);
                Updater.set(rowSetLocals, rightLocals, impl);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rightKeyHash)) {
                    ComposeFunctions.updateCompositeKeyHash(rightKeyHash, impl, rightKeyHash, rowSetKeyHash);
                }
                Updater.set(rowSetModifier, rightMaterialized, impl);
                // The inner box is placed with Alignments.centerEnd inside the outer box, so the
                // widget sits at the vertical center of the end edge.
                Modifier alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, Alignments.centerEnd);
                BoxPolicy alignedPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                int alignedKeyHash = impl.compoundKeyHash;
                CompositionLocalMap alignedLocals = impl.currentLocalMap();
                Modifier alignedMaterialized = ComposedModifierHelper.materialize(alignedModifier, impl);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                Updater.set(rowSetMeasurePolicy, alignedPolicy, impl);
                Updater.set(rowSetLocals, alignedLocals, impl);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), alignedKeyHash)) {
                    ComposeFunctions.updateCompositeKeyHash(alignedKeyHash, impl, alignedKeyHash, rowSetKeyHash);
                }
                Updater.set(rowSetModifier, alignedMaterialized, impl);
                // Only the bits under mask 0x70 are forwarded. actionCallback is parameter 1 in
                // both this method and RightSection, so its three-bit change field keeps its
                // position. The bits for parameter 0 stay zero (uncertain), because
                // item.getRight() is not this method's first argument. RightSection therefore
                // compares right itself.
                RightSection(item.getRight(), actionCallback, impl, changed & 0x70);
                // The two end(true) calls close the inner aligned box and then the outer box, in
                // reverse of the order they were opened.
                impl.end(true);
                impl.end(true);
            }
            // Closes the replace group around the optional right box, then the item row node.
            impl.end(false);
            impl.end(true);
        }
        // Closes, in order, the loop's replace group, the item column and the card column. This
        // matches the nesting opened above.
        impl.end(false);
        impl.end(true);
        impl.end(true);
        // On the normal path the scope gets a block built the same way as in the null branch, but
        // with a different final argument.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailsContent(details, actionCallback, changed, 1);
        }
    }

    /**
     * Reads a future that must already be finished, without letting a thread interrupt abort the
     * read. The value is discarded. A failure from get() is rethrown. If any interrupt was
     * swallowed while waiting, the thread's interrupt flag is set again before the method returns
     * or throws.
     */
    public static void getUninterruptibly(CallbackFuture future) throws ExecutionException {
        boolean interrupted = false;
        // Precondition: the future must already be done. Otherwise the call fails at once with
        // IllegalStateException, and the message includes the future's string form, so the method
        // never blocks for a value that is not there yet.
        if (!future.isDone()) {
            throw new IllegalStateException(String.format("Future was expected to be done: %s", future));
        }
        // get() is retried until it completes without being interrupted. For a finished future
        // this normally takes one pass.
        while (true) {
            try {
                future.get();
            } catch (InterruptedException e) {
                // The interrupt is recorded rather than acted on, and the loop calls get() again.
                interrupted = true;
                continue;
            } catch (Throwable e) {
                // Before rethrowing a failure such as ExecutionException, the swallowed interrupt
                // is restored so callers up the stack can still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            // On success the interrupt flag is restored the same way. For example, two interrupts
            // followed by a good read leave the flag set once.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    /**
     * Screen-level composable. It draws a background column holding a toolbar (outside inspection
     * mode), a lazy basket list and an optional footer button. When the state is loading it then
     * adds a progress box after that column. orderBasketUiState and screenType must be non-null,
     * and readOnly is passed down to the list builder.
     */
    public static void OrderBasketFooter(OrderBasketUiState orderBasketUiState, Priority screenType, boolean readOnly, ActionCallback actionCallback, Composer composer, int changed) {
        // Both arguments are checked up front, because the toolbar binding and the remembered
        // footer button read from them.
        Checks.checkNotNull(orderBasketUiState, "orderBasketUiState");
        Checks.checkNotNull(screenType, "screenType");
        ComposerImpl impl = ComposerImpl.of(composer);
        impl.startRestartGroup(-559665755);
        // The footer button is cached in a remembered slot. It is looked up again only when
        // orderBasketUiState is reported as changed, or on the first pass.
        impl.startReplaceGroup(-1107665473);
        boolean stateChanged = impl.changed(orderBasketUiState);
        Object remembered = impl.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        // EMPTY marks a slot that has never been written, so the first composition always computes
        // the value.
        if (stateChanged || remembered == empty) {
            OrderBasketData basket = orderBasketUiState.data;
            // When the state has no data, the remembered footer button is null and the footer
            // block below is skipped entirely.
            if (basket != null) {
                remembered = basket.getFooterButton();
            } else {
                remembered = null;
            }
            impl.updateRememberedValue(remembered);
        }
        FooterButton footerButton = (FooterButton) remembered;
        impl.end(false);
        // The back dispatcher comes from the nearest dispatcher owner. If there is no owner, null
        // is passed to the toolbar binding.
        OnBackPressedDispatcherOwner dispatcherOwner = LocalBackDispatcher.current(impl);
        OnBackPressedDispatcher backNavigation = dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
        long background = ColorResources.colorResource(impl, 2131099657);
        RectShape rectangle = GraphicsHelpers.rectangleShape;
        // The root column's background comes from a color resource with a rectangle shape.
        Modifier rootModifier = androidx.compose.foundation.a_2.b(fillMaxSize, background, rectangle);
        BasicArrangement top = Arrangement.top;
        HorizontalAlignment start = Alignments.start;
        MeasurePolicy rootPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        int rootKeyHash = impl.compoundKeyHash;
        CompositionLocalMap rootLocals = impl.currentLocalMap();
        Modifier rootMaterialized = ComposedModifierHelper.materialize(rootModifier, impl);
        LayoutNodeCompanion.companion.getClass();
        NodeConstructor constructor = LayoutNodeSet.constructor;
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
        Updater.set(setMeasurePolicy, rootPolicy, impl);
        NodeSetter setLocals = LayoutNodeSet.setLocals;
        Updater.set(setLocals, rootLocals, impl);
        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rootKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(rootKeyHash, impl, rootKeyHash, setKeyHash);
        }
        NodeSetter setModifier = LayoutNodeSet.setModifier;
        Updater.set(setModifier, rootMaterialized, impl);
        // The toolbar is conditional, so it is wrapped in a replace group. This keeps the lazy
        // list's slots aligned whether or not the toolbar is emitted.
        impl.startReplaceGroup(-249490082);
        // The toolbar view binding is skipped in inspection (preview) mode.
        if (!(Boolean) impl.consume(InspectionModes.local)) {
            // The toolbar is inflated through ToolbarBindingInflater2. The ToolbarBinding block
            // receives the state, screen type, back dispatcher and callback so it can fill in the
            // inflated views.
            androidx.compose.ui.viewinterop.AndroidViewBindingKt.AndroidViewBinding(ToolbarBindingInflater2.INSTANCE, null, new ToolbarBinding(orderBasketUiState, screenType, backNavigation, actionCallback, 1), impl, 0, 2);
        }
        impl.end(false);
        Modifier listModifier = com.google.android.gms.internal.measurement.N2_2.L(modifierCompanion);
        float spacing = 16;
        // The list is padded by spacing (16) on its outer modifier, and the same value becomes the
        // vertical gap between list items.
        Modifier paddedList = androidx.compose.foundation.layout.a_2.d(listModifier, spacing);
        SpacedArrangement listArrangement = Arrangement.spacedBy(spacing);
        // BasketListBuilder supplies the list's items from the UI state, the callback and
        // readOnly. This method adds no items itself.
        LazyLists.column(paddedList, null, androidx.compose.foundation.layout.a_2.a(40), false, listArrangement, null, null, false, new BasketListBuilder(orderBasketUiState, actionCallback, readOnly), impl, 24960);
        // The footer is optional, so it sits in its own replace group. The end(false) after the
        // if-block closes it on both paths.
        impl.startReplaceGroup(-249452121);
        if (footerButton != null) {
            Modifier footerModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
            long white = ColorsCompanion.white;
            // The footer column gets a white fill with a rectangle shape.
            Modifier footerBackground = androidx.compose.foundation.a_2.b(footerModifier, white, rectangle);
            MeasurePolicy footerPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
            int footerKeyHash = impl.compoundKeyHash;
            CompositionLocalMap footerLocals = impl.currentLocalMap();
            Modifier footerMaterialized = ComposedModifierHelper.materialize(footerBackground, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updater.set(setMeasurePolicy, footerPolicy, impl);
            Updater.set(setLocals, footerLocals, impl);
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), footerKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash);
            }
            Updater.set(setModifier, footerMaterialized, impl);
            // A thin divider is drawn first, so the footer is separated from the list above it.
            DividerComposable.divider(null, 0.5F, ColorResources.colorResource(impl, 2131099666), impl, 48);
            // The button's enabled state comes straight from the footer button model.
            boolean enabled = footerButton.getEnabled();
            PaddingSpec contentPadding = ButtonStyles.contentPadding;
            // Button colors are built from the app's primary color, white, a copy of the primary
            // color at 0.25 alpha, and white again. The primary color is parsed from
            // AppRoutes.primaryColor each time this runs.
            ButtonColorSet buttonColors = ButtonStyles.colors(ColorParser.toColor(AppRoutes.primaryColor), white, ColorsCompanion.copyAlpha(ColorParser.toColor(AppRoutes.primaryColor), 0.25F), white, impl);
            Modifier buttonModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.e(modifierCompanion, spacing, spacing), 0.0F, 0.0F, 8, 7), 48), 1.0F);
            // The button's corner radius reuses spacing (16).
            CornerShape buttonShape = Shapes.rounded(spacing);
            impl.startReplaceGroup(-478950164);
            boolean callbackChanged;
            // This checks whether the change bits for actionCallback (parameter 3, mask 0x1c00)
            // say it differs. Field 0b010 (0x800 = 2048) counts as changed. Field 0b001 (0x400)
            // gives 0x400 ^ 0xc00 = 0x800, which is not above 2048, so it counts as unchanged.
            // Field 0 gives 0xc00 = 3072, which is above 2048, so the composer's changed()
            // decides.
            if ((changed & 0x1c00 ^ 0xc00) > 2048 && impl.changed(actionCallback) || (changed & 0xc00) == 2048) {
                callbackChanged = true;
            } else {
                callbackChanged = false;
            }
            // The non-short-circuit | ensures impl.changed(footerButton) runs on every pass, even
            // when callbackChanged is already true, so that comparison is made each time.
            boolean clickChanged = impl.changed(footerButton) | callbackChanged;
            Object rememberedClick = impl.rememberedValue();
            // The click handler is rebuilt only when the footer button or the callback changed, or
            // on first composition. Otherwise the remembered instance is reused across
            // recompositions.
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new ClipsActionThunk(actionCallback, 5, footerButton);
                impl.updateRememberedValue(rememberedClick);
            }
            NullaryFunction onClick = (NullaryFunction) rememberedClick;
            impl.end(false);
            // The button label comes from a composable lambda keyed by the given integer, with
            // ButtonContent holding the footer button it draws.
            DividerComposable.button(onClick, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, ComposableLambdas.composableLambda(-764455497, new ButtonContent(3, footerButton), impl), impl, 805306416, 480);
            // Closes the footer column node. The following end(false) closes the footer replace
            // group, and end(true) closes the root column.
            impl.end(true);
        }
        impl.end(false);
        impl.end(true);
        // The loading box is emitted only after the root column has been closed. It is therefore a
        // sibling of that column in the parent layout, not a child of it.
        if (orderBasketUiState.loading) {
            // The loading box's modifier takes 32 and 1.0 as its arguments.
            Modifier loadingModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 32), 1.0F);
            BoxPolicy loadingPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int loadingKeyHash = impl.compoundKeyHash;
            CompositionLocalMap loadingLocals = impl.currentLocalMap();
            Modifier loadingMaterialized = ComposedModifierHelper.materialize(loadingModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updater.set(setMeasurePolicy, loadingPolicy, impl);
            Updater.set(setLocals, loadingLocals, impl);
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), loadingKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash);
            }
            Updater.set(setModifier, loadingMaterialized, impl);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            long primaryColor = ColorParser.toColor(AppRoutes.primaryColor);
            // A circular progress indicator in the primary color, aligned to the center of the
            // box.
            ProgressIndicators.circular(boxScope.a(modifierCompanion, Alignments.center), primaryColor, 0.0F, 0L, 0, impl, 0, 28);
            impl.end(true);
        }
        // The restart block carries every argument, including readOnly and the raw changed bits,
        // so the whole screen can be re-run on invalidation.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfigurationContent(orderBasketUiState, screenType, readOnly, actionCallback, changed, 2);
        }
    }

    /**
     * Draws the right-hand widget of a detail item according to right.getType(). "button" is a
     * colored rounded label, "code" is a full-width clickable box with a title and text, and
     * "image" is a small clickable image. Any other type, including null, emits only an empty
     * group. Each widget's click goes to a RightClickAction built from actionCallback and right.
     */
    public static void RightSection(Right right, ActionCallback actionCallback, Composer composer, int changed) {
        // changedFlag holds 1 and is used as the "changed" value in the button branch's invalid
        // check. It plays the same role as the literal 1 in the other branches.
        int changedFlag = 1;
        Checks.checkNotNull(right, "right");
        ComposerImpl impl = ComposerImpl.of(composer);
        impl.startRestartGroup(1089521356);
        // Bit flags recording which parameters changed since the last composition.
        int dirty;
        // Each parameter has a three-bit field: right uses mask 0xe and actionCallback uses 0x70.
        // When the caller left a field at 0 (uncertain), the composer decides: 4 means different,
        // 2 means same for right. For actionCallback the values are 32 and 16, shifted by three
        // bits.
        if ((changed & 0xe) == 0) {
            dirty = (impl.changed(right) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= impl.changedInstance(actionCallback) ? 32 : 16;
        }
        // Mask 0x5b keeps the low bit of each field plus the force bit. 18 (2 + 16) means both
        // parameters are known to be the same and no forced recomposition was asked for. For
        // example, changed = 0 with both comparisons equal gives dirty = 2 | 16 = 18, so the body
        // is skipped when the composer allows it.
        if ((dirty & 0x5b) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            String type = right.getType();
            if (type != null) {
                // The type string is matched by its hashCode first. Each hash test is paired with
                // equals() on the literal in that branch, so a different string with a colliding
                // hash still falls to the empty group.
                int hashCode = type.hashCode();
                Object empty = ComposerConstants.EMPTY;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                if (hashCode != -1377687758) {
                    if (hashCode != 3059181) {
                        if (hashCode == 100313435 && type.equals("image")) {
                            // Image branch: the image is loaded from right.getImageUrl() with the
                            // same request preparation used in the other sections.
                            impl.startReplaceGroup(-1702254901);
                            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                            imageRequestBuilder.data = right.getImageUrl();
                            ImageRequestDefaults.prepare(imageRequestBuilder);
                            ImageRequest imageRequest = imageRequestBuilder.build();
                            // The image is clipped to a rounded shape with radius 8 before the
                            // size call, which takes 24.
                            Modifier imageModifier = androidx.compose.foundation.layout.c_2.f(Clipping.clip(modifierCompanion, Shapes.rounded(8)), 24);
                            impl.startReplaceGroup(-1702247093);
                            // The click handler is rebuilt when right changed (field value 4) or
                            // actionCallback changed (value 32). Otherwise the remembered handler
                            // is reused. The order of the two tests does not matter because they
                            // are combined with a bitwise OR.
                            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                            Object remembered = impl.rememberedValue();
                            if (invalid != 0 || remembered == empty) {
                                // The last argument to RightClickAction differs per branch: 0 for
                                // button, 2 for code, 1 for image. The branches must keep their
                                // own values.
                                remembered = new RightClickAction(actionCallback, right, 1);
                                impl.updateRememberedValue(remembered);
                            }
                            NullaryFunction onClick = (NullaryFunction) remembered;
                            impl.end(false);
                            // The remembered handler becomes the click target of the image's
                            // modifier, so tapping the image fires the action.
                            ImageComposable.asyncImage(imageRequest, "Image", androidx.compose.foundation.a_2.d(imageModifier, false, null, onClick, 7), null, null, impl, 56, 4088);
                            impl.end(false);
                        } else {
                            // An empty group with the same key is used in every non-matching path.
                            // Unknown types therefore all occupy identical slots and swap cleanly
                            // with one another.
                            impl.startReplaceGroup(-1229348009);
                            impl.end(false);
                        }
                    } else if (type.equals("code")) {
                        impl.startReplaceGroup(-1229983323);
                        // The code box gets a background from a color resource with radius-8
                        // corners, and then a modifier call with arguments 16 and 12.
                        Modifier codeModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F), ColorResources.colorResource(impl, 2131099657), Shapes.rounded(8)), 16, 12);
                        impl.startReplaceGroup(-1702238131);
                        // The same invalidation rule as in the image branch: the handler is
                        // rebuilt when either parameter's field shows it as different.
                        int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
                        Object remembered = impl.rememberedValue();
                        if (invalid != 0 || remembered == empty) {
                            remembered = new RightClickAction(actionCallback, right, 2);
                            impl.updateRememberedValue(remembered);
                        }
                        NullaryFunction onClick = (NullaryFunction) remembered;
                        impl.end(false);
                        // The click target wraps the whole code box, so the title and text share
                        // one tap area.
                        Modifier clickableCode = androidx.compose.foundation.a_2.d(codeModifier, false, null, onClick, 7);
                        // The code box is a column, so the title sits above the text.
                        MeasurePolicy codePolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.top, Alignments.start, impl, 0);
                        int codeKeyHash = impl.compoundKeyHash;
                        CompositionLocalMap codeLocals = impl.currentLocalMap();
                        Modifier codeMaterialized = ComposedModifierHelper.materialize(clickableCode, impl);
                        LayoutNodeCompanion.companion.getClass();
                        NodeConstructor constructor = LayoutNodeSet.constructor;
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        Updater.set(LayoutNodeSet.setMeasurePolicy, codePolicy, impl);
                        Updater.set(LayoutNodeSet.setLocals, codeLocals, impl);
                        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
                        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), codeKeyHash)) {
                            ComposeFunctions.updateCompositeKeyHash(codeKeyHash, impl, codeKeyHash, setKeyHash);
                        }
                        Updater.set(LayoutNodeSet.setModifier, codeMaterialized, impl);
                        // A missing title or text is drawn as an empty string, so neither is passed
                        // as null to the text composable.
                        String title = right.getTitle() == null ? "" : String.valueOf(right.getTitle());
                        long titleSize = TextUnits.sp(10);
                        TextComposable.text(title, modifierCompanion, ColorResources.colorResource(impl, 2131099655), titleSize, null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199728, 0, 131024);
                        // Like the title, a missing text becomes an empty string. The text is
                        // drawn at 14sp, larger than the 10sp title.
                        String text = right.getText() == null ? "" : String.valueOf(right.getText());
                        long textSize = TextUnits.sp(14);
                        TextComposable.text(text, modifierCompanion, ColorResources.colorResource(impl, 2131099655), textSize, null, FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199728, 0, 131024);
                        // Closes the code column node, then the code branch's replace group.
                        impl.end(true);
                        impl.end(false);
                    } else {
                        impl.startReplaceGroup(-1229348009);
                        impl.end(false);
                    }
                } else if (type.equals("button")) {
                    // Button branch: the label text itself carries the background, corner and
                    // click modifiers. No separate container node is emitted.
                    impl.startReplaceGroup(-1230801568);
                    String backgroundColor = right.getBackgroundColor();
                    long buttonColor;
                    // A non-empty background color string is parsed with ColorParser.parseColor. A
                    // null or empty string falls back to the app's primary color.
                    if (backgroundColor != null && backgroundColor.length() != 0) {
                        int marker = ColorsCompanion.initMarker;
                        buttonColor = ColorParser.parseColor(right.getBackgroundColor());
                    } else {
                        buttonColor = ColorParser.toColor(AppRoutes.primaryColor);
                    }
                    // 8 is used both as the corner radius and as the first float argument of the
                    // outer modifier call.
                    float corner = 8;
                    Modifier buttonModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.b(modifierCompanion, buttonColor, Shapes.rounded(corner)), corner, 7);
                    impl.startReplaceGroup(-1702262773);
                    // When right's field equals 4, changedFlag (1) marks the handler as invalid.
                    // Together with the callback test this matches the rule used by the other
                    // branches.
                    int invalid = ((dirty & 0xe) != 4 ? 0 : changedFlag) | ((dirty & 0x70) == 32 ? 1 : 0);
                    Object remembered = impl.rememberedValue();
                    if (invalid != 0 || remembered == empty) {
                        remembered = new RightClickAction(actionCallback, right, 0);
                        impl.updateRememberedValue(remembered);
                    }
                    NullaryFunction onClick = (NullaryFunction) remembered;
                    impl.end(false);
                    Modifier clickableButton = androidx.compose.foundation.a_2.d(buttonModifier, false, null, onClick, 7);
                    String text = right.getText();
                    // A null text is drawn as an empty string, so the button still appears, with
                    // no label.
                    String label = text == null ? "" : text;
                    long labelSize = TextUnits.sp(10);
                    String textColor = right.getTextColor();
                    long labelColor;
                    // A non-empty text color string is parsed. Otherwise the label is white.
                    if (textColor != null && textColor.length() != 0) {
                        int marker = ColorsCompanion.initMarker;
                        labelColor = ColorParser.parseColor(right.getTextColor());
                    } else {
                        labelColor = ColorsCompanion.white;
                    }
                    // The label is 10sp, medium weight, in the resolved label color.
                    TextComposable.text(label, clickableButton, labelColor, labelSize, null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131024);
                    impl.end(false);
                } else {
                    // Fallback for a type whose hash matches the "button" test but which is not
                    // equal to "button". It emits the shared empty group.
                    impl.startReplaceGroup(-1229348009);
                    impl.end(false);
                }
            } else {
                // A null type skips every hash test and emits the same empty group as an unknown
                // type.
                impl.startReplaceGroup(-1229348009);
                impl.end(false);
            }
        }
        // The restart block receives the original changed value, not the computed dirty bits.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RightDetailContent(right, actionCallback, changed, 2);
        }
    }

    /**
     * Draws a selections card: a header with a title and an optional link, then one row per item
     * and an optional action row at the bottom. An item row can show an image with a count bubble,
     * subject and description, price and, when readOnly is false, a selector icon. A null
     * selections emits nothing.
     */
    public static void SelectionsSection(Selections selections, boolean readOnly, ActionCallback actionCallback, Composer composer, int changed) {
        ComposerImpl impl = ComposerImpl.of(composer);
        impl.startRestartGroup(-9426708);
        // As with the other sections, a null input ends the restart group at once but still
        // registers a block for recomposition.
        if (selections == null) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope != null) {
                scope.block = new SelectionsContent(selections, readOnly, actionCallback, changed, 0);
            }
            return;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
        float spacing = 16;
        // The card is clipped to radius 16, matching the details and total cards.
        Modifier clipped = Clipping.clip(fullWidth, Shapes.rounded(spacing));
        int marker = ColorsCompanion.initMarker;
        Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(clipped, ColorsCompanion.white, GraphicsHelpers.rectangleShape), spacing, 0.0F, 0.0F, 13);
        BasicArrangement top = Arrangement.top;
        HorizontalAlignment start = Alignments.start;
        MeasurePolicy cardPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        int cardKeyHash = impl.compoundKeyHash;
        CompositionLocalMap cardLocals = impl.currentLocalMap();
        Modifier cardMaterialized = ComposedModifierHelper.materialize(cardModifier, impl);
        LayoutNodeCompanion.companion.getClass();
        NodeConstructor constructor = LayoutNodeSet.constructor;
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
        Updater.set(setMeasurePolicy, cardPolicy, impl);
        NodeSetter setLocals = LayoutNodeSet.setLocals;
        Updater.set(setLocals, cardLocals, impl);
        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), cardKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash);
        }
        NodeSetter setModifier = LayoutNodeSet.setModifier;
        Updater.set(setModifier, cardMaterialized, impl);
        Modifier headerModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing, 0.0F, 2);
        RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, Alignments.top, impl, 0);
        int headerKeyHash = impl.compoundKeyHash;
        CompositionLocalMap headerLocals = impl.currentLocalMap();
        Modifier headerMaterialized = ComposedModifierHelper.materialize(headerModifier, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, headerPolicy, impl);
        Updater.set(setLocals, headerLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), headerKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash);
        }
        Updater.set(setModifier, headerMaterialized, impl);
        Modifier titleModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        TextComposable.text(selections.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131028);
        // The header link is optional, so it has its own replace group. Its end(false) is followed
        // by end(true), which closes the header row.
        impl.startReplaceGroup(884526480);
        if (selections.getHeaderLink() != null) {
            // The header link handler passes 0 as the last argument to HeaderClickAction. The
            // action row below passes 1, which separates the two clicks on the same selections
            // object.
            Modifier linkModifier = androidx.compose.foundation.a_2.d(modifierCompanion, false, null, new HeaderClickAction(actionCallback, selections, 0), 7);
            String title = selections.getHeaderLink().getTitle();
            long linkSize = TextUnits.sp(12);
            // The link is drawn at 12sp, medium weight, in the primary color.
            TextComposable.text(title, linkModifier, ColorParser.toColor(AppRoutes.primaryColor), linkSize, null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131024);
        }
        impl.end(false);
        impl.end(true);
        // Same gap of spacing (16) between the header and the list as in the details card.
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing), impl);
        MeasurePolicy listPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        int listKeyHash = impl.compoundKeyHash;
        CompositionLocalMap listLocals = impl.currentLocalMap();
        Modifier listMaterialized = ComposedModifierHelper.materialize(modifierCompanion, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, listPolicy, impl);
        Updater.set(setLocals, listLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), listKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(listKeyHash, impl, listKeyHash, setKeyHash);
        }
        Updater.set(setModifier, listMaterialized, impl);
        impl.startReplaceGroup(884540353);
        // getItems() must not be null. Its result is iterated through the Iterable interface.
        Iterator iterator = ((Iterable) selections.getItems()).iterator();
        VerticalAlignment centerVertically = Alignments.centerVertically;
        while (iterator.hasNext()) {
            SelectionsItem item = (SelectionsItem) iterator.next();
            DividerComposable.divider(null, 0.5F, ColorResources.colorResource(impl, 2131099666), impl, 48);
            // The whole item row is clickable through ItemDeleteAction with last argument 0. The
            // selector icon further down uses 1 for its own click.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.d(modifierCompanion, false, null, new ItemDeleteAction(actionCallback, item, 0), 7), spacing);
            // Item row children are spaced by spacing (16) here, wider than the 8 used in detail
            // rows.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, impl, 54);
            int rowKeyHash = impl.compoundKeyHash;
            CompositionLocalMap rowLocals = impl.currentLocalMap();
            Modifier rowMaterialized = ComposedModifierHelper.materialize(rowModifier, impl);
            LayoutNodeCompanion.companion.getClass();
            NodeConstructor rowConstructor = LayoutNodeSet.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            NodeSetter rowSetMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
            Updater.set(rowSetMeasurePolicy, rowPolicy, impl);
            NodeSetter rowSetLocals = LayoutNodeSet.setLocals;
            Updater.set(rowSetLocals, rowLocals, impl);
            NodeSetter rowSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rowKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
            }
            NodeSetter rowSetModifier = LayoutNodeSet.setModifier;
            Updater.set(rowSetModifier, rowMaterialized, impl);
            // The image with its bubble is optional, so a replace group keeps the text column's
            // slots stable across items with and without images.
            impl.startReplaceGroup(-1211873262);
            if (item.getImageUrl() != null) {
                BoxAlignment topStart = Alignments.topStart;
                BoxPolicy imagePolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                int imageKeyHash = impl.compoundKeyHash;
                CompositionLocalMap imageLocals = impl.currentLocalMap();
                Modifier imageMaterialized = ComposedModifierHelper.materialize(modifierCompanion, impl);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                Updater.set(rowSetMeasurePolicy, imagePolicy, impl);
                Updater.set(rowSetLocals, imageLocals, impl);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), imageKeyHash)) {
                    ComposeFunctions.updateCompositeKeyHash(imageKeyHash, impl, imageKeyHash, rowSetKeyHash);
                }
                Updater.set(rowSetModifier, imageMaterialized, impl);
                // The box scope object provides the align call used to pin the bubble and its text
                // inside their boxes.
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                imageRequestBuilder.data = item.getImageUrl();
                ImageRequestDefaults.prepare(imageRequestBuilder);
                // The item image is clipped to radius 8 before the size call, which takes 48.
                ImageComposable.asyncImage(imageRequestBuilder.build(), "Image", androidx.compose.foundation.layout.c_2.f(Clipping.clip(modifierCompanion, Shapes.rounded(8)), 48), null, null, impl, 56, 4088);
                // The count bubble is a size-16 box aligned to the top end of the image box, so it
                // overlaps the image's corner.
                Modifier bubbleAligned = boxScope.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, spacing), Alignments.topEnd);
                long primaryColor = ColorParser.toColor(AppRoutes.primaryColor);
                CornerShape circle = Shapes.circle;
                // The bubble is filled with the primary color in a circle shape.
                Modifier bubbleBackground = androidx.compose.foundation.a_2.b(bubbleAligned, primaryColor, circle);
                int colorMarker = ColorsCompanion.initMarker;
                long white = ColorsCompanion.white;
                SolidColorBrush borderBrush = new SolidColorBrush(white);
                // A white border of width 1 around the same circle shape separates the bubble from
                // the image beneath it.
                Modifier bubbleModifier = app.composebridge.OrderValues.border(bubbleBackground, 1, helpers.Boxed.real(borderBrush), helpers.Boxed.real(circle));
                BoxPolicy bubblePolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                int bubbleKeyHash = impl.compoundKeyHash;
                CompositionLocalMap bubbleLocals = impl.currentLocalMap();
                Modifier bubbleMaterialized = ComposedModifierHelper.materialize(bubbleModifier, impl);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(rowConstructor);
                } else {
                    impl.useNode();
                }
                Updater.set(rowSetMeasurePolicy, bubblePolicy, impl);
                Updater.set(rowSetLocals, bubbleLocals, impl);
                if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), bubbleKeyHash)) {
                    ComposeFunctions.updateCompositeKeyHash(bubbleKeyHash, impl, bubbleKeyHash, rowSetKeyHash);
                }
                Updater.set(rowSetModifier, bubbleMaterialized, impl);
                Modifier countModifier = boxScope.a(modifierCompanion, Alignments.center);
                long countSize = TextUnits.sp(8);
                FontWeight countWeight = FontWeight.bold;
                // The count is converted with String.valueOf and drawn at 8sp bold white, aligned
                // to the center of the bubble.
                TextComposable.text(String.valueOf(item.getCountBubble()), countModifier, white, countSize, null, countWeight, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 130512);
                // Closes the bubble box, then the image box that contains it.
                impl.end(true);
                impl.end(true);
            }
            impl.end(false);
            // The text column is laid out the same way as in the details section, with its subject
            // and description each in their own replace group.
            Modifier textColumnModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
            MeasurePolicy textColumnPolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.top, start, impl, 0);
            int textKeyHash = impl.compoundKeyHash;
            CompositionLocalMap textLocals = impl.currentLocalMap();
            Modifier textMaterialized = ComposedModifierHelper.materialize(textColumnModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            Updater.set(rowSetMeasurePolicy, textColumnPolicy, impl);
            Updater.set(rowSetLocals, textLocals, impl);
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), textKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, rowSetKeyHash);
            }
            Updater.set(rowSetModifier, textMaterialized, impl);
            impl.startReplaceGroup(1401207634);
            if (item.getSubject() != null) {
                TextComposable.text(item.getSubject(), null, 0L, TextUnits.sp(14), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131030);
            }
            impl.end(false);
            impl.startReplaceGroup(1401212416);
            String description = item.getDescription();
            if (description != null && description.length() > 0) {
                String itemDescription = item.getDescription();
                long descriptionSize = TextUnits.sp(12);
                TextComposable.text(itemDescription, null, ColorResources.colorResource(impl, 2131099655), descriptionSize, null, FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
            }
            impl.end(false);
            impl.end(true);
            String price = item.getPrice();
            long priceSize = TextUnits.sp(14);
            // The price is drawn unconditionally at 14sp bold in the primary color. Unlike the
            // subject and description, it has no null check here.
            TextComposable.text(price, null, ColorParser.toColor(AppRoutes.primaryColor), priceSize, null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
            impl.startReplaceGroup(-1211828079);
            // The selector icon is omitted when readOnly is true. Its replace group keeps the
            // row's later slots aligned either way.
            if (!readOnly) {
                // The selector's own click passes 1 to ItemDeleteAction, unlike the row's 0. A tap
                // on the icon and a tap elsewhere on the row reach different actions.
                Modifier selectorModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 26), false, null, new ItemDeleteAction(actionCallback, item, 1), 7);
                // The icon is drawn from a drawable resource, with content description "Selector"
                // and a tint from a color resource.
                CheckboxComposable.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231240, impl, 0), "Selector", selectorModifier, ColorResources.colorResource(impl, 2131099652), impl, 56, 0);
            }
            impl.end(false);
            // Closes the item row node. The loop then starts the next item with a fresh divider.
            impl.end(true);
        }
        impl.end(false);
        // The action row is optional and sits in its own replace group after the item list.
        impl.startReplaceGroup(884605858);
        if (selections.getAction() != null) {
            DividerComposable.divider(null, 0.5F, ColorResources.colorResource(impl, 2131099666), impl, 48);
            float actionPadding = 8;
            // The action row's modifier takes spacing and 8 as its arguments, and the whole row
            // clicks through HeaderClickAction with last argument 1.
            Modifier actionModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.e(modifierCompanion, spacing, actionPadding), false, null, new HeaderClickAction(actionCallback, selections, 1), 7);
            RowPolicy actionPolicy = RowPolicies.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, impl, 54);
            int actionKeyHash = impl.compoundKeyHash;
            CompositionLocalMap actionLocals = impl.currentLocalMap();
            Modifier actionMaterialized = ComposedModifierHelper.materialize(actionModifier, impl);
            LayoutNodeCompanion.companion.getClass();
            NodeConstructor actionConstructor = LayoutNodeSet.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(actionConstructor);
            } else {
                impl.useNode();
            }
            NodeSetter actionSetMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
            Updater.set(actionSetMeasurePolicy, actionPolicy, impl);
            NodeSetter actionSetLocals = LayoutNodeSet.setLocals;
            Updater.set(actionSetLocals, actionLocals, impl);
            NodeSetter actionSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), actionKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(actionKeyHash, impl, actionKeyHash, actionSetKeyHash);
            }
            NodeSetter actionSetModifier = LayoutNodeSet.setModifier;
            Updater.set(actionSetModifier, actionMaterialized, impl);
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // getAction() is called again here and in the title below, rather than once, so the
            // action must stay non-null for the whole block.
            imageRequestBuilder.data = selections.getAction().getImageUrl();
            ImageRequestDefaults.prepare(imageRequestBuilder);
            ImageRequest imageRequest = imageRequestBuilder.build();
            long primaryColor = ColorParser.toColor(AppRoutes.primaryColor);
            // Tints the action image; blend-mode filters need API 29, older versions fall back to PorterDuff.
            BlendColorFilter tint = new BlendColorFilter(primaryColor, 5,
                    Build.VERSION.SDK_INT >= 29 ? BlendFilterFactory.INSTANCE.create(primaryColor, 5)
                    : new PorterDuffColorFilter(GraphicsHelpers.toArgb(primaryColor), GraphicsHelpers.toPorterDuffMode(5)));
            // The action image is drawn with the tint filter built above. Its modifier call takes
            // 48, and an outer call adds 8.
            ImageComposable.asyncImage(imageRequest, "Image", androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 48), actionPadding), null, tint, impl, 440, 3832);
            Modifier actionTextModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
            MeasurePolicy actionTextPolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.top, start, impl, 0);
            int actionTextKeyHash = impl.compoundKeyHash;
            CompositionLocalMap actionTextLocals = impl.currentLocalMap();
            Modifier actionTextMaterialized = ComposedModifierHelper.materialize(actionTextModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(actionConstructor);
            } else {
                impl.useNode();
            }
            Updater.set(actionSetMeasurePolicy, actionTextPolicy, impl);
            Updater.set(actionSetLocals, actionTextLocals, impl);
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), actionTextKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(actionTextKeyHash, impl, actionTextKeyHash, actionSetKeyHash);
            }
            Updater.set(actionSetModifier, actionTextMaterialized, impl);
            // The action title fills the middle column, in bold at 14sp.
            TextComposable.text(selections.getAction().getTitle(), null, 0L, TextUnits.sp(14), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131030);
            impl.end(true);
            Modifier arrowModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 24);
            // A trailing 24-size icon from another drawable resource follows the title. It reuses
            // the "Selector" content description.
            CheckboxComposable.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231213, impl, 0), "Selector", arrowModifier, ColorResources.colorResource(impl, 2131099655), impl, 440, 0);
            // Closes the action row node. The three calls after the if-block close the action
            // replace group, the list column and the card.
            impl.end(true);
        }
        impl.end(false);
        impl.end(true);
        impl.end(true);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionsContent(selections, readOnly, actionCallback, changed, 1);
        }
    }

    /**
     * Draws the suggestions block: a header with a title and an optional link, a spacer, then a
     * horizontal lazy list. Unlike the other sections it takes no callback. A null suggestions
     * emits nothing.
     */
    public static void SuggestionsSection(Suggestions suggestions, Composer composer, int changed) {
        ComposerImpl impl = ComposerImpl.of(composer);
        impl.startRestartGroup(105573407);
        if (suggestions == null) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope != null) {
                scope.block = new SuggestionsContent(suggestions, changed, 0);
            }
            return;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
        float spacing = 16;
        // The section modifier has no clip or white background, unlike the details, selections and
        // total cards.
        Modifier sectionModifier = androidx.compose.foundation.layout.a_2.g(fullWidth, spacing, 0.0F, 0.0F, 13);
        MeasurePolicy sectionPolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.top, Alignments.start, impl, 0);
        int sectionKeyHash = impl.compoundKeyHash;
        CompositionLocalMap sectionLocals = impl.currentLocalMap();
        Modifier sectionMaterialized = ComposedModifierHelper.materialize(sectionModifier, impl);
        LayoutNodeCompanion.companion.getClass();
        NodeConstructor constructor = LayoutNodeSet.constructor;
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
        Updater.set(setMeasurePolicy, sectionPolicy, impl);
        NodeSetter setLocals = LayoutNodeSet.setLocals;
        Updater.set(setLocals, sectionLocals, impl);
        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), sectionKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(sectionKeyHash, impl, sectionKeyHash, setKeyHash);
        }
        NodeSetter setModifier = LayoutNodeSet.setModifier;
        Updater.set(setModifier, sectionMaterialized, impl);
        RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, Alignments.top, impl, 0);
        int headerKeyHash = impl.compoundKeyHash;
        CompositionLocalMap headerLocals = impl.currentLocalMap();
        // The header row has no modifiers of its own.
        Modifier headerMaterialized = ComposedModifierHelper.materialize(modifierCompanion, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, headerPolicy, impl);
        Updater.set(setLocals, headerLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), headerKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash);
        }
        Updater.set(setModifier, headerMaterialized, impl);
        Modifier titleModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        TextComposable.text(suggestions.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131028);
        impl.startReplaceGroup(1661830292);
        if (suggestions.getHeaderLink() != null) {
            // The header link's click is an IndexedAction built only from the integer 5. It
            // carries neither the suggestions nor a callback.
            Modifier linkModifier = androidx.compose.foundation.a_2.d(modifierCompanion, false, null, new IndexedAction(5), 7);
            String title = suggestions.getHeaderLink().getTitle();
            long linkSize = TextUnits.sp(12);
            TextComposable.text(title, linkModifier, ColorParser.toColor(AppRoutes.primaryColor), linkSize, null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131024);
        }
        impl.end(false);
        impl.end(true);
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing), impl);
        // The horizontal list spaces its items by 8. Its content is supplied by an ActionCallback
        // built from 13 and the suggestions, so the row's items are defined there rather than in
        // this method.
        LazyLists.row(null, null, null, false, Arrangement.spacedBy(8), null, null, false, new ActionCallback(13, suggestions), impl, 24576);
        // Closes the section column, the only node still open after the header row was closed.
        impl.end(true);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SuggestionsContent(suggestions, changed, 1);
        }
    }

    /**
     * Draws a totals card: a header with a bold title, a spacer, a divider, then a column of rows,
     * each with a text and a value. An item's bold flag switches size, color and weight together.
     * A null total emits nothing.
     */
    public static void TotalSection(Total total, Composer composer, int changed) {
        ComposerImpl impl = ComposerImpl.of(composer);
        impl.startRestartGroup(343247103);
        if (total == null) {
            ScopeUpdateScope scope = impl.endRestartGroup();
            if (scope != null) {
                scope.block = new TotalContent(total, changed, 0);
            }
            return;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
        float spacing = 16;
        Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(Clipping.clip(fullWidth, Shapes.rounded(spacing)), ColorsCompanion.white, GraphicsHelpers.rectangleShape), spacing, 0.0F, 0.0F, 13);
        BasicArrangement top = Arrangement.top;
        HorizontalAlignment start = Alignments.start;
        MeasurePolicy cardPolicy = RowColumnHelper.columnMeasurePolicy(top, start, impl, 0);
        int cardKeyHash = impl.compoundKeyHash;
        CompositionLocalMap cardLocals = impl.currentLocalMap();
        Modifier cardMaterialized = ComposedModifierHelper.materialize(cardModifier, impl);
        LayoutNodeCompanion.companion.getClass();
        NodeConstructor constructor = LayoutNodeSet.constructor;
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
        Updater.set(setMeasurePolicy, cardPolicy, impl);
        NodeSetter setLocals = LayoutNodeSet.setLocals;
        Updater.set(setLocals, cardLocals, impl);
        NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), cardKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(cardKeyHash, impl, cardKeyHash, setKeyHash);
        }
        NodeSetter setModifier = LayoutNodeSet.setModifier;
        Updater.set(setModifier, cardMaterialized, impl);
        Modifier headerModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion, spacing, 0.0F, 2);
        BasicArrangement rowStart = Arrangement.start;
        VerticalAlignment rowTop = Alignments.top;
        RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(rowStart, rowTop, impl, 0);
        int headerKeyHash = impl.compoundKeyHash;
        CompositionLocalMap headerLocals = impl.currentLocalMap();
        Modifier headerMaterialized = ComposedModifierHelper.materialize(headerModifier, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, headerPolicy, impl);
        Updater.set(setLocals, headerLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), headerKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash);
        }
        Updater.set(setModifier, headerMaterialized, impl);
        Modifier titleModifier = com.google.android.gms.internal.measurement.N2_2.K(1.0F);
        TextComposable.text(total.getTitle(), titleModifier, 0L, TextUnits.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131028);
        impl.end(true);
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing), impl);
        // The divider sits between the header and the rows, not between individual rows. Rows are
        // separated only by spacing.
        DividerComposable.divider(null, 0.5F, ColorResources.colorResource(impl, 2131099666), impl, 48);
        Modifier listModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, spacing);
        // The row column spaces its children by spacing (16), so the rows need no dividers of
        // their own.
        MeasurePolicy listPolicy = RowColumnHelper.columnMeasurePolicy(Arrangement.spacedBy(spacing), start, impl, 6);
        int listKeyHash = impl.compoundKeyHash;
        CompositionLocalMap listLocals = impl.currentLocalMap();
        Modifier listMaterialized = ComposedModifierHelper.materialize(listModifier, impl);
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Updater.set(setMeasurePolicy, listPolicy, impl);
        Updater.set(setLocals, listLocals, impl);
        if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), listKeyHash)) {
            ComposeFunctions.updateCompositeKeyHash(listKeyHash, impl, listKeyHash, setKeyHash);
        }
        Updater.set(setModifier, listMaterialized, impl);
        impl.startReplaceGroup(1182717727);
        // getItems() must not be null. Each item becomes one row.
        for (ItemX itemX : total.getItems()) {
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, rowTop, impl, 0);
            int rowKeyHash = impl.compoundKeyHash;
            CompositionLocalMap rowLocals = impl.currentLocalMap();
            Modifier rowMaterialized = ComposedModifierHelper.materialize(modifierCompanion, impl);
            LayoutNodeCompanion.companion.getClass();
            NodeConstructor rowConstructor = LayoutNodeSet.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            Updater.set(LayoutNodeSet.setMeasurePolicy, rowPolicy, impl);
            Updater.set(LayoutNodeSet.setLocals, rowLocals, impl);
            NodeSetter rowSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
            if (impl.inserting || !Checks.areEqual(impl.rememberedValue(), rowKeyHash)) {
                ComposeFunctions.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash);
            }
            Updater.set(LayoutNodeSet.setModifier, rowMaterialized, impl);
            // A null text is drawn as an empty string, so the row keeps its layout.
            String text = itemX.getText();
            if (text == null) {
                text = "";
            }
            // A bold item uses 16sp, otherwise 14sp. For example, a total line with bold = true is
            // drawn at 16sp bold in the primary color. A plain line is drawn at 14sp normal weight
            // in a color resource.
            long textSize = itemX.getBold() ? TextUnits.sp(16) : TextUnits.sp(14);
            // colorResource is a composable call that runs only on the non-bold path. The replace
            // group around it keeps the slot table aligned whether the item is bold or not.
            impl.startReplaceGroup(-1339461571);
            long textColor = itemX.getBold() ? ColorParser.toColor(AppRoutes.primaryColor) : ColorResources.colorResource(impl, 2131099655);
            impl.end(false);
            FontWeight textWeight = itemX.getBold() ? FontWeight.bold : FontWeight.normal;
            // The text is emitted before the value, so it occupies the start of the row.
            TextComposable.text(text, com.google.android.gms.internal.measurement.N2_2.K(1.0F), textColor, textSize, null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131024);
            // A null value also becomes an empty string.
            String value = itemX.getValue();
            if (value == null) {
                value = "";
            }
            long valueSize = itemX.getBold() ? TextUnits.sp(16) : TextUnits.sp(14);
            // Same reason as the earlier group: it isolates the conditional colorResource call for
            // the value's color.
            impl.startReplaceGroup(-1339451363);
            long valueColor = itemX.getBold() ? ColorParser.toColor(AppRoutes.primaryColor) : ColorResources.colorResource(impl, 2131099655);
            impl.end(false);
            TextComposable.text(value, null, valueColor, valueSize, null, itemX.getBold() ? FontWeight.bold : FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131026);
            // Closes the row node for this item.
            impl.end(true);
        }
        // Closes the loop's replace group, the row column and the card column, in that order.
        impl.end(false);
        impl.end(true);
        impl.end(true);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new TotalContent(total, changed, 1);
        }
    }
}
