/*
 * Three session phase constants, START, RESUME and FINISH, with no behavior.
 */
package app.session;

public enum SessionPhase {
    START,
    RESUME,
    FINISH
}
