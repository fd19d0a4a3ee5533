/*
 * Compose content function that redraws an options section through OrderItemScreens.showOptions.
 * It passes the captured Options, the enabled flag, the selection callback, and the stored changed
 * flags after updateChangedFlags with bit 0 set.
 */
package app.ordering.ui;

import app.util.OrderItemScreens;
import com.torlarel.app.ordering.models.Options;

public final class OptionsSectionContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int changed;
    public final Options options;
    public final OptionSelectAction onOptionSelected;

    /**
     * changedFlags fills the changed field. Neither options nor the callback is null-checked here
     * or in invoke.
     */
    public OptionsSectionContent(Options options, boolean enabled, OptionSelectAction onOptionSelected, int changedFlags, int kind) {
        this.kind = kind;
        this.options = options;
        this.enabled = enabled;
        this.onOptionSelected = onOptionSelected;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                OptionSelectAction onOptionSelected = this.onOptionSelected;
                OrderItemScreens.showOptions(this.options, this.enabled, onOptionSelected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                OptionSelectAction onOptionSelected2 = this.onOptionSelected;
                OrderItemScreens.showOptions(this.options, this.enabled, onOptionSelected2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    // Every kind shows the same content
    public final int kind;
}
