/*
 * Serves as one three-argument Compose function with two roles chosen by kind. Kind 0 turns a
 * Modifier receiver into a clickable modifier whose taps go to an OptionClickHandler. Any other
 * kind renders the basket button's text inside a Button row. The two captured Object fields mean
 * different things per kind. For kind 0 they must be an OptionSelectAction and an Option. For
 * other kinds they must be an OrderItemUiState and a State holding a number. A mismatch fails with
 * ClassCastException only when invoke runs.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;

import java.util.Arrays;

import handlers.OptionClickHandler;

public final class BasketButtonContent implements kotlin.jvm.functions.Function3 {
    public final Object $totalAmount;
    public final Object $uiState;

    /**
     * Stores the captured values as given; nothing checks that they fit the chosen kind.
     */
    public BasketButtonContent(Object uiState, int kind, Object totalAmount) {
        this.kind = kind;
        this.$uiState = uiState;
        this.$totalAmount = totalAmount;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        Object totalAmount = this.$totalAmount;
        Object uiState = this.$uiState;
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier composed = (androidx.compose.ui.Modifier) receiverArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composed, "$this$composed");
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Opens two nested replace groups. The inner one closes right after the remembered
                // value is read, and the outer one closes just before returning, so any added step
                // must keep that pairing.
                composerImpl.startReplaceGroup(-229113665);
                composerImpl.startReplaceGroup(-1689833157);
                Object remembered = composerImpl.rememberedValue();
                // The interaction source is created only on first composition, while the slot
                // still holds the empty marker, and the same instance is reused on later
                // compositions.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                    composerImpl.updateRememberedValue(remembered);
                }
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
                composerImpl.endReplaceGroup();
                androidx.compose.ui.Modifier modifier = app.composebridge.ComposeValues.clickable(composed, new OptionClickHandler((OptionSelectAction) uiState, (Option) totalAmount));
                composerImpl.endReplaceGroup();
                return modifier;
            default:
                androidx.compose.foundation.layout.RowScope button = (androidx.compose.foundation.layout.RowScope) receiverArg;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
                // Skip drawing when nothing changed and the composer allows skipping
                if ((changed & 0x51) != 16 || !((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // isEdit picks the verb. With a total of 12.5 in add mode, and a locale using
                    // a dot decimal, the label becomes "Add to Basket ($12.50)", since %.2f
                    // formats with the default locale.
                    String prefix = ((OrderItemUiState) uiState).isEdit ? "Update Basket ($" : "Add to Basket ($";
                    String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((Number) ((androidx.compose.runtime.State) totalAmount).getValue()).doubleValue())}, 1));
                    // The fourth argument packs the constant 1 into the high 32 bits and the raw
                    // float bits of 14 into the low 32 bits.
                    app.composebridge.ComposeBridge.text(prefix + format + ")", modifierCompanion, 0L, (1L << 32) | (Float.floatToRawIntBits(14f) & 0xFFFFFFFFL), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199728, 0, 131028);
                    return kotlin.Unit.INSTANCE;
                }
                ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 builds the clickable option modifier, any other kind draws the basket button label
    public final int kind;
}
