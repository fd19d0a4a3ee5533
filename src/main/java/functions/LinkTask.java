package functions;

import app.remote.ApiSuccessResponse;

import java.util.Map;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;

/**
 * Lazy bodies; {@code kind} 9: the next page number of an ApiSuccessResponse, read from its
 * "next" link's page parameter (null without such a link or number).
 */
public final class LinkTask implements Function0<Object> {

    public final int kind;
    public final Object target;

    public LinkTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind != 9) {
            throw new IllegalStateException("LinkTask kind " + kind);
        }
        Object next = ((Map<?, ?>) ((ApiSuccessResponse<?>) target).links).get("next");
        if (next == null) {
            return null;
        }
        Matcher matcher = ApiSuccessResponse.PAGE_PATTERN.matcher(next.toString());
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
