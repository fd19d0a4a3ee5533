package app.uitraces;

import app.runner.EmojiTypefaceHolder;

/** Starts cross-platform UI traces for each new session while enabled. */
public class CpMilaTiaHandler extends component.SdkComponent {
    public final TraceSettings settings;
    public final EmojiTypefaceHolder traceHandler;
    public final Object logger;

    public CpMilaTiaHandler(TraceSettings settings, EmojiTypefaceHolder traceHandler, Object logger) {
        this.settings = settings;
        this.traceHandler = traceHandler;
        this.logger = logger;
    }
}
