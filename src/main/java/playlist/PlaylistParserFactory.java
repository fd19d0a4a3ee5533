package playlist;

import loading.Parser;

/**
 * Makes the parsers for multivariant playlists and for media playlists.
 */
public interface PlaylistParserFactory {
    Parser createPlaylistParser();

    Parser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
