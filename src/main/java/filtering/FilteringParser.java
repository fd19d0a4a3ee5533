package filtering;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import loading.Parser;

/**
 * Wraps a parser; when stream keys are given and the parsed result can be filtered, returns the
 * copy that keeps only those keys. kind says what the parser reads (10: playlists).
 */
public class FilteringParser implements Parser {
    /** A parsed result that can copy itself keeping only some stream keys. */
    public interface Filterable {
        Object copy(List<?> streamKeys);
    }

    public final int kind;
    public final Parser parser;
    public final List<?> streamKeys;
    public final boolean flag;

    public FilteringParser(int kind, Parser parser, List<?> streamKeys, boolean flag) {
        this.kind = kind;
        this.parser = parser;
        this.streamKeys = streamKeys;
        this.flag = flag;
    }

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        Object result = this.parser.parse(uri, inputStream);
        if (this.streamKeys == null || this.streamKeys.isEmpty() || !(result instanceof Filterable)) {
            return result;
        }
        return ((Filterable) result).copy(this.streamKeys);
    }
}
