package app.sharing;

/**
 * As used by its one caller, the app.camera.CompositeHandler constructor for kind 10 (a share
 * target and its configuration; the handler keeps the target as its value). Nothing reads any
 * member of it, so it has none.
 */
public class ShareTarget {
}
