package modules;

import contexts.ContextHolder;

/**
 * The module that provides the application context.
 */
public final class ContextModule {
    public final ContextHolder holder;

    public ContextModule(ContextHolder holder) {
        this.holder = holder;
    }
}
