package h3;

import android.net.Uri;

import java.io.IOException;

/** Parses a loaded media manifest from its source (a filtering parser wraps another one). */
public interface ManifestParser {
    Object h(Uri uri, Object source) throws IOException;
}
