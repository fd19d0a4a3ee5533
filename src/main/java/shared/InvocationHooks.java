package shared;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Actions the app registers to run just before the SDK's report flow is invoked.
 */
public final class InvocationHooks {
    private static final CopyOnWriteArrayList<Runnable> hooks = new CopyOnWriteArrayList<>();

    private InvocationHooks() {
    }

    public static void register(Runnable hook) {
        hooks.add(hook);
    }

    public static void beforeInvocation() {
        for (Runnable hook : hooks) {
            hook.run();
        }
    }
}
