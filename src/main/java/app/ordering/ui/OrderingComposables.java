/*
 * Keeps shared composable lambda wrappers with fixed keys around stateless content singletons,
 * created once when the class loads. The false argument marks each wrapper as untracked;
 * ERROR_TEXT shows the fallback error message, and the others wrap the Ok button and the stepper
 * icons.
 */
package app.ordering.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OrderingComposables {

    public static final ComposableLambdaImpl OK_BUTTON = new ComposableLambdaImpl(-1195593464, false, OkButtonContent.INSTANCE);

    public static final ComposableLambdaImpl ERROR_TEXT = new ComposableLambdaImpl(-507017183, false, StepperButtonContent.ERROR);

    public static final ComposableLambdaImpl DECREMENT_BUTTON = new ComposableLambdaImpl(1215808200, false, StepperButtonContent.DECREMENT);

    public static final ComposableLambdaImpl INCREMENT_BUTTON = new ComposableLambdaImpl(1150828785, false, StepperButtonContent.INCREMENT);

    public static final ComposableLambdaImpl DECREMENT_ICON_BUTTON = new ComposableLambdaImpl(-233296255, false, StepperButtonContent.DECREMENT_ICON);

    public static final ComposableLambdaImpl INCREMENT_ICON_BUTTON = new ComposableLambdaImpl(-473863176, false, StepperButtonContent.INCREMENT_ICON);
}
