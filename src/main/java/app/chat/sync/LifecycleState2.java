/*
 * Lists seven lifecycle stages, from STARTED through DETACHED, as enum constants.
 */
package app.chat.sync;

public enum LifecycleState2 {
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    ATTACHED,
    VIEW_CREATED,
    DETACHED
}
