/*
 * A stateless no-op Action; every caller shares INSTANCE, since the private constructor blocks
 * other instances.
 */
package actions;

import io.reactivex.functions.Action;

/**
 * The completion action that does nothing.
 */
public final class ActionClickListener implements Action {
    public static final ActionClickListener INSTANCE = new ActionClickListener();

    private ActionClickListener() {
    }

    @Override
    public void run() {
    }
}
