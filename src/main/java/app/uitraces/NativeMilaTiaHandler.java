package app.uitraces;

import app.runner.EmojiTypefaceHolder;

/** Starts native UI traces for each new session while enabled. */
public class NativeMilaTiaHandler {
    public final TraceSettings settings;
    public final EmojiTypefaceHolder traceHandler;
    public final Object logger;

    public NativeMilaTiaHandler(TraceSettings settings, EmojiTypefaceHolder traceHandler, Object logger) {
        this.settings = settings;
        this.traceHandler = traceHandler;
        this.logger = logger;
    }
}
