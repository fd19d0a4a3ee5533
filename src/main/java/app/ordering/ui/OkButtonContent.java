/*
 * Renders the single word Ok as text in the app's primary color, packed into a Compose color the
 * same way as in ExpandToggleContent; it is shared as one stateless instance and wrapped by
 * OrderingComposables as OK_BUTTON.
 */
package app.ordering.ui;

import app.functions.TernaryFunction;


import app.core.AppRoutes;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import app.composebridge.ComposeBridge;

import androidx.compose.runtime.Composer;

public final class OkButtonContent implements TernaryFunction {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope $this$TextButton = (RowScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Emits the text unless the change bits under mask 81 equal 16 and the composer can skip,
        // in which case the group is skipped whole.
        if ((($changed & 81) != 16) || !((Composer) $composer).getSkipping()) {
            ComposeBridge.text("Ok", null, (((long) android.graphics.Color.parseColor(AppRoutes.primaryColor)) & 0xFFFFFFFFL) << 32, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
        } else {
            ((Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
