package platform;

/**
 * The application context, as the crash reporter's components receive it.
 */
public final class AppContext {
    public final Object context;

    public AppContext(Object context) {
        this.context = context;
    }
}
