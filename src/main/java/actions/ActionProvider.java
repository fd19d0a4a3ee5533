package actions;

import io.reactivex.functions.Action;

/**
 * Gives the action to run when a stream completes.
 */
public interface ActionProvider {
    Action getAction();
}
