package holders;

/** An item of a list sorted by FileSortComparator kind 22 (all such items rank equal). */
public class ItemHolder {
}
