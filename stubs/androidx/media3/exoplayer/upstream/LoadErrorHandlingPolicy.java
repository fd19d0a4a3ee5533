// Stand-in for AndroidX Media3's LoadErrorHandlingPolicy (androidx.media3:media3-exoplayer), which
// Maven Central does not serve here: how often a failed load is retried.
package androidx.media3.exoplayer.upstream;

public interface LoadErrorHandlingPolicy {
    int getMinimumLoadableRetryCount(int dataType);
}
