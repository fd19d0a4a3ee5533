package menu;

/** A data loader: whether it handles an item, and the no-op hook. */
public interface DataLoadCoroutine {
    boolean isSupported(StoreAdapter item);

    void onNoOp(StoreAdapter item, boolean flag);
}
