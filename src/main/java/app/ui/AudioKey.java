package app.ui;

/**
 * What a list-store provider hands out (from app.list.ListStoreProvider.create(), which
 * returns an app.listui.ListStoreBinding over the shared feature-request list).
 */
public abstract class AudioKey {
}
