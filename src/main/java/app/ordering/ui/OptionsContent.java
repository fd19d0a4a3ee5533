/*
 * Builds Jetpack Compose UI for an ordering screen's option groups. The variant fixed at
 * construction picks one of three layouts. Variant 0 is a list of single-choice rows. Variant 1 is
 * a list of quantity rows with a −/count/+ stepper. Any other variant is a group card. The card
 * builds a nested instance with variant 1 and hands it a remembered total as its state, so the
 * card and every row's quantity actions share that one counter. Each layout pushes layout nodes
 * and groups onto the composer and closes them in reverse order before returning Unit.
 */
package app.ordering.ui;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.FloatAnimations;

import closures.IntStateClosure;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Options;

import app.core.AppRoutes;

import kotlin.Unit;

import app.functions.NullaryFunction;
import app.functions.TernaryFunction;
import app.functions.UnaryFunction;

import graphics.ColorsCompanion;
import graphics.Shapes;

import image.ImageRequestBuilder;
import image.ImageRequestDefaults;

import imageui.ImageComposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import app.clips.ui.ClipsActionThunk;
import app.clips.ui.ToggleStateAction;

import layout.Arrangement;
import layout.BoxMeasure;
import layout.ColumnMeasure;
import layout.ColumnMeasurePolicy;
import layout.RowMeasure;
import layout.RowMeasurePolicy;
import layout.Spacers;
import layout.VerticalArrangement;

import androidx.compose.material3.IconButtonColors;
import material.MaterialComponents;
import material.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import node.LayoutNodeCompanion;
import node.LayoutNodeSet;
import node.NodeFactory;
import node.NodeSetter;

import reconcile.NodeUpdates;

import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import runtime.Updater;

import shapes.RoundedCornerShapes;

import style.TextAlign;

import text.FontWeights;

import theme.ColorParser;

import app.login2.Alignments;
import app.login2.ComposedModifierHelper;
import app.login2.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.login2.ModifierCompanion;
import app.login2.VerticalAlignment;

import units.TextUnits;

import util.ClipModifiers;
import util.ColorResources;
import util.RequiredLabel;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import visibility.Transitions;

/**
 * Implements a three-argument function so an instance can be handed over as composable content.
 * Only the variant decides how the untyped model, state and handler are cast inside invoke.
 */
public final class OptionsContent implements TernaryFunction {
    /**
     * Branch selector: 0 gives the single-choice list, 1 gives the quantity list, and every other
     * value gives the group card.
     */
    public final int variant;
    /**
     * Cast to Configuration in variant 0 and to Options in every other branch. A different type
     * fails the cast with ClassCastException when invoke runs.
     */
    public final Object model;
    /**
     * Cast per branch: a List of selections in variant 0, the shared MutableIntState total in
     * variant 1, and a MutableState holding a Boolean expanded flag in the card.
     */
    public final Object state;
    /**
     * Cast to OptionSelectAction in every branch, then passed to the click and button actions
     * built for each row.
     */
    public final UnaryFunction handler;

    /**
     * The variant is the last argument even though it is the first field. The card's nested call
     * passes 1 in that position.
     */
    public OptionsContent(Object model, Object state, UnaryFunction handler, int variant) {
        this.variant = variant;
        this.model = model;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    // Single-choice list: one row per option with a select button
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Throws when the scope is null, before any node is opened, so the composer is
                    // never left holding an unclosed group.
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    VerticalArrangement top = Arrangement.Top;
                    HorizontalAlignment start = Alignments.start;
                    // Outer column: children stacked from the top and aligned to the start edge.
                    ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, start, composer, 0);
                    ComposerImpl composerImpl = ComposerImpl.of(composer);
                    int keyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierHelper.materialize(modifier, composer);
                    LayoutNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = LayoutNodeSet.create;
                    // Starting a reusable node and then creating or reusing one is the pattern
                    // every node in this method follows. While the composer is inserting (first
                    // composition of this slot), a new node is built from the factory. Otherwise
                    // the existing node is reused and only its properties are updated below.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(LayoutNodeSet.setMeasurePolicy, columnPolicy, composer);
                    Updater.set(LayoutNodeSet.setCompositionLocalMap, localMap, composer);
                    NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
                    // The composite key hash is written only on insert, or when the value
                    // remembered in the slot differs from the current hash. Unchanged nodes skip
                    // that write on recomposition.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        NodeUpdates.reconcileNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    Updater.set(LayoutNodeSet.setModifier, materialized, composer);
                    // Wraps the whole loop in one replaceable group so a changing number of
                    // options stays inside its own slot range.
                    composerImpl.startReplaceableGroup(885962421);
                    for (Option option : ((Configuration) model).getOptions()) {
                        // Per-option group. It holds only the remembered selection state and is
                        // closed right after it.
                        composerImpl.startReplaceableGroup(-293933461);
                        List selections = (List) state;
                        // Keys the remembered state on the selections list. A different list
                        // instance makes changed return true and rebuilds the state. The same
                        // instance keeps the cached one.
                        boolean changed = composerImpl.changed(selections);
                        Object remembered = composerImpl.rememberedValue();
                        // EMPTY marks a slot that has never been written, so the state is also
                        // built on first composition even when nothing changed.
                        if (changed || remembered == ComposerCompanion.EMPTY) {
                            remembered = Updater.rememberedLambda(new ClipsActionThunk(selections, 7, option));
                            composerImpl.updateRememberedValue(remembered);
                        }
                        State selected = (State) remembered;
                        composerImpl.end(false);
                        // A divider is drawn above every row, so n options give n dividers and
                        // none follows the last row.
                        MaterialComponents.divider(null, (float) 0.5, ColorResources.colorResource(composer, 2131099666), composer, 48);
                        Modifier padded = androidx.compose.foundation.layout.a_2.d(modifier, 16);
                        OptionSelectAction selectAction = (OptionSelectAction) handler;
                        // The row's click runs OptionClick with variant 0, using the handler and
                        // this option. The icon button below passes the same option to the handler
                        // through ClipsActionThunk.
                        Modifier clickable = ComposedModifierHelper.composed(padded, new OptionClick(selectAction, 0, option));
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // Row children start at the leading edge and are centered vertically.
                        RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                        int rowKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierHelper.materialize(clickable, composer);
                        LayoutNodeCompanion.INSTANCE.getClass();
                        NodeFactory rowFactory = LayoutNodeSet.create;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, rowPolicy, composer);
                        NodeSetter setLocalMap = LayoutNodeSet.setCompositionLocalMap;
                        Updater.set(setLocalMap, rowLocalMap, composer);
                        NodeSetter rowSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                            NodeUpdates.reconcileNode(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
                        }
                        NodeSetter setModifier = LayoutNodeSet.setModifier;
                        Updater.set(setModifier, rowModifier, composer);
                        Modifier weighted = N2_2.K(1.0F);
                        ColumnMeasurePolicy textColumnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.Top, start, composer, 0);
                        int textKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier textModifier = ComposedModifierHelper.materialize(weighted, composer);
                        // The inner text column reuses rowFactory, which is the same
                        // LayoutNodeSet.create factory. It is built the same way as the row, but
                        // nested inside it.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(setMeasurePolicy, textColumnPolicy, composer);
                        Updater.set(setLocalMap, textLocalMap, composer);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), textKeyHash)) {
                            // rowSetKeyHash is the same LayoutNodeSet.setCompositeKeyHash setter,
                            // so the inner column's key hash is reconciled just as the row's is.
                            NodeUpdates.reconcileNode(textKeyHash, composerImpl, textKeyHash, rowSetKeyHash);
                        }
                        Updater.set(setModifier, textModifier, composer);
                        // The subject is drawn at 14sp with the emphasized weight. The body below
                        // is drawn at 12sp with the regular weight in a resource color.
                        TextComposable.Text(option.getSubject(), null, 0L, TextUnits.sp(14), null, FontWeights.emphasized, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 199680, 0, 131030);
                        String body = option.getBody();
                        long bodySize = TextUnits.sp(12);
                        TextComposable.Text(body, null, ColorResources.colorResource(composer, 2131099655), bodySize, null, FontWeights.regular, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 199680, 0, 131026);
                        // Closes the text column so the icon button becomes the row's next child
                        // and not the column's.
                        composerImpl.end(true);
                        // The icon's content comes from OrderingScreenContent built with the
                        // remembered selected state, so it recomposes when that state changes.
                        MaterialComponents.iconButton(new ClipsActionThunk(selectAction, 8, option), androidx.compose.foundation.layout.c_2.f(modifier, 24), false,
                                null, null, ComposableLambdas.remember(-1805132310, new OrderingScreenContent(2, selected), composer), composer, 196656, 28);
                        // Closes the row node opened for this option.
                        composerImpl.end(true);
                    }
                    // Closes the loop's replaceable group and then the outer column node, the
                    // reverse of the order they were opened in.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Quantity list: one row per option with image, text and a -/count/+ stepper
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    VerticalArrangement top = Arrangement.Top;
                    HorizontalAlignment start = Alignments.start;
                    ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(top, start, composer, 0);
                    ComposerImpl composerImpl = ComposerImpl.of(composer);
                    int keyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierHelper.materialize(modifier, composer);
                    LayoutNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = LayoutNodeSet.create;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(LayoutNodeSet.setMeasurePolicy, columnPolicy, composer);
                    Updater.set(LayoutNodeSet.setCompositionLocalMap, localMap, composer);
                    NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        NodeUpdates.reconcileNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    Updater.set(LayoutNodeSet.setModifier, materialized, composer);
                    // As in variant 0, the loop sits in its own replaceable group because the
                    // option count can change.
                    composerImpl.startReplaceableGroup(35498403);
                    Options options = (Options) model;
                    for (Option option : options.getOptions()) {
                        composerImpl.startReplaceableGroup(-2060626536);
                        Object remembered = composerImpl.rememberedValue();
                        Object empty = ComposerCompanion.EMPTY;
                        // The state is remembered without keys, so it is built once per slot and
                        // keeps its count across recompositions. The option's current selection
                        // seeds it, or the option's default when that is null. For example, a null
                        // selection with default 2 starts at 2.
                        if (remembered == empty) {
                            Integer currentSelection = option.getCurrentSelection();
                            remembered = Updater.mutableIntStateOf(currentSelection != null ? currentSelection.intValue() : option.getDefault());
                            composerImpl.updateRememberedValue(remembered);
                        }
                        MutableIntState quantity = (MutableIntState) remembered;
                        composerImpl.end(false);
                        composerImpl.startReplaceableGroup(-2060622819);
                        Object rememberedIncrement = composerImpl.rememberedValue();
                        MutableIntState totalQuantity = (MutableIntState) state;
                        // Remembered once, like the quantity above. It keeps the option, options,
                        // quantity and total it captured on first composition. Its Boolean value
                        // goes to the + button in the same argument position as the − button's
                        // flag.
                        if (rememberedIncrement == empty) {
                            rememberedIncrement = Updater.rememberedLambda(new OptionQuantityAction(option, options, quantity, totalQuantity));
                            composerImpl.updateRememberedValue(rememberedIncrement);
                        }
                        State canIncrement = (State) rememberedIncrement;
                        composerImpl.end(false);
                        composerImpl.startReplaceableGroup(-2060618008);
                        Object rememberedDecrement = composerImpl.rememberedValue();
                        if (rememberedDecrement == empty) {
                            // The − button's flag is derived from this row's quantity state alone,
                            // through IntStateClosure, and is also remembered once.
                            rememberedDecrement = Updater.rememberedLambda(new IntStateClosure(13, quantity));
                            composerImpl.updateRememberedValue(rememberedDecrement);
                        }
                        State canDecrement = (State) rememberedDecrement;
                        composerImpl.end(false);
                        MaterialComponents.divider(null, (float) 0.5, ColorResources.colorResource(composer, 2131099666), composer, 48);
                        float spacing = 16;
                        Modifier padded = androidx.compose.foundation.layout.a_2.d(modifier, spacing);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // Row children are spaced 16 apart and centered vertically. The same 16
                        // value also goes into the row's modifier.
                        RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 54);
                        int rowKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierHelper.materialize(padded, composer);
                        LayoutNodeCompanion.INSTANCE.getClass();
                        NodeFactory rowFactory = LayoutNodeSet.create;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, rowPolicy, composer);
                        NodeSetter setLocalMap = LayoutNodeSet.setCompositionLocalMap;
                        Updater.set(setLocalMap, rowLocalMap, composer);
                        NodeSetter rowSetKeyHash = LayoutNodeSet.setCompositeKeyHash;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                            NodeUpdates.reconcileNode(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
                        }
                        NodeSetter setModifier = LayoutNodeSet.setModifier;
                        Updater.set(setModifier, rowModifier, composer);
                        // Reads the Android Context from the composition local, because the image
                        // request builder needs it.
                        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                        // The option's image URL is the request data. Defaults are applied to the
                        // builder before it is built.
                        imageRequestBuilder.data = option.getImageUrl();
                        ImageRequestDefaults.apply(imageRequestBuilder);
                        // The image is clipped to a rounded shape with radius 8.
                        ImageComposable.image(imageRequestBuilder.build(), "Achievement Image",
                                ClipModifiers.clip(androidx.compose.foundation.layout.c_2.f(modifier, 48), RoundedCornerShapes.rounded(8)), null, null, composer,
                                56, 4088);
                        // Same text column as in variant 0. Here it sits between the image and the
                        // stepper.
                        Modifier weighted = N2_2.K(1.0F);
                        ColumnMeasurePolicy textColumnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.Top, start, composer, 0);
                        int textKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier textModifier = ComposedModifierHelper.materialize(weighted, composer);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(setMeasurePolicy, textColumnPolicy, composer);
                        Updater.set(setLocalMap, textLocalMap, composer);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), textKeyHash)) {
                            NodeUpdates.reconcileNode(textKeyHash, composerImpl, textKeyHash, rowSetKeyHash);
                        }
                        Updater.set(setModifier, textModifier, composer);
                        String subject = option.getSubject();
                        long subjectSize = TextUnits.sp(14);
                        FontWeights emphasized = FontWeights.emphasized;
                        TextComposable.Text(subject, null, 0L, subjectSize, null, emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                199680, 0, 131030);
                        String body = option.getBody();
                        long bodySize = TextUnits.sp(12);
                        TextComposable.Text(body, null, ColorResources.colorResource(composer, 2131099655), bodySize, null, FontWeights.regular, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 199680, 0, 131026);
                        composerImpl.end(true);
                        // The stepper is its own row with children spaced 4 apart: −, count badge,
                        // +.
                        RowMeasurePolicy stepperPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spacedBy(4), centerVertically, composer, 54);
                        int stepperKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap stepperLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier stepperModifier = ComposedModifierHelper.materialize(modifier, composer);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(setMeasurePolicy, stepperPolicy, composer);
                        Updater.set(setLocalMap, stepperLocalMap, composer);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), stepperKeyHash)) {
                            NodeUpdates.reconcileNode(stepperKeyHash, composerImpl, stepperKeyHash, rowSetKeyHash);
                        }
                        Updater.set(setModifier, stepperModifier, composer);
                        // Unboxes the derived state. A null value would throw NullPointerException
                        // here.
                        boolean decrementEnabled = (Boolean) canDecrement.getValue();
                        long transparent = ColorsCompanion.transparent;
                        // Colors are built from transparent and the parsed primary color, with a
                        // copy of that color at 0.25 alpha as the fourth value. The + button
                        // builds the same set again.
                        IconButtonColors decrementColors = MaterialComponents.iconButtonColors(transparent, ColorParser.parse(AppRoutes.primaryColor), transparent,
                                ColorsCompanion.withAlpha(ColorParser.parse(AppRoutes.primaryColor), 0.25F), composer, 0);
                        float buttonSize = 24;
                        Modifier decrementModifier = androidx.compose.foundation.layout.c_2.f(modifier, buttonSize);
                        OptionSelectAction selectAction = (OptionSelectAction) handler;
                        // The − action uses OptionQuantityAction's five-argument form with the
                        // handler, option, quantity and shared total, and a trailing 0. The +
                        // button passes 1 in the same place.
                        MaterialComponents.iconButton(new OptionQuantityAction(selectAction, option, quantity, totalQuantity, 0), decrementModifier, decrementEnabled,
                                decrementColors, null, OrderingComposables.DECREMENT_BUTTON, composer, 196656, 16);
                        // Badge modifier: a background of the parsed primary color in a circle
                        // shape.
                        Modifier badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 32),
                                ColorParser.parse(AppRoutes.primaryColor), RoundedCornerShapes.circle);
                        // The box aligns children top-start. The count text then takes its own
                        // centered alignment.
                        MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false);
                        int boxKeyHash = composerImpl.compoundKeyHash;
                        CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierHelper.materialize(badgeModifier, composer);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(setMeasurePolicy, boxPolicy, composer);
                        Updater.set(setLocalMap, boxLocalMap, composer);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                            NodeUpdates.reconcileNode(boxKeyHash, composerImpl, boxKeyHash, rowSetKeyHash);
                        }
                        Updater.set(setModifier, boxModifier, composer);
                        Modifier centered = androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.center);
                        // The count text reads the quantity on each composition, so a change made
                        // by either stepper action shows here.
                        String count = String.valueOf(quantity.getIntValue());
                        long countSize = TextUnits.sp(14);
                        // White, emphasized 14sp text with a text alignment value of 3.
                        TextComposable.Text(count, centered, ColorsCompanion.white, countSize, null, emphasized, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null,
                                null, composer, 200064, 0, 130512);
                        // Closes the badge box before the + button is added to the stepper row.
                        composerImpl.end(true);
                        MaterialComponents.iconButton(new OptionQuantityAction(selectAction, option, quantity, totalQuantity, 1), androidx.compose.foundation.layout.c_2.f(modifier, buttonSize),
                                (Boolean) canIncrement.getValue(),
                                MaterialComponents.iconButtonColors(transparent, ColorParser.parse(AppRoutes.primaryColor), transparent,
                                        ColorsCompanion.withAlpha(ColorParser.parse(AppRoutes.primaryColor), 0.25F), composer, 0), null,
                                OrderingComposables.INCREMENT_BUTTON, composer, 196656, 16);
                        // Closes the stepper row first and then the option row, matching the order
                        // they were opened in.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    }
                    // Closes the loop group and the outer column, as in variant 0.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Option group card: header, description, the animated option list and an expand toggle
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p0;
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                    float padding = 16;
                    // The card modifier starts from the full-width modifier, is clipped to rounded
                    // corners of 16 and backed by white on a rectangle shape, and then takes 16
                    // with a 13 argument.
                    Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(ClipModifiers.clip(fullWidth,
                            RoundedCornerShapes.rounded(padding)), ColorsCompanion.white, Shapes.rectangle), padding, 0.0F, 0.0F, 13);
                    ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.Top, Alignments.start, composer, 0);
                    ComposerImpl composerImpl = ComposerImpl.of(composer);
                    int keyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierHelper.materialize(cardModifier, composer);
                    LayoutNodeCompanion.INSTANCE.getClass();
                    NodeFactory factory = LayoutNodeSet.create;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeSet.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, columnPolicy, composer);
                    NodeSetter setLocalMap = LayoutNodeSet.setCompositionLocalMap;
                    Updater.set(setLocalMap, localMap, composer);
                    NodeSetter setKeyHash = LayoutNodeSet.setCompositeKeyHash;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        NodeUpdates.reconcileNode(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = LayoutNodeSet.setModifier;
                    Updater.set(setModifier, materialized, composer);
                    // Header row: the subject and an optional required label, aligned to the top.
                    Modifier headerModifier = androidx.compose.foundation.layout.a_2.f(modifier, padding, 0.0F, 2);
                    RowMeasurePolicy headerPolicy = RowMeasure.rowMeasurePolicy(Arrangement.Start, Alignments.top, composer, 0);
                    int headerKeyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap headerLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierHelper.materialize(headerModifier, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(setMeasurePolicy, headerPolicy, composer);
                    Updater.set(setLocalMap, headerLocalMap, composer);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                        NodeUpdates.reconcileNode(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
                    }
                    Updater.set(setModifier, headerMaterialized, composer);
                    Modifier weighted = N2_2.K(1.0F);
                    Options options = (Options) model;
                    // The subject is 16sp emphasized and takes the modifier built from the 1.0
                    // value.
                    TextComposable.Text(options.getSubject(), weighted, 0L, TextUnits.sp(16), null, FontWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 199680, 0, 131028);
                    // The conditional label sits in its own replaceable group, so its presence or
                    // absence only changes slots inside this group.
                    composerImpl.startReplaceableGroup(217913951);
                    if (options.getRequired() != null) {
                        RequiredLabel.render(options.getRequired(), composer, 0);
                    }
                    composerImpl.end(false);
                    // Closes the header row. The spacers and description that follow are children
                    // of the card column.
                    composerImpl.end(true);
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifier, 8), composer);
                    Modifier descriptionModifier = androidx.compose.foundation.layout.a_2.f(modifier, padding, 0.0F, 2);
                    String description = options.getDescription();
                    long descriptionSize = TextUnits.sp(14);
                    // The description uses the same resource color as the option bodies, at 14sp.
                    TextComposable.Text(description, descriptionModifier, ColorResources.colorResource(composer, 2131099655), descriptionSize, null, FontWeights.regular, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 199728, 0, 131024);
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifier, padding), composer);
                    composerImpl.startReplaceableGroup(1108789712);
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = ComposerCompanion.EMPTY;
                    // The total is built once, when the slot is empty. Later changes to the
                    // options do not recompute it.
                    if (remembered == empty) {
                        // Starts from the sum of the options' current selections, falling back to defaults
                        int defaultTotal = 0;
                        for (Option option : options.getOptions()) {
                            Integer currentSelection = option.getCurrentSelection();
                            defaultTotal += currentSelection != null ? currentSelection.intValue() : option.getDefault();
                        }
                        remembered = Updater.mutableIntStateOf(defaultTotal);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    MutableIntState totalQuantity = (MutableIntState) remembered;
                    composerImpl.end(false);
                    // The shared expanded flag drives both the list's visibility and the toggle's
                    // arrow angle.
                    MutableState expanded = (MutableState) state;
                    boolean visible = (Boolean) expanded.getValue();
                    EnterTransition enter = Transitions.enter();
                    ExitTransition exit = Transitions.exit();
                    OptionSelectAction selectAction = (OptionSelectAction) handler;
                    // The visible flag, enter and exit transitions and a nested OptionsContent
                    // with variant 1 go into one call. The nested instance gets totalQuantity as
                    // its state, so every row's quantity action shares the counter built above.
                    androidx.compose.animation.a_2.d(visible, null, enter, exit, null,
                            ComposableLambdas.remember(-1213528349, new OptionsContent(options, totalQuantity, selectAction, 1), composer), composer, 1600518);
                    composerImpl.startReplaceableGroup(1108897060);
                    // The divider and toggle are emitted only for expandable groups. The group
                    // keeps the slot layout stable either way.
                    if (options.getExpandable()) {
                        MaterialComponents.divider(null, (float) 0.5, ColorResources.colorResource(composer, 2131099666), composer, 48);
                        // The target angle is 180 when expanded and 0 when collapsed. The returned
                        // State carries the animated value, not the target.
                        State rotateAngle = FloatAnimations.animate(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, composer);
                        composerImpl.startReplaceableGroup(1108903395);
                        Object rememberedToggle = composerImpl.rememberedValue();
                        // The toggle action is remembered once around the expanded state, so the
                        // same instance is reused on each recomposition.
                        if (rememberedToggle == empty) {
                            rememberedToggle = new ToggleStateAction(expanded, 3);
                            composerImpl.updateRememberedValue(rememberedToggle);
                        }
                        NullaryFunction toggle = (NullaryFunction) rememberedToggle;
                        composerImpl.end(false);
                        HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                        // The text button is centered horizontally. Its content comes from
                        // ExpandToggleContent, built from the rotation state and the expanded
                        // flag.
                        MaterialComponents.textButton(toggle, new HorizontalAlignElement(centerHorizontally.value), false, null, null, null, null, null,
                                ComposableLambdas.remember(-1278038173, new ExpandToggleContent(rotateAngle, expanded, 1), composer), composer, 805306374, 508);
                    }
                    // Closes the expandable group and then the card column.
                    composerImpl.end(false);
                    composerImpl.end(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
