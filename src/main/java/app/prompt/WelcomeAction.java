package app.prompt;

import app.welcome.DeferredAction;

/**
 * Shows the welcome message once the screen tracker is ready (the deferred welcome step of
 * app.welcome.DeferredAction, for the given welcome state and owner).
 */
public final class WelcomeAction implements Runnable {
    private final DeferredAction action;

    public WelcomeAction(int state, Object owner, int type) {
        this.action = new DeferredAction(state, owner, type);
    }

    @Override
    public void run() {
        action.run();
    }
}
