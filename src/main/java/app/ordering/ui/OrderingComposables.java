package app.ordering.ui;

import composition.ComposableBlock;

/**
 * Singleton composable blocks. Each pairs a fixed key with its content so that recompositions
 * match the same group.
 */
public abstract class OrderingComposables {

    public static final ComposableBlock OK_BUTTON = new ComposableBlock(-1195593464, OkButtonContent.INSTANCE, false);

    public static final ComposableBlock ERROR_TEXT = new ComposableBlock(-507017183, StepperButtonContent.ERROR, false);

    public static final ComposableBlock DECREMENT_BUTTON = new ComposableBlock(1215808200, StepperButtonContent.DECREMENT, false);

    public static final ComposableBlock INCREMENT_BUTTON = new ComposableBlock(1150828785, StepperButtonContent.INCREMENT, false);

    public static final ComposableBlock DECREMENT_ICON_BUTTON = new ComposableBlock(-233296255, StepperButtonContent.DECREMENT_ICON, false);

    public static final ComposableBlock INCREMENT_ICON_BUTTON = new ComposableBlock(-473863176, StepperButtonContent.INCREMENT_ICON, false);
}
