package p5;

/** Loads an image model into its data (an InputStream), or null when the model does not fit. */
public interface GlideTargetCallback {
    Object load(Object model);
}
