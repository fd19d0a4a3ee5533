package app.galrario;

/**
 * An SDK feature's configuration object (GalraRioConfig is the WebView trace one); holders cast
 * it back to the concrete config they expect.
 */
public interface SdkFeatureHolder {
}
