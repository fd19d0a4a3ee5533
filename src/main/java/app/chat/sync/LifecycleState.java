/*
 * Declares six lifecycle stages, from CREATED through DESTROYED, as enum constants.
 */
package app.chat.sync;

public enum LifecycleState {
    CREATED,STARTED,RESUMED,PAUSED,STOPPED,DESTROYED
}
