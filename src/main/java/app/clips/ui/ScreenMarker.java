package app.clips.ui;

// Marker for the component through which HomeFragment gets its dependencies.
public interface ScreenMarker {
}
