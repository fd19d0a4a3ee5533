/*
 * Supplies PlaylistParser instances: the no-argument method makes one for a first read, the other
 * makes one for a read that already has its multivariant playlist.
 */
package playlistparsers;

import loading.Parser;
import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParser;
import playlist.PlaylistParserFactory;

/**
 * The default factory: plain playlist parsers with no filtering.
 */
public class DefaultPlaylistParserFactory implements PlaylistParserFactory {
    @Override
    public Parser createPlaylistParser() {
        return new PlaylistParser();
    }

    @Override
    public Parser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        // With a non-null multivariantPlaylist, the parser returns a MediaPlaylist even when the
        // input has #EXT-X-STREAM-INF tags.
        return new PlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
