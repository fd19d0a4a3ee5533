package c1;

/**
 * A holder of one waiting caller (from app.chat.sync.LambdaDispatcher
 * kind 19, which on failure resumes c with the cause and clears it so it is resumed once).
 */
public final class WaitingCallerHolder {
    public Mj.h_2 c;
}
