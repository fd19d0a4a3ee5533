package app.params;

/** One map-backed value set of a ParameterSetA or ParameterSetB. */
public final class MapDelegate {
}
