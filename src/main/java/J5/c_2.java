package J5;

import com.google.android.datatransport.Encoding;

/**
 * How an event's payload is encoded ("proto", "json") (shrunk name).
 */
public final class c_2 {
    public final Encoding encoding;

    public c_2(String name) {
        this.encoding = Encoding.of(name);
    }
}
