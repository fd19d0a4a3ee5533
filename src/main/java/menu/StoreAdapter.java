package menu;

/** An item a data loader may be asked to handle. */
public interface StoreAdapter {
}
