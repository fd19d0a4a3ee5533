// Stand-in for Coil 3's NetworkHeaders (coil3.network; not on this class path): header values by
// lower-cased name, in the order given. b is the POST method name.
package app.media2;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TabSelectedListener {
    public static final String b = "POST";

    public final Map a;

    public TabSelectedListener(Map a) {
        this.a = a;
    }

    /** The last value given for the name (matched case-insensitively), or null. */
    public String get(String name) {
        List values = (List) a.get(name.toLowerCase(Locale.ROOT));
        if (values == null || values.isEmpty()) {
            return null;
        }
        return (String) values.get(values.size() - 1);
    }
}
