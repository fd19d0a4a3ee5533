package app.tokenmapping;

import app.config.TokenMappingConfig;

/**
 * Applies token mapping once it is on: the token the SDK then reports under is the mapped one
 * (TokenMappingConfig.resolveAppToken()); run() resolves it so it is ready before the next
 * request.
 */
public final class TokenMappingTask implements Runnable {
    public final TokenMappingConfig config;
    public volatile String resolvedToken;

    public TokenMappingTask(TokenMappingConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        resolvedToken = config.resolveAppToken();
    }
}
