/*
 * Immutable value holding the custom-trace switches and a maximum count, with the default being 15
 * and all switches off; equals, hashCode and toString all use the same four fields.
 */
package app.tracing;

public final class CustomTracesSettings {
    public final boolean enabled;
    public final int maxCount;
    public final boolean recordLaunchTrace;
    public final boolean recordFeatureTrace;

    /**
     * Arguments come in a different order from the fields: maxCount first, then enabled, so a
     * swapped call still compiles only when types differ.
     */
    public CustomTracesSettings(final int maxCount, final boolean enabled, final boolean recordLaunchTrace, final boolean recordFeatureTrace) {
        this.enabled = enabled;
        this.maxCount = maxCount;
        this.recordLaunchTrace = recordLaunchTrace;
        this.recordFeatureTrace = recordFeatureTrace;
    }

    public CustomTracesSettings() {
        this(15, false, false, false);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomTracesSettings)) {
            return false;
        }
        final CustomTracesSettings customTracesSettings = (CustomTracesSettings)o;
        // Equal objects share all four fields, which are exactly what hashCode combines, so they
        // always hash the same.
        return this.enabled == customTracesSettings.enabled && this.maxCount == customTracesSettings.maxCount && this.recordLaunchTrace == customTracesSettings.recordLaunchTrace && this.recordFeatureTrace == customTracesSettings.recordFeatureTrace;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0; the defaults give ((0*31+15)*31+0)*31+0 = 14415.
        return ((((this.enabled ? 1 : 0) * 31 + this.maxCount) * 31 + (this.recordLaunchTrace ? 1 : 0)) * 31 + (this.recordFeatureTrace ? 1 : 0));
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("CustomTracesSettings(enabled=");
        append.append(this.enabled);
        append.append(", maxCount=");
        append.append(this.maxCount);
        append.append(", recordLaunchTrace=");
        append.append(this.recordLaunchTrace);
        append.append(", recordFeatureTrace=");
        return append.append(this.recordFeatureTrace).append(')').toString();
    }
}
