package app.ordering.ui;

import app.util.OrderItemScreens;

public final class EnabledContent implements Bj.e_2 {
    public final boolean enabled;
    public final int changed;

    public EnabledContent(boolean enabled, int changed) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        x0.m_2 composer = (x0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        OrderItemScreens.showRequiredBadge(this.enabled, composer, x0.d_2.T(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
