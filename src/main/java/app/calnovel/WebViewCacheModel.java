/*
 * Immutable record of one cached web view measurement: a URL, a start timestamp and a duration in
 * microseconds, a full-screen flag and an optional vitals JSON string. equals, hashCode and
 * toString all cover the same five fields, so two instances with equal values behave as the same
 * key in hash-based maps and sets.
 */
package app.calnovel;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModel {
    public final String url;
    public final long startTimeStampMicro;
    public final long durationMicro;
    public final boolean isFulScreen;
    public final String vitalsJsonObject;

    /**
     * Parameters come in a different order from the fields: the two longs first, then url, then
     * the vitals JSON, with the flag last.
     */
    public WebViewCacheModel(long startTimeStampMicro, long durationMicro, String url, String vitalsJsonObject, boolean isFulScreen) {
        this.url = url;
        this.startTimeStampMicro = startTimeStampMicro;
        this.durationMicro = durationMicro;
        this.isFulScreen = isFulScreen;
        this.vitalsJsonObject = vitalsJsonObject;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebViewCacheModel)) {
            return false;
        } else {
            WebViewCacheModel model = (WebViewCacheModel) other;
            // Intrinsics.areEqual is null-safe, so two null URLs compare equal here.
            if (!Intrinsics.areEqual(this.url, model.url)) {
                return false;
            } else if (this.startTimeStampMicro != model.startTimeStampMicro) {
                return false;
            } else if (this.durationMicro != model.durationMicro) {
                return false;
            } else if (this.isFulScreen != model.isFulScreen) {
                return false;
            } else {
                return Intrinsics.areEqual(this.vitalsJsonObject, model.vitalsJsonObject);
            }
        }
    }

    @Override
    public int hashCode() {
        // url is dereferenced without a null check, so hashing needs a non-null url even though
        // equals tolerates a null one.
        int urlHash = this.url.hashCode();
        long start = this.startTimeStampMicro;
        // Folds the 64-bit value into an int by XOR of its high and low halves, the same result
        // Long.hashCode gives.
        int startHash = (int) (start ^ start >>> 32);
        long duration = this.durationMicro;
        int durationHash = (int) (duration ^ duration >>> 32);
        int fullScreenHash = this.isFulScreen ? 1 : 0;

        // Standard 31-multiplier chain in field order; the trailing multiplication leaves room for
        // the vitals hash, which counts as 0 when vitals is null.
        int result = (((urlHash * 31 + startHash) * 31 + durationHash) * 31 + fullScreenHash) * 31;
        String vitals = this.vitalsJsonObject;
        int vitalsHash;
        if (vitals == null) {
            vitalsHash = 0;
        } else {
            vitalsHash = vitals.hashCode();
        }

        return result + vitalsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WebViewCacheModel(url=");
        builder.append(this.url);
        builder.append(", startTimeStampMicro=");
        builder.append(this.startTimeStampMicro);
        builder.append(", durationMicro=");
        builder.append(this.durationMicro);
        builder.append(", isFulScreen=");
        builder.append(this.isFulScreen);
        builder.append(", vitalsJsonObject=");
        return builder.append(this.vitalsJsonObject).append(')').toString();
    }
}
