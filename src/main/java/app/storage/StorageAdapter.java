package app.storage;

/**
 * Where a component keeps its data (files or database), by name.
 */
public interface StorageAdapter {
    String getName();
}
