// Stand-in for AndroidX Media3's DataSink (androidx.media3:media3-datasource), which Maven Central
// does not serve here: where a cache data source writes what it reads.
package androidx.media3.datasource;

public interface DataSink {
    interface Factory {
        DataSink createDataSink();
    }
}
