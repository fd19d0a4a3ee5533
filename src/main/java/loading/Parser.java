package loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a loaded stream into an object (a playlist, a manifest).
 */
public interface Parser {
    Object parse(Uri uri, InputStream inputStream) throws IOException;
}
