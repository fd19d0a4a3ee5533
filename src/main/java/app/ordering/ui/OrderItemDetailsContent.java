/*
 * Draws one configuration card as the content of an AnimatedVisibility. The card is a column whose
 * modifier clips to a rounded 16 shape and takes the card background color. It holds a row with
 * the subject title and an optional required badge, the description, and a block that receives
 * expandedState's value and wraps OptionsContent. Expandable configurations also get a divider and
 * a text button with ExpandToggleContent. The expanded holder drives that block, the toggle icon's
 * rotation target and its label, and goes into the remembered ToggleStateAction used as the click
 * action.
 */
package app.ordering.ui;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.clips.ui.ToggleStateAction;
import app.functions.NullaryFunction;
import app.functions.TernaryFunction;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.ordering.models.Configuration;

import composition.ComposableLambdas;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import keys.CompositeKeys;

import layout.Arrangements;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Spacers;

import material.MaterialComponents;
import material.TextComponents;

import modifiers.Alignments;
import modifiers.HorizontalAlignment;
import modifiers.ModifierRoot;
import modifiers.Modifiers;
import androidx.compose.ui.Modifier;

import motion.FloatAnimations;

import node.NodeFactory;
import nodes.NodeOps;
import node.NodeSetter;
import nodes.UiNodes;

import paint.PaletteColors;
import paint.ShapeDefaults;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.EmptyValue;
import runtime.LocalMap;
import runtime.MutableStateHolder;
import runtime.ReadableState;
import runtime.RuntimeOps;

import shapes.RoundedShapes;

import typography.FontWeights;

import units.TextUnits;

import visibility.Transitions;
import androidx.compose.animation.AnimatedVisibilityScope;

import widgets.ClipModifiers;
import widgets.ColorResources;
import app.util.OrderItemScreens;

public final class OrderItemDetailsContent implements TernaryFunction {
    public final Configuration configuration;
    /**
     * Read as a Boolean on each composition; it is also handed to ToggleStateAction as the
     * button's click action.
     */
    public final MutableStateHolder expandedState;
    public final List options;
    public final OptionSelectAction callbacks;

    public OrderItemDetailsContent(Configuration configuration, MutableStateHolder expandedState, List options, OptionSelectAction callbacks) {
        this.configuration = configuration;
        this.expandedState = expandedState;
        this.options = options;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
        ComposeContext composer = ComposeContextImpl.of(obj2);
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        Modifier modifier = androidx.compose.foundation.layout.c_2.b(modifierRoot, 1.0F);
        // 16 serves as the corner radius and is passed to the column, row and description
        // modifiers and to the last spacer.
        float f = 16;
        Modifier paddingValues = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(ClipModifiers.clip(modifier, RoundedShapes.rounded(f)),
                PaletteColors.CARD_BACKGROUND, ShapeDefaults.BACKGROUND_SHAPE), f, 0.0F, 0.0F, 13);
        ColumnPolicy col = ColumnPolicies.columnMeasurePolicy(Arrangements.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composer, 0);
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        int keyHash = composerImpl.compoundKeyHash;
        LocalMap localMap = composerImpl.currentLocalMap();
        Modifier columnModifier = Modifiers.materialize(paddingValues, composer);
        UiNodes.COMPANION.getClass();
        NodeFactory constructor = NodeOps.CONSTRUCTOR;
        // The node is created only while the composer is inserting new content; on recomposition
        // the existing node is reused and only the updates that follow are applied.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
        RuntimeOps.applyUpdate(setMeasurePolicy, col, composer);
        NodeSetter setLocals = NodeOps.SET_LOCALS;
        RuntimeOps.applyUpdate(setLocals, localMap, composer);
        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
        // The key hash is written when the node is new or the remembered hash differs, so an
        // unchanged hash costs no update.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
            CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeOps.SET_MODIFIER;
        RuntimeOps.applyUpdate(setModifier, columnModifier, composer);
        Modifier paddingValues2 = androidx.compose.foundation.layout.a_2.f(modifierRoot, f, 0.0F, 2);
        RowPolicy row = RowPolicies.rowMeasurePolicy(Arrangements.ROW_ARRANGEMENT, Alignments.ROW_ALIGNMENT, composer, 0);
        int keyHash2 = composerImpl.compoundKeyHash;
        LocalMap localMap2 = composerImpl.currentLocalMap();
        Modifier rowModifier = Modifiers.materialize(paddingValues2, composer);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        RuntimeOps.applyUpdate(setMeasurePolicy, row, composer);
        RuntimeOps.applyUpdate(setLocals, localMap2, composer);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
            CompositeKeys.update(keyHash2, composerImpl, keyHash2, setKeyHash);
        }
        RuntimeOps.applyUpdate(setModifier, rowModifier, composer);
        Modifier weight = N2_2.K(1.0F);
        TextComponents.text(this.configuration.getSubject(), weight, 0L, TextUnits.sp(16), null, FontWeights.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131028);
        // The badge sits in its own replace group, so showing or hiding it when required changes
        // between null and non-null keeps the surrounding slots aligned.
        composerImpl.startReplaceGroup(1164686419);
        if (this.configuration.getRequired() != null) {
            OrderItemScreens.showRequiredBadge(this.configuration.getRequired(), composer, 0);
        }
        // Closes the badge group; the following endGroup(true) closes the row node.
        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierRoot, 8), composer);
        Modifier paddingValues3 = androidx.compose.foundation.layout.a_2.f(modifierRoot, f, 0.0F, 2);
        String description = this.configuration.getDescription();
        long sp = TextUnits.sp(14);
        TextComponents.text(description, paddingValues3, ColorResources.colorResource(composer, 2131099655), sp, null, FontWeights.BODY, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
        Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifierRoot, f), composer);
        MutableStateHolder expanded = this.expandedState;
        Configuration configuration = this.configuration;

        // a_2.d receives expandedState's current value, the shared enter and exit transitions and
        // a lambda around OptionsContent built with the configuration, the option list, the
        // callbacks and kind 0.
        androidx.compose.animation.a_2.d((Boolean) expanded.getValue(), null, Transitions.enter(), Transitions.exit(), null, ComposableLambdas.composableLambda(-115559981, new OptionsContent(configuration, this.options, this.callbacks, 0), composer), composer, 1600518);
        composerImpl.startReplaceGroup(-207781038);
        // Configurations that are not expandable show neither the divider nor the toggle button.
        if (configuration.getExpandable()) {
            MaterialComponents.divider(null, (float) 0.5, ColorResources.colorResource(composer, 2131099666), composer, 48);
            // The target is 180 when expanded and 0 otherwise; the returned state moves toward
            // that target, and it is this state, not the boolean, that goes to ExpandToggleContent
            // for the icon.
            ReadableState rotation$delegate = FloatAnimations.animateFloat(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, composer);
            composerImpl.startReplaceGroup(-207774517);
            Object toggle = composerImpl.rememberedValue();
            // The action is built once, while the slot is still empty, and is not keyed on
            // expanded, so later compositions reuse the first instance.
            if (toggle == EmptyValue.INSTANCE) {
                toggle = new ToggleStateAction(expanded, 2);
                composerImpl.updateRememberedValue(toggle);
            }
            NullaryFunction onToggle = (NullaryFunction) toggle;
            composerImpl.endGroup(false);
            HorizontalAlignment alignment = Alignments.BUTTON_ALIGNMENT;
            // ExpandToggleContent reads expanded for its label and the rotation state for the
            // icon; kind 0 selects its first branch.
            MaterialComponents.textButton(onToggle, new HorizontalAlignElement(alignment.value), false, null, null, null, null, null, ComposableLambdas.composableLambda(-181724845, new ExpandToggleContent(rotation$delegate, expanded, 0), composer), composer, 805306374, 508);
        }
        // Closes the expandable group and then the column node, mirroring the two starts above.
        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        return Unit.INSTANCE;
    }
}
