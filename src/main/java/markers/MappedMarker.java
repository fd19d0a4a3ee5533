package markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker of a read-only Map, as the shrunk code names it. */
public interface MappedMarker extends KMappedMarker {
}
