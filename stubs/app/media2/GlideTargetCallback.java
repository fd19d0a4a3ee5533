// Stand-in for Coil 3's NetworkFetcher (coil3.network; not on this class path): the url it fetches,
// turning a response body into a readable source, and the mime type of a fetched url.
package app.media2;

import android.webkit.MimeTypeMap;

import okio.Buffer;
import okio.BufferedSource;

public final class GlideTargetCallback {
    public final String url;

    public GlideTargetCallback(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The body's bytes as a source: a source as it is, bytes or text in a buffer. */
    public BufferedSource toImageSource(Object body) {
        if (body instanceof BufferedSource) {
            return (BufferedSource) body;
        }
        if (body instanceof byte[]) {
            return new Buffer().write((byte[]) body);
        }
        return new Buffer().writeUtf8(String.valueOf(body));
    }

    /**
     * The response's content type without parameters; where it is missing or text/plain, the type
     * the url's file extension names (null when none is known).
     */
    public static String mimeTypeOf(String url, String contentType) {
        if (contentType == null || contentType.startsWith("text/plain")) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String guessed = extension == null || extension.isEmpty() ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
            if (guessed != null) {
                return guessed;
            }
        }
        if (contentType == null) {
            return null;
        }
        int semicolon = contentType.indexOf(';');
        return (semicolon == -1 ? contentType : contentType.substring(0, semicolon)).trim();
    }
}
