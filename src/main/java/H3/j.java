package H3;

/**
 * Parses a subtitle format (shrunk name): b0 parses bytes and hands the cues to output, z gives
 * them as a whole, a resets state between files.
 */
public interface j {
    void b0(byte[] data, int offset, int length, SubtitleParseOptions options, N2.Consumer output);

    ParsedCues z(byte[] data, int offset, int length);

    void a();
}
