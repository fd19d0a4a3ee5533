package app.runner;

/** Told once a provided surface is no longer used, so its resources can be released. */
public interface GlideTargetCallback {
    void release();
}
