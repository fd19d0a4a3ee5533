package playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * A multivariant (master) playlist: its base URI, tags and the media playlist URLs it lists.
 */
public class MultivariantPlaylist {
    public final String baseUri;
    public final List<String> tags;
    public final List<String> variantUrls;

    public MultivariantPlaylist(String baseUri, List<String> tags, List<String> variantUrls) {
        this.baseUri = baseUri;
        this.tags = tags != null ? tags : new ArrayList<String>();
        this.variantUrls = variantUrls != null ? variantUrls : new ArrayList<String>();
    }
}
