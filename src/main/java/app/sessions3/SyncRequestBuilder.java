package app.sessions3;

import kotlin.jvm.functions.Function1;
import network.Request;

/** Builds the upload request for one (SessionMetadata, SessionFiles) pair; null when the file cannot be named. */
public final class SyncRequestBuilder {
    private SyncRequestBuilder() {
    }

    public static Request build(lang.Pair pair, Function1 fileSelector, String endpoint) {
        return SessionPairBuilder.createRequest(new kotlin.Pair(pair.first, pair.second), fileSelector, endpoint);
    }
}
