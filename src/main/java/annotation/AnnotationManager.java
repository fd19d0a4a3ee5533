package annotation;

/**
 * The screenshot annotation feature; null until the annotation screen made one.
 */
public final class AnnotationManager {
    private static volatile AnnotationManager instance;

    public volatile boolean enabled = true;

    public static AnnotationManager getInstance() {
        return instance;
    }

    public static synchronized AnnotationManager create() {
        if (instance == null) {
            instance = new AnnotationManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
