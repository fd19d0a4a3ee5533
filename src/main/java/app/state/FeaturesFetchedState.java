/*
 * A "featuresFetched" state key that carries the fetched response text; the constructor rejects a
 * null response.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturesFetchedState extends StateKey {
    public final String response;

    public FeaturesFetchedState(String response) {
        super("featuresFetched");
        Intrinsics.checkNotNullParameter(response, "response");
        this.response = response;
    }
}
