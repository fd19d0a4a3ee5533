package Ff;

/**
 * A phase of an SDK session (from app.chat.sync.LambdaDispatcher kind 0,
 * which tears the screen-off receiver down on FINISH). Only the phases the code names are listed.
 */
public enum SessionPhase {
    START,
    FINISH
}
