package app.state;

import Cj.l_2;

public final class FeaturesFetchedState extends StateKey {
    public final String response;

    /**
     * Holds the fetched response text under the fixed name "featuresFetched".
     */
    public FeaturesFetchedState(String response) {
        super("featuresFetched");
        l_2.g(response, "response");
        this.response = response;
    }
}
