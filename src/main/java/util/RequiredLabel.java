package util;

import androidx.compose.runtime.Composer;

import app.util.OrderItemScreens;

/** The "Required"/"Optional" badge of an option section: OrderItemScreens.showRequiredBadge. */
public final class RequiredLabel {
    private RequiredLabel() {
    }

    public static void render(Boolean required, Composer composer, int changed) {
        OrderItemScreens.showRequiredBadge(required, composer, changed);
    }
}
