package modifiers;

import androidx.compose.ui.Alignment;

/** Project class (not a Compose library class): the option cards' alignments under shrunk names. */
public final class Alignments {
    /** Column children start-aligned. */
    public static final HorizontalAlignment COLUMN_ALIGNMENT = new HorizontalAlignment(Alignment.Companion.getStart());
    /** Row children top-aligned. */
    public static final VerticalAlignment ROW_ALIGNMENT = new VerticalAlignment(Alignment.Companion.getTop());
    /** The expand toggle centred horizontally. */
    public static final HorizontalAlignment BUTTON_ALIGNMENT = new HorizontalAlignment(Alignment.Companion.getCenterHorizontally());

    private Alignments() {
    }
}
