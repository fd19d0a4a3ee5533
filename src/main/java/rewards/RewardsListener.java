package rewards;

/**
 * Listener of the redeem tab's reward rows (OptionAdapter kind 2, first): owner is the
 * RewardsListFragment showing them; BottomNavClickListener kind 1 handles a row's redeem tap.
 */
public final class RewardsListener {
    public final Object owner;

    public RewardsListener(Object owner) {
        this.owner = owner;
    }
}
