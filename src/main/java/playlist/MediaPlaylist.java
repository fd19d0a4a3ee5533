/*
 * Holds a parsed media playlist: the base URI it was read from, its tag lines and its segment
 * URLs.
 */
package playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * A media playlist: its base URI, tags and segment URLs.
 */
public class MediaPlaylist {
    public final String baseUri;
    public final List<String> tags;
    public final List<String> segmentUrls;

    public MediaPlaylist(String baseUri, List<String> tags, List<String> segmentUrls) {
        this.baseUri = baseUri;
        // A null list becomes an empty one, so tags and segmentUrls are never null; a list that is
        // passed in is stored as the same object.
        this.tags = tags != null ? tags : new ArrayList<String>();
        this.segmentUrls = segmentUrls != null ? segmentUrls : new ArrayList<String>();
    }
}
