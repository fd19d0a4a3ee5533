/*
 * Groups four indicators so that code animating a bottom bar item's selection can reach all of
 * them through one object. The references are final, so the set cannot change after construction.
 */
package selection;

import indicators.AnimatedIndicator;

/** The four indicators of a bottom bar item whose select animators play together. */
public final class SelectHolder {
    public final AnimatedIndicator primaryOption;
    public final AnimatedIndicator secondaryOption;
    public final AnimatedIndicator tertiaryOption;
    public final AnimatedIndicator quaternaryOption;

    public SelectHolder(AnimatedIndicator primaryOption, AnimatedIndicator secondaryOption, AnimatedIndicator tertiaryOption, AnimatedIndicator quaternaryOption) {
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.tertiaryOption = tertiaryOption;
        this.quaternaryOption = quaternaryOption;
    }
}
