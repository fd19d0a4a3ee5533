package app.upload;

import app.version.SdkStorage;

/**
 * ServiceFactory kind 12 (ServiceLocator.getUploadQueue()): the report upload limits (stack-trace
 * threads, frames per thread, message length), each a default scaled by the SDK's storage factor.
 */
public final class ActionClickListener2 {
    public final class Limits {
        /** The given default limit after the SDK's storage factor. */
        public long getLimit(int defaultLimit) {
            return sdkStorage.adjustLimit(defaultLimit);
        }

        public long getOrDefault(int defaultLimit) {
            return getLimit(defaultLimit);
        }
    }

    public final SdkStorage sdkStorage;
    public final Limits config = new Limits();
    public final Limits limits = config;

    public ActionClickListener2(SdkStorage sdkStorage) {
        this.sdkStorage = sdkStorage;
    }
}
