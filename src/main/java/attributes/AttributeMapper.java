package attributes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Merges stored attributes with a report's [key, value] pairs (the report's win). */
public final class AttributeMapper {
    private AttributeMapper() {
    }

    public static Map merge(Map stored, List pairs) {
        LinkedHashMap merged = new LinkedHashMap(stored);
        for (Object item : pairs) {
            String[] pair = (String[]) item;
            merged.put(pair[0], pair[1]);
        }
        return merged;
    }
}
