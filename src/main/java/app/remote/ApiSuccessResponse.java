/*
 * Holds a successful API body together with the link relations parsed from a Link-style header,
 * with value-style equality, hashing and text output.
 */
package app.remote;

import kotlin.collections.MapsKt;

import com.torlarel.app.network.ApiResponse;

import functions.LinkTask;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ApiSuccessResponse<T> extends ApiResponse<T> {
    /**
     * Group 1 is the bracketed target and group 2 the rel name, e.g. "</items?page=2>;
     * rel=\"next\"" gives next and /items?page=2.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    public static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");
    public final T body;
    public final Object links;

    public ApiSuccessResponse(T obj, String str) {
        super(0);
        Map simpleArrayMap;
        // A null header gives an empty, immutable map; otherwise the map keeps entries in header
        // order.
        if (str != null) {
            simpleArrayMap = new LinkedHashMap();
            Pattern pattern = LINK_PATTERN;
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    String strGroup = matcher.group(2);
                    Intrinsics.checkNotNull(strGroup);
                    String strGroup2 = matcher.group(1);
                    Intrinsics.checkNotNull(strGroup2);
                    // The map goes rel name to target; a repeated rel name keeps the last target.
                    simpleArrayMap.put(strGroup, strGroup2);
                }
            }
        } else {
            simpleArrayMap = MapsKt.emptyMap();
        }
        this.body = obj;
        this.links = simpleArrayMap;
        // Lazy value over this response; the returned holder is not kept
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkTask(9, this));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiSuccessResponse)) {
            return false;
        }
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) obj;
        // Equality needs both the body and the parsed links to match.
        return Intrinsics.areEqual(this.body, apiSuccessResponse.body) && Intrinsics.areEqual(this.links, apiSuccessResponse.links);
    }

    public final int hashCode() {
        Object obj = this.body;
        return this.links.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "ApiSuccessResponse(body=" + this.body + ", links=" + this.links + ")";
    }
}
