/*
 * Holds the standard Compose alignments, each wrapped once in the project's HorizontalAlignment,
 * VerticalAlignment or BoxAlignment. Callers pass these shared instances to the project
 * forwarders, which unwrap them and hand the Compose value on. Because each wrapper is built only
 * once, callers reuse the same object instead of allocating a new one for each use.
 */
package app.login2;

import androidx.compose.ui.Alignment;

/** Project class (not a Compose library class): androidx.compose.ui.Alignment.Companion's alignments under shrunk names. */
public final class Alignments {
    /**
     * One-axis horizontal alignments, for placing children across a column's width; start and end
     * follow the layout direction.
     */
    public static final HorizontalAlignment start = new HorizontalAlignment(Alignment.Companion.getStart());
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(Alignment.Companion.getCenterHorizontally());
    public static final HorizontalAlignment end = new HorizontalAlignment(Alignment.Companion.getEnd());
    /**
     * One-axis vertical alignments, for placing children across a row's height.
     */
    public static final VerticalAlignment top = new VerticalAlignment(Alignment.Companion.getTop());
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final VerticalAlignment bottom = new VerticalAlignment(Alignment.Companion.getBottom());
    /**
     * Two-dimensional alignments that combine a vertical and a horizontal position, for content
     * inside a box.
     */
    public static final BoxAlignment topStart = new BoxAlignment(Alignment.Companion.getTopStart());
    public static final BoxAlignment topCenter = new BoxAlignment(Alignment.Companion.getTopCenter());
    public static final BoxAlignment topEnd = new BoxAlignment(Alignment.Companion.getTopEnd());
    public static final BoxAlignment centerStart = new BoxAlignment(Alignment.Companion.getCenterStart());
    public static final BoxAlignment center = new BoxAlignment(Alignment.Companion.getCenter());
    public static final BoxAlignment centerEnd = new BoxAlignment(Alignment.Companion.getCenterEnd());
    public static final BoxAlignment bottomStart = new BoxAlignment(Alignment.Companion.getBottomStart());
    public static final BoxAlignment bottomCenter = new BoxAlignment(Alignment.Companion.getBottomCenter());
    public static final BoxAlignment bottomEnd = new BoxAlignment(Alignment.Companion.getBottomEnd());

    private Alignments() {
    }
}
