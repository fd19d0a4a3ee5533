package app.ordering.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.composebridge.ComposeValues;
import com.torlarel.app.ordering.models.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The composed-modifier factory of a configuration option's row (OptionsContent variant 0): the
 * row is clickable and a click selects the option through the section's OptionSelectAction.
 * Variant 0 is the only one used.
 */
public final class OptionClick implements Function3 {
    public final OptionSelectAction selectAction;
    public final int variant;
    public final Option option;

    public OptionClick(OptionSelectAction selectAction, int variant, Option option) {
        this.selectAction = selectAction;
        this.variant = variant;
        this.option = option;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(-1537497410);
        Modifier clickable = ComposeValues.clickable((Modifier) modifier, () -> {
            selectAction.invoke(option);
            return Unit.INSTANCE;
        });
        ((Composer) composer).endReplaceGroup();
        return clickable;
    }
}
