package app.util;

import H4.ErrorResult;
import H4.RequestContext;
import H4.RouteException;
import r4.Resolver;
import s2.Config;

public abstract class RequestUtils {
    /**
     * Picks a resolver for the error. Route errors try primary, then config default, then
     * secondary, then config fallback. Other errors try secondary, then config fallback. The
     * resolver may still be null.
     */
    public static final ErrorResult createFailure(RequestContext context, Throwable error) {
        Resolver resolver = error instanceof RouteException ? (Resolver) context.primaryResolver.resolve(
            context) : (Resolver) context.secondaryResolver.resolve(context);
        if (error instanceof RouteException) {
            if (resolver == null) {
                resolver = (Resolver) context.config.defaultResolver.resolve(context);
            }

            if (resolver == null) {
                resolver = (Resolver) context.secondaryResolver.resolve(context);
            }

            if (resolver == null) {
                resolver = (Resolver) context.config.fallbackResolver.resolve(context);
            }
        } else if (resolver == null) {
            resolver = (Resolver) context.config.fallbackResolver.resolve(context);
        }

        return new ErrorResult(resolver, context, error);
    }

    /**
     * True only for Integer.MIN_VALUE and Integer.MAX_VALUE.
     */
    public static final boolean isMinOrMaxInt(int value) {
        if (value != Integer.MIN_VALUE && value != Integer.MAX_VALUE) {
            return false;
        } else {
            return true;
        }
    }

    public static final Config newEnabledConfig() {
        return new Config(true);
    }
}
