package tabs;

/**
 * Told by the fluid bottom bar (com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation)
 * which tab, by position in its item list, was selected.
 */
public interface TabSelectedListener {
    void onTabSelected(int position);
}
