package playlist;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import loading.Parser;

/**
 * Parses an M3U8 playlist: lines starting with '#' are tags, other non-blank lines are URLs. A
 * playlist with #EXT-X-STREAM-INF tags is multivariant; any other is a media playlist. Without a
 * multivariant playlist the parser reads one; with one it reads a media playlist of it.
 */
public class PlaylistParser implements Parser {
    public final MultivariantPlaylist multivariantPlaylist;
    public final MediaPlaylist previousMediaPlaylist;

    public PlaylistParser() {
        this(null, null);
    }

    public PlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        List<String> tags = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        boolean multivariant = false;
        String line = reader.readLine();
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header.");
        }
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#")) {
                tags.add(line);
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    multivariant = true;
                }
            } else {
                urls.add(line);
            }
        }
        String base = uri != null ? uri.toString() : null;
        if (multivariant && this.multivariantPlaylist == null) {
            return new MultivariantPlaylist(base, tags, urls);
        }
        return new MediaPlaylist(base, tags, urls);
    }
}
