package app.runtime;

/**
 * Compose's Composer under another name (app.util.BoxContent, app.clips.ui2.ComposeImageUtils
 * take it): the real androidx.compose.runtime.Composer; the one handed in is an
 * app.runtime.ComposerImpl.
 */
public interface Composer extends androidx.compose.runtime.Composer {
}
