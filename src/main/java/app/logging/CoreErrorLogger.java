package app.logging;

import diagnostics3.InstabugErrorLogger;

/**
 * The SDK's core error logger as app.disposable.SubscriptionDisposable names it:
 * diagnostics3.InstabugErrorLogger, whose logError(message, tag, throwable) it calls.
 */
public abstract class CoreErrorLogger extends InstabugErrorLogger {
}
