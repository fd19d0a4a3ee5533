package services;

/** The chats memory cache (kind 1) that FontRequestConfig registers with the ServiceLocator. */
public final class ThreadTimeCalculator extends ChatSession {
    public final int kind;

    public ThreadTimeCalculator(int kind) {
        this.kind = kind;
    }
}
