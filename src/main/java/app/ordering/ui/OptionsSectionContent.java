package app.ordering.ui;

import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.Options;

public final class OptionsSectionContent implements Bj.e_2 {
    public final boolean enabled;
    public final int changed;
    public final Options options;
    public final OptionSelectAction onOptionSelected;

    public OptionsSectionContent(Options options, boolean enabled, OptionSelectAction onOptionSelected, int changedFlags, int kind) {
        this.kind = kind;
        this.options = options;
        this.enabled = enabled;
        this.onOptionSelected = onOptionSelected;
        this.changed = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        x0.m_2 composer = (x0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                OptionSelectAction onOptionSelected = this.onOptionSelected;
                // OR-ing 1 into the changed flags makes the callee recompose instead of skipping.
                OrderItemScreens.showOptions(this.options, this.enabled, onOptionSelected, composer, x0.d_2.T(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                OptionSelectAction onOptionSelected2 = this.onOptionSelected;
                OrderItemScreens.showOptions(this.options, this.enabled, onOptionSelected2, composer, x0.d_2.T(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // Every kind shows the same content
    public final int kind;
}
