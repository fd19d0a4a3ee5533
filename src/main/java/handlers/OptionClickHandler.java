package handlers;

import app.ordering.ui.OptionSelectAction;

import com.torlarel.app.ordering.models.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on an ordering option row: hands the row's option to the section's select action.
 */
public final class OptionClickHandler implements Function0<Unit> {
    public final OptionSelectAction selectAction;
    public final Option option;

    public OptionClickHandler(OptionSelectAction selectAction, Option option) {
        this.selectAction = selectAction;
        this.option = option;
    }

    @Override
    public Unit invoke() {
        this.selectAction.invoke(this.option);
        return Unit.INSTANCE;
    }
}
