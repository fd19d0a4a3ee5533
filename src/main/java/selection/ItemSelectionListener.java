package selection;

/**
 * Told which row of a plain option list (OptionAdapter kind 4, BottomNavClickListener kind 2) was
 * tapped.
 */
public interface ItemSelectionListener {
    void onItemSelected(Object item);
}
