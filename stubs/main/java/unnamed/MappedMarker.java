package unnamed;

/* Stand-in for kotlin.jvm.internal.markers.KMappedMarker (renamed MappedMarker): a read-only Kotlin collection type. */
public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
