/*
 * Immutable pair of two TaggedHolder references, kept in a fixed first and second order.
 */
package app.pairs;

import app.features.TaggedHolder;

public final class EndpointPair {

    public final TaggedHolder first;
    public final TaggedHolder second;

    public EndpointPair(TaggedHolder first, TaggedHolder second) {
        this.first = first;
        this.second = second;
    }
}
