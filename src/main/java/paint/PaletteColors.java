package paint;

import androidx.compose.ui.graphics.ColorKt;

/** Project class: fixed colours of the ordering screens (packed Compose Color longs). */
public final class PaletteColors {
    /** Tint of an unselected selector icon: mid grey. */
    public static final long INACTIVE_TINT = ColorKt.Color(0xFF9E9E9E);

    /** Background of the option cards: white. */
    public static final long CARD_BACKGROUND = ColorKt.Color(0xFFFFFFFF);

    private PaletteColors() {
    }
}
