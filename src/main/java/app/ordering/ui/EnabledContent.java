/*
 * Compose content function that redraws the required badge through
 * OrderItemScreens.showRequiredBadge, forwarding the captured enabled flag and the stored changed
 * flags with bit 0 set.
 */
package app.ordering.ui;

import app.util.OrderItemScreens;

public final class EnabledContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int changed;

    public EnabledContent(boolean enabled, int changed) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        OrderItemScreens.showRequiredBadge(this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
